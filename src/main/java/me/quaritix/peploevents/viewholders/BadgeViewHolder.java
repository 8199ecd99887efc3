/*
 * Shows a ModelBadge in item_badge by setting binding variable 10; no position flags are bound, so
 * every row renders alike.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelBadge;

public class BadgeViewHolder extends BaseViewHolder<ModelBadge> {

    public BadgeViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_badge));
    }

    @Override
    public void updateView(ModelBadge item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
