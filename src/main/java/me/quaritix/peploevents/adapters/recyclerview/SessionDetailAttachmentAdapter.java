/*
 * Keeps AttachmentAdapter's behaviour but builds every row as an AttachmentViewHolder constructed
 * with true as its second argument.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.viewholders.AttachmentViewHolder;

public class SessionDetailAttachmentAdapter extends AttachmentAdapter
{
    @Override
    public AttachmentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType)
    {
        return new AttachmentViewHolder(parent, true);
    }
}
