/*
 * Plays a quiz in a web view and, when it ends, reports which badges were newly earned. On view
 * creation it fetches the event's badges as a before snapshot, then loads the quiz URL whether or
 * not that fetch succeeded. When a page starts loading a URL that DeepLinkHelper turns into a
 * DeepLink, the web view is hidden and stopped, and the badges are fetched again as an after
 * snapshot. showNewBadgesDialogsAndComplete then compares the two lists, shows a dialog naming any
 * new badges and calls onQuizCompleted on the listener. newInstance passes the quiz as a
 * Parcelable argument, which onCreate reads; the host must implement QuizDetailFragmentListener.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.BadgesByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelBadge;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;
import me.quaritix.peploevents.utilities.DialogUtils;

public class QuizDetailFragment extends UserWebViewFragment {
    private static final String ARGUMENT_QUIZ = "quiz";

    /**
     * The before and after badge snapshots; either stays null if its fetch fails, and then the
     * badge dialog is skipped.
     */
    private List<ModelBadge> mPreQuizBadges;
    private List<ModelBadge> mPostQuizBadges;
    private QuizDetailFragmentListener mListener;

    private ModelQuiz mQuiz;

    public static QuizDetailFragment newInstance(ModelQuiz quiz) {
        QuizDetailFragment fragment = new QuizDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARGUMENT_QUIZ, quiz);
        fragment.setArguments(arguments);
        return fragment;
    }

    public QuizDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuizDetailFragmentListener) {
            mListener = (QuizDetailFragmentListener)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement QuizDetailFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; without arguments, getArguments() is null here.
        mQuiz = getArguments().getParcelable(ARGUMENT_QUIZ);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading the quiz URL waits for this fetch, so the before snapshot is taken before the
        // quiz page runs.
        showLoadingDialog(getContext());
        fetchBadges(new UiThreadApolloCallback<BadgesByEventIdQuery.Data>(this) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<BadgesByEventIdQuery.Data> response) {
                mPreQuizBadges = ModelBadge.createModelBadges(response.data().badges());
                dismissProgressDialog();
                loadUrl(mQuiz.getLink().getUrl());
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                dismissProgressDialog();
                loadUrl(mQuiz.getLink().getUrl());
            }
        });
    }

    /**
     * Any URL that parses as a deep link marks the end of the quiz, including links the quiz page
     * itself navigates to.
     */
    @Override
    protected void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        final DeepLink deepLink = DeepLinkHelper.getDeepLink(url);
        if (deepLink != null) {
            showLoadingDialog(getContext());
            fetchBadges(new UiThreadApolloCallback<BadgesByEventIdQuery.Data>(this) {
                @Override
                public void onResponseOnUiThread(@Nonnull Response<BadgesByEventIdQuery.Data> response) {
                    mPostQuizBadges = ModelBadge.createModelBadges(response.data().badges());
                    dismissProgressDialog();
                    showNewBadgesDialogsAndComplete(deepLink);
                }

                @Override
                public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                    dismissProgressDialog();
                    showNewBadgesDialogsAndComplete(deepLink);
                }
            });

            // Hiding and stopping the web view keeps the deep-link target from rendering while the
            // after snapshot loads.
            getWebView().setVisibility(View.INVISIBLE);
            getWebView().stopLoading();
        }
    }

    /**
     * Both snapshots come from this same query, so the two lists can be compared by badge id.
     */
    private void fetchBadges(UiThreadApolloCallback<BadgesByEventIdQuery.Data> callback) {
        BadgesByEventIdQuery query = BadgesByEventIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        QuaritixEventsApolloClient.getClient().query(query).enqueue(callback);
    }

    private void onQuizCompleted(DeepLink deepLink) {
        if (mListener != null) {
            mListener.onQuizCompleted(mQuiz, deepLink);
        }
    }

    /**
     * A post-quiz badge counts as new when no pre-quiz badge has the same id, ignoring case. For
     * example, before {A, B} and after {a, B, C} gives [C]. Completion is reported in every
     * branch: after the dialog is dismissed when one is shown, and at once otherwise.
     */
    private void showNewBadgesDialogsAndComplete(final DeepLink deepLink) {
        if (mPreQuizBadges != null && mPostQuizBadges != null) {
            List<ModelBadge> newBadges = new ArrayList<>();
            for (ModelBadge postQuizBadge : mPostQuizBadges) {
                boolean newBadge = true;
                for (ModelBadge preQuizBadge : mPreQuizBadges) {
                    if (postQuizBadge.getId().equalsIgnoreCase(preQuizBadge.getId())) {
                        newBadge = false;
                        break;
                    }
                }

                if (newBadge) {
                    newBadges.add(postQuizBadge);
                }
            }

            if (newBadges.size() > 0) {
                String message;

                if (newBadges.size() == 1) {
                    // A single badge name is formatted unquoted into the singular message.
                    message = String.format(getString(R.string.quiz_detail_new_badge_message), newBadges.get(0).getName());
                }
                else {
                    // Joins quoted names with ", " and uses " e " before the last one. For
                    // example, X, Y, Z gives "X", "Y" e "Z", and two names give "X" e "Y". No
                    // separator comes before the first name because the string is still empty
                    // then.
                    String badges = "";
                    for (int i = 0; i < newBadges.size(); i++) {
                        ModelBadge newBadge = newBadges.get(i);

                        if (!badges.isEmpty()) {
                            boolean lastBadge = i == newBadges.size() - 1;
                            if (lastBadge) {
                                badges += " e ";
                            }
                            else {
                                badges += ", ";
                            }
                        }
                        badges += "\"" + newBadge.getName() + "\"";
                    }

                    message = String.format(getString(R.string.quiz_detail_new_badges_message), badges);
                }

                // onQuizCompleted waits for the dialog to be dismissed, so the host acts only
                // after the user has seen the badges.
                DialogUtils.showDialog(getContext(), null, message, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        onQuizCompleted(deepLink);
                    }
                });
            }
            else {
                onQuizCompleted(deepLink);
            }
        }
        else {
            onQuizCompleted(deepLink);
        }
    }

    /**
     * Receives the quiz together with the deep link whose URL ended it.
     */
    public interface QuizDetailFragmentListener {
        void onQuizCompleted(ModelQuiz quiz, DeepLink deepLink);
    }
}
