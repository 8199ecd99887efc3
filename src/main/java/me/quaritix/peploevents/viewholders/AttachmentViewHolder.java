/*
 * Shows a ModelAttachment row in one of two layouts, chosen once at construction. updateView binds
 * the attachment and its first/last flags to variables 10, 5 and 11 in whichever layout was
 * inflated.
 */
package me.quaritix.peploevents.viewholders;

import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelAttachment;

public class AttachmentViewHolder extends BaseViewHolder<ModelAttachment> {

    /**
     * true selects item_session_detail_attachment and false selects item_attachment; the
     * one-argument constructor always passes false.
     */
    @LayoutRes
    private static int getLayoutResource(boolean isSessionDetailAttachment) {
        return isSessionDetailAttachment ? R.layout.item_session_detail_attachment : R.layout.item_attachment;
    }

    public AttachmentViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, getLayoutResource(false)));
    }

    public AttachmentViewHolder(ViewGroup parent, boolean isSessionDetailAttachment) {
        super(ViewHolderUtils.inflateView(parent, getLayoutResource(isSessionDetailAttachment)));
    }

    @Override
    public void updateView(ModelAttachment item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
        getDataBinding().setVariable(5, isFirstItem);
        getDataBinding().setVariable(11, isLastItem);
    }
}
