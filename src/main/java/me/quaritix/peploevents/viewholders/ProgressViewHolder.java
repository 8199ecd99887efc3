/*
 * Placeholder row that inflates layout_progress and binds nothing, since its item type is Void.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;

public class ProgressViewHolder extends BaseViewHolder<Void> {

    public ProgressViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.layout_progress));
    }

    @Override
    public void updateView(Void item, boolean isFirstItem, boolean isLastItem) {}
}
