/*
 * Shows a ModelQuiz in item_quiz by setting the quiz as variable 10 and the last-item flag as
 * variable 11; the first-item flag is not bound.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelQuiz;

public class QuizViewHolder extends BaseViewHolder<ModelQuiz> {

    public QuizViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_quiz));
    }

    @Override
    public void updateView(ModelQuiz item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
        getDataBinding().setVariable(11, isLastItem);
    }
}
