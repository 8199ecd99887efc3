/*
 * Shows a ModelFaq in item_faq by setting binding variable 10; position flags are not bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelFaq;

public class FaqViewHolder extends BaseViewHolder<ModelFaq> {

    public FaqViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_faq));
    }

    @Override
    public void updateView(ModelFaq item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
