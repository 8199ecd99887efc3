/*
 * Shows a section title string in layout_quiz_list_header through the generated binding's typed
 * setTitle setter.
 */
package me.quaritix.peploevents.viewholders;

import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.databinding.LayoutQuizListHeaderBinding;

public class QuizListHeaderViewHolder extends BaseViewHolder<String> {

    public QuizListHeaderViewHolder(ViewGroup parent) {
        super(ViewHolderUtils.inflateView(parent, R.layout.layout_quiz_list_header));
    }

    @Override
    public void updateView(String item, boolean isFirstItem, boolean isLastItem) {
        // The cast assumes the inflated layout yields a LayoutQuizListHeaderBinding; any other
        // binding class throws ClassCastException here.
        LayoutQuizListHeaderBinding quizListHeaderBinding = ((LayoutQuizListHeaderBinding) getDataBinding());
        quizListHeaderBinding.setTitle(item);
    }

}
