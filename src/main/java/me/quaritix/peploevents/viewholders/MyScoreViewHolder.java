/*
 * Shows a ModelUserScore in item_my_score by setting binding variable 10; position flags are not
 * bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelUserScore;

public class MyScoreViewHolder extends BaseViewHolder<ModelUserScore> {

    public MyScoreViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_my_score));
    }

    @Override
    public void updateView(ModelUserScore item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
    }
}
