/*
 * Shows one quiz, passed as a parcelable extra, in a QuizDetailFragment, with an up arrow and the
 * text of the quiz's link as the title. When the fragment reports completion, the app returns to
 * the bottom navigation screen in a fresh task and carries the fragment's deep link along.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import me.quaritix.peploevents.fragments.QuizDetailFragment;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.utilities.DeepLink;

public class QuizDetailActivity extends BaseActivity implements QuizDetailFragment.QuizDetailFragmentListener
{
    private static final String EXTRA_QUIZ = "quiz";

    private ModelQuiz mQuiz;

    public static void start(Context c, ModelQuiz quiz)
    {
        Intent intent = new Intent(c, QuizDetailActivity.class);
        intent.putExtra(EXTRA_QUIZ, quiz);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Needs both mQuiz and its link to be non-null; mQuiz comes from the intent in
        // getIntentExtras.
        setTitle(mQuiz.getLink().getText());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent)
    {
        mQuiz = intent.getParcelableExtra(EXTRA_QUIZ);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        return QuizDetailFragment.newInstance(mQuiz);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // listener methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onQuizCompleted(ModelQuiz quiz, DeepLink deepLink)
    {
        // The completed quiz itself is not used here. A null deep link just adds no extra to the
        // new intent.
        BottomNavigationActivity.startAndClearStack(this, deepLink);
    }
}
