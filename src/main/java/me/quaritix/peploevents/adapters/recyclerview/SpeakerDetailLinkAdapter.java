/*
 * Lists ModelLink items. BaseAdapter manages the data, and every row is built as a
 * SpeakerDetailLinkViewHolder regardless of view type.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.viewholders.SpeakerDetailLinkViewHolder;

public class SpeakerDetailLinkAdapter extends BaseAdapter<SpeakerDetailLinkViewHolder, ModelLink>
{
    @Override
    public SpeakerDetailLinkViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new SpeakerDetailLinkViewHolder(parent);
    }
}
