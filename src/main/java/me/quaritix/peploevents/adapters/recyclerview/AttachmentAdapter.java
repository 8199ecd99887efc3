/*
 * Shows a list of attachments with no header or footer, creating an AttachmentViewHolder for each
 * row whatever its view type.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelAttachment;
import me.quaritix.peploevents.viewholders.AttachmentViewHolder;

public class AttachmentAdapter extends BaseAdapter<AttachmentViewHolder, ModelAttachment> {

    @Override
    public AttachmentViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new AttachmentViewHolder(parent);
    }
}
