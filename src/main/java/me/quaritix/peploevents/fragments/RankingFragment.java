/*
 * Shows the event ranking, with the users' scores as the list and the current user's score as the
 * adapter header. fetchEventRanking runs on each resume and tab selection; the response is wrapped
 * in a ModelRanking and passed to setRanking, which stores it and calls updateView. updateView
 * does nothing before the binding exists, and onViewCreated calls it so that a ranking which
 * arrived earlier is shown. A failed fetch only logs, so the last ranking stays.
 */
package me.quaritix.peploevents.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.RankingByEventIdQuery;
import me.quaritix.peploevents.adapters.recyclerview.RankingAdapter;
import me.quaritix.peploevents.databinding.FragmentRankingBinding;
import me.quaritix.peploevents.models.ModelRanking;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;

public class RankingFragment extends BaseTabFragment {
    private FragmentRankingBinding mBinding;
    private ModelRanking mRanking;
    private RankingAdapter mAdapter;

    public static RankingFragment newInstance() {
        RankingFragment fragment = new RankingFragment();

        return fragment;
    }

    public RankingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ranking, container, false);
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
        fetchEventRanking();
    }

    /**
     * The adapter is created once and reattached to each new view. It is filled only when a
     * ranking is held, so it stays empty until the first response.
     */
    public void updateView() {
        if (mBinding != null) {
            if (mAdapter == null) {
                mAdapter = new RankingAdapter();
            }
            mBinding.rankingRecyclerView.setAdapter(mAdapter);

            if (mRanking != null) {
                mAdapter.setList(mRanking.getUsersScore());
                mAdapter.setHeaderModel(mRanking.getMyScore());
            }
        }
    }

    public void setRanking(ModelRanking ranking) {
        mRanking = ranking;
        updateView();
    }

    private void fetchEventRanking() {
        RankingByEventIdQuery query = RankingByEventIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        // The callback is bound to this fragment, and the response is handled on the UI thread
        // before setRanking touches the views.
        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<RankingByEventIdQuery.Data>(this) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<RankingByEventIdQuery.Data> response) {
                ModelRanking ranking = new ModelRanking(response.data().ranking());
                setRanking(ranking);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();

        fetchEventRanking();
    }
}
