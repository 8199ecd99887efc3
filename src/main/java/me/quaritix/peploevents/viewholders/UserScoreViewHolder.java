/*
 * Shows a ModelUserScore in item_user_score. updateView sets the score as variable 10 and passes
 * isLastItem to both variable 2 and variable 11; the first-item flag is not bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelUserScore;

public class UserScoreViewHolder extends BaseViewHolder<ModelUserScore> {

    public UserScoreViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_user_score));
    }

    @Override
    public void updateView(ModelUserScore item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
        getDataBinding().setVariable(2, isLastItem);
        getDataBinding().setVariable(11, isLastItem);
    }
}
