/*
 * Turns a pager host into a tab that tracks whether it is selected, through the TabFragment
 * notifications. While deselected, it leaves the activity's shared tab layout visibility as it is.
 */
package me.quaritix.peploevents.fragments;

public abstract class ViewPagerBaseTabFragment extends ViewPagerBaseFragment implements TabFragment  {
    /**
     * Starts as true, so counts taken before any notification still update the tab strip.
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

    @Override
    protected void updateTabLayoutVisibility(int pagesCount) {
        if (isFragmentSelected()) {
            super.updateTabLayoutVisibility(pagesCount);
        }
    }
}
