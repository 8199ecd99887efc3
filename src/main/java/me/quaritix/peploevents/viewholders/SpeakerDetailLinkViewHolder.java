/*
 * Shows a ModelLink in item_speaker_detail_link by setting binding variable 10; position flags are
 * not bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelLink;

public class SpeakerDetailLinkViewHolder extends BaseViewHolder<ModelLink> {

    public SpeakerDetailLinkViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_speaker_detail_link));

    }

    @Override
    public void updateView(ModelLink item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
