/*
 * Shows two tabbed pages, About and Notifications, through ViewPagerBaseTabFragment, which asks
 * this class for each page's fragment, its title and the page count. When the container is
 * selected, it rebuilds the tab layout.
 */
package me.quaritix.peploevents.fragments;

import android.support.v4.app.Fragment;

import me.quaritix.peploevents.R;

public class InfoContainerFragment extends ViewPagerBaseTabFragment {
    public InfoContainerFragment() {
        // Required empty public constructor
    }

    public static InfoContainerFragment newInstance() {
        InfoContainerFragment fragment = new InfoContainerFragment();
        return fragment;
    }

    @Override
    Fragment getFragmentAtPosition(int position) {
        BaseTabFragment fragment = null;
        switch (position) {
            case 0:
                fragment = AboutFragment.newInstance();
                break;
            case 1:
                fragment = NotificationListFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    int getFragmentsCount() {
        // Kept in step with the two cases in the switches; other positions give null.
        return 2;
    }

    @Override
    CharSequence getPageTitleAtPosition(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = getString(R.string.info_tab_about_title);
                break;
            case 1:
                title = getString(R.string.info_tab_notification_title);
                break;
        }
        return title;
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        setupTabLayout();
    }
}
