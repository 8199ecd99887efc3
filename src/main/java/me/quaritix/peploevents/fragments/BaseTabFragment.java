package me.quaritix.peploevents.fragments;

import android.support.v4.app.Fragment;

/**
 * Plain fragment that keeps track of whether its tab is selected.
 */
public abstract class BaseTabFragment extends Fragment implements TabFragment {
    /**
     * Starts selected, like ViewPagerBaseTabFragment.
     */
    private boolean mSelected = true;

    @Override
    public void notifyFragmentIsSelected() {
        mSelected = true;
    }

    @Override
    public void notifyFragmentIsDeselected() {
        mSelected = false;
    }

    @Override
    public boolean isFragmentSelected() {
        return mSelected;
    }
}
