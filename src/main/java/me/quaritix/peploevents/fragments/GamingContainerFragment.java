/*
 * Hosts two tabbed pages, a quiz list and a ranking, on top of ViewPagerBaseTabFragment, which
 * calls back here for each page's fragment, its title and the page count. A deep link stored
 * through setDeepLink is processed in onResume. Its first path segment picks the tab, and for the
 * games tab any remaining segments are kept so the quiz list page receives them when it is built.
 */
package me.quaritix.peploevents.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.utilities.DeepLink;

public class GamingContainerFragment extends ViewPagerBaseTabFragment {

    public static GamingContainerFragment newInstance() {
        GamingContainerFragment fragment = new GamingContainerFragment();
        return fragment;
    }

    public GamingContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A link passed to setDeepLink takes effect at the next resume.
        handleDeepLink();
    }

    @Override
    Fragment getFragmentAtPosition(int position) {
        BaseTabFragment fragment = null;
        switch (position) {
            case 0:
                // Passes the kept games link only if it still has segments left; otherwise the
                // quiz list opens without one.
                fragment = (mGamingDeepLink != null && mGamingDeepLink.canContinue())
                        ? QuizListFragment.newInstance(mGamingDeepLink)
                        : QuizListFragment.newInstance();
                break;
            case 1:
                fragment = RankingFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    int getFragmentsCount() {
        // Must match the cases in getFragmentAtPosition and getPageTitleAtPosition, which return
        // null for any other position.
        return 2;
    }

    @Override
    CharSequence getPageTitleAtPosition(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = getString(R.string.gaming_tab_games_title);
                break;
            case 1:
                title = getString(R.string.gaming_tab_score_title);
                break;
        }
        return title;
    }

    private void updateView() {
        notifyViewPagerAdapterDataSetChanged();
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        setupTabLayout();
        updateView();
    }

    //mark - Deep linking

    private DeepLink deepLink;
    /**
     * Holds the remainder of a games link for the quiz list page built at position 0.
     */
    private DeepLink mGamingDeepLink;

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    private void handleDeepLink() {
        if (deepLink == null || !deepLink.canContinue()) {
            return;
        }

        // Consumes one segment: a link whose next segments are "games" and then a quiz path
        // selects tab 0 and keeps the link for the quiz list, "livescore" selects tab 1, and any
        // other segment changes nothing.
        switch (deepLink.getAndConsumePathSegment()) {
            case "games":
                if (deepLink.canContinue()) {
                    mGamingDeepLink = deepLink;
                }
                setCurrentItem(0);
                break;
            case "livescore":
                setCurrentItem(1);
                break;
            default:
                break;
        }
        // Cleared in every case so the same link is not replayed on the next resume.
        deepLink = null;
    }
}
