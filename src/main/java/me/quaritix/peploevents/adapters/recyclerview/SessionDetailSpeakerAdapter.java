/*
 * Lists ModelSpeaker items for a session's detail view. BaseAdapter holds the list, and each row,
 * whatever its view type, is a new SessionDetailSpeakerViewHolder.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelSpeaker;
import me.quaritix.peploevents.viewholders.SessionDetailSpeakerViewHolder;

public class SessionDetailSpeakerAdapter extends BaseAdapter<SessionDetailSpeakerViewHolder, ModelSpeaker>
{
    @Override
    public SessionDetailSpeakerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new SessionDetailSpeakerViewHolder(parent);
    }
}
