/*
 * Shows an event's badges in a two-column grid tab. Badges are fetched with an Apollo GraphQL
 * query on every resume and every tab selection. The result is converted by
 * ModelBadge.createModelBadges and stored through setBadgeList, which hands the list to a
 * BadgeAdapter via updateView. No item listener is registered on the adapter here, so the grid
 * only displays badges.
 */
package me.quaritix.peploevents.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.BadgesByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.BadgeAdapter;
import me.quaritix.peploevents.databinding.FragmentBadgeListBinding;
import me.quaritix.peploevents.models.ModelBadge;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;

public class BadgeListFragment extends BaseTabFragment {

    private FragmentBadgeListBinding mBinding;
    private List<ModelBadge> mBadgeList;
    private BadgeAdapter mAdapter;

    public static BadgeListFragment newInstance() {
        BadgeListFragment fragment = new BadgeListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_badge_list, container, false);

        // Two spans, vertical scrolling, not reversed. Set once per created view, before any
        // adapter is attached.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mBinding.badgeListRecyclerView.setLayoutManager(gridLayoutManager);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the stored list, which is null until the first fetch succeeds.
        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume shows current badges when the user returns.
        fetchEventBadges();
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();

        fetchEventBadges();
    }

    public void updateView() {
        // The null check lets setBadgeList be called before the view exists. The list is kept and
        // bound once onViewCreated runs.
        if (mBinding != null) {
            // One adapter is created and reused, so later fetches only replace its list.
            if (mAdapter == null) {
                mAdapter = new BadgeAdapter();
            }

            mBinding.badgeListRecyclerView.setAdapter(mAdapter);
            mAdapter.setList(mBadgeList);
        }
    }

    public void setBadgeList(List<ModelBadge> badgeList) {
        mBadgeList = badgeList;
        updateView();
    }

    private void fetchEventBadges() {
        BadgesByEventIdQuery query = BadgesByEventIdQuery.builder().eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde").build();
        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<BadgesByEventIdQuery.Data>(this) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<BadgesByEventIdQuery.Data> response) {
                // The success handler converts the GraphQL badges and rebinds them. On failure the
                // stack trace is printed and the previous badges remain.
                List<ModelBadge> badges = ModelBadge.createModelBadges(response.data().badges());
                setBadgeList(badges);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                e.printStackTrace();
            }
        });
    }
}
