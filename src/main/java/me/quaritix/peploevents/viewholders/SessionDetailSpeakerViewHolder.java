/*
 * Shows a ModelSpeaker in item_session_detail_speaker by setting binding variable 10; position
 * flags are not bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelSpeaker;

public class SessionDetailSpeakerViewHolder extends BaseViewHolder<ModelSpeaker> {

    public SessionDetailSpeakerViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_session_detail_speaker));
    }

    @Override
    public void updateView(ModelSpeaker item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
