/*
 * Shows one InfographicLineDrawer in item_infographic_line by setting binding variable 10; it
 * serves the nested line list filled by InfographicViewHolder.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.InfographicLineDrawer;

public class InfographicLineDrawerViewHolder extends BaseViewHolder<InfographicLineDrawer> {
    public InfographicLineDrawerViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_infographic_line));
    }

    @Override
    public void updateView(InfographicLineDrawer item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
