/*
 * Lists the event's quizzes in a RecyclerView and opens a playable one on tap or through a deep
 * link. newInstance stores an optional DeepLink in the arguments, and onCreate reads it into
 * mDeepLink. fetchQuizzes runs on each resume and tab selection; its UI-thread callback calls
 * setQuizList, which rebinds the adapter through updateView and, once a list exists, handles the
 * pending deep link one time. updateView does nothing until the binding exists, and onViewCreated
 * calls it so that data which arrived earlier is shown. The host must implement
 * QuizListFragmentListener.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.QuizzesByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter;
import me.quaritix.peploevents.adapters.recyclerview.QuizAdapter;
import me.quaritix.peploevents.databinding.FragmentQuizListBinding;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;
import me.quaritix.peploevents.viewholders.QuizViewHolder;

public class QuizListFragment extends BaseTabFragment implements HeaderFooterPaginationBaseAdapter.BaseAdapterListener<QuizViewHolder, ModelQuiz> {
    private FragmentQuizListBinding mBinding;
    /**
     * Null until the first fetch succeeds, and handed to the adapter as it is.
     */
    private List<ModelQuiz> mQuizList;
    private QuizAdapter mAdapter;
    private QuizListFragmentListener mListener;

    /**
     * Pending link from the arguments, cleared after it is first handled.
     */
    private DeepLink mDeepLink;

    /**
     * Both factory methods set a bundle, even an empty one, so getArguments() in onCreate is not
     * null.
     */
    public static QuizListFragment newInstance(DeepLink deepLink) {
        QuizListFragment fragment = new QuizListFragment();

        Bundle arguments = new Bundle();
        if (deepLink != null) {
            DeepLinkHelper.putDeepLink(arguments, deepLink);
        }
        fragment.setArguments(arguments);

        return fragment;
    }

    public static QuizListFragment newInstance() {
        return newInstance(null);
    }

    public QuizListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof QuizListFragmentListener) {
            mListener = (QuizListFragmentListener)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement QuizListFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDeepLink = DeepLinkHelper.getDeepLink(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_quiz_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchQuizzes();
    }

    /**
     * The adapter is created once and kept across view recreations, but it is reattached to each
     * new RecyclerView. setList receives mQuizList even while it is null.
     */
    public void updateView() {
        if (mBinding != null) {
            if (mAdapter == null) {
                mAdapter = new QuizAdapter(getContext());
                mAdapter.setListener(this);
            }
            mBinding.quizListRecyclerView.setAdapter(mAdapter);

            mAdapter.setList(mQuizList);
        }
    }

    public void setQuizList(List<ModelQuiz> quizList) {
        mQuizList = quizList;
        updateView();

        if (mQuizList != null) {
            handleDeepLink();
        }
    }

    private void fetchQuizzes() {
        QuizzesByEventIdQuery query = QuizzesByEventIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        // This callback is bound to getActivity() rather than to this fragment. A failure is
        // ignored, which leaves the previous list on screen.
        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<QuizzesByEventIdQuery.Data>(getActivity()) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<QuizzesByEventIdQuery.Data> response) {
                List<ModelQuiz> quizList = ModelQuiz.createModelQuizzes(response.data().quizzes());
                setQuizList(quizList);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {

            }
        });
    }

    /**
     * Consumes one path segment, and only "quizdetail" acts on it by finding a quiz by id,
     * ignoring case. The quiz opens only if it canPlay, the same rule a tap uses. The link is
     * cleared whether or not a quiz matched.
     */
    private void handleDeepLink() {
        if (mDeepLink != null && mDeepLink.canContinue()) {
            String pathSegment = mDeepLink.getAndConsumePathSegment();

            switch (pathSegment) {
                case "quizdetail":
                    ModelQuiz selectedQuiz = null;
                    String quizId = mDeepLink.getQuizId();

                    for (ModelQuiz quiz : mQuizList) {
                        if (quiz.getId().equalsIgnoreCase(quizId)) {
                            selectedQuiz = quiz;
                            break;
                        }
                    }

                    if (selectedQuiz != null && selectedQuiz.canPlay() && mListener != null) {
                        mListener.showQuizDetail(selectedQuiz);
                    }
                    break;
            }

            mDeepLink = null;
        }
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        fetchQuizzes();
    }

    /**
     * Taps on quizzes that cannot be played are ignored.
     */
    @Override
    public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, ModelQuiz item, QuizViewHolder viewHolder, int adapterPosition) {
        if (item.canPlay() && mListener != null) {
            mListener.showQuizDetail(item);
        }
    }

    public interface QuizListFragmentListener {
        void showQuizDetail(ModelQuiz quiz);
    }
}
