/*
 * Hosts a subclass-defined list of child fragments in a ViewPager and binds the hosting
 * TabActivity's shared TabLayout to that pager. Subclasses supply the page count, fragments and
 * titles through three abstract hooks. The inner adapter calls these hooks and records each live
 * page fragment by position, so lookups and onPageSelected can reach it. onAttach checks and
 * stores the activity before onCreateView builds the pager. Each time the pager asks for the page
 * count, the tab strip's visibility is also updated.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.TabActivity;

public abstract class ViewPagerBaseFragment extends Fragment implements ViewPager.OnPageChangeListener{
    /**
     * These are protected and not final, so a subclass may point to another layout. The ID must
     * name a ViewPager inside that layout, because onCreateView casts the view it finds.
     */
    protected int VIEWPAGER_BASE_FRAGMENT = R.layout.fragment_base_viewpager;
    protected int VIEWPAGER_ID = R.id.viewpager_fragment_base;
    protected ViewPager mViewPager;
    protected BasePagerAdapter mBasePagerAdapter;
    protected TabActivity tabActivity;

    /**
     * Called by the adapter on each count, item and title request, so the results should stay
     * consistent between notifyViewPagerAdapterDataSetChanged calls.
     */
    abstract int getFragmentsCount();
    abstract Fragment getFragmentAtPosition(int position);
    abstract CharSequence getPageTitleAtPosition(int position);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(VIEWPAGER_BASE_FRAGMENT, container, false);
        mViewPager = (ViewPager) view.findViewById(VIEWPAGER_ID);
        mBasePagerAdapter = new BasePagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mBasePagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // A view made anew without saved state, as when back from the back stack, binds the shared
        // tabs again; a view restored with its activity leaves that to the tab it selects.
        if (savedInstanceState == null) {
            setupTabLayout();
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (!(context instanceof TabActivity)) {
            // Every later step reads tabActivity, so a host activity of any other type fails here
            // at attach time.
            throw new RuntimeException(context.toString() + " must implement TabActivity");
        }
        tabActivity = (TabActivity)context;
        setupTabLayout();
    }

    protected void setupTabLayout() {
        final TabLayout tabLayout = tabActivity.getTabLayout();
        // mViewPager is read when the runnable runs, not when it is posted. The call from
        // onAttach, made before onCreateView assigns the pager, binds whatever pager exists at
        // that moment.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(mViewPager);
            }
        });
    }

    protected void updateTabLayoutVisibility(int pagesCount) {
        // Zero or one page hides the tab strip; for example, a count of 1 gives GONE and a count
        // of 2 gives VISIBLE.
        boolean hidden = pagesCount <= 1;
        tabActivity.getTabLayout().setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    protected void notifyViewPagerAdapterDataSetChanged() {
        // Before onCreateView there is no adapter, so this and the two lookups below do nothing,
        // returning null or -1.
        if (mBasePagerAdapter != null) {
            mBasePagerAdapter.notifyDataSetChanged();
        }
    }

    protected Fragment findFragmentAtPosition(int position) {
        return mBasePagerAdapter == null ? null : mBasePagerAdapter.findFragmentAtPosition(position);
    }

    protected int findFragmentPosition(Fragment fragment) {
        return mBasePagerAdapter == null ? -1 : mBasePagerAdapter.getFragmentPosition(fragment);
    }

    protected void setCurrentItem(int position, boolean smoothScroll) {
        // A position at or past the page count is ignored. The getCount call here may also
        // reallocate the page array and change tab visibility.
        if (position < mBasePagerAdapter.getCount()) {
            mViewPager.setCurrentItem(position, smoothScroll);
        }
    }

    protected void setCurrentItem(int position) {
        setCurrentItem(position, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Fragment selectedFragment = findFragmentAtPosition(position);
        // No notification is sent for a page that is not yet instantiated, which gives null here,
        // or for a page that is not a TabFragment.
        if (selectedFragment != null && selectedFragment instanceof TabFragment) {
            TabFragment selectedTabFragment = (TabFragment) selectedFragment;
            selectedTabFragment.notifyFragmentIsSelected();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private class BasePagerAdapter extends FragmentPagerAdapter {

        private Fragment[] mFragments;

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Forces pages to be recreated whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return getFragmentAtPosition(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns the fragment the FragmentManager already holds for this page if there
            // is one, and otherwise creates it with getItem. Recording that return value keeps the
            // array pointing at the live instance, even after a restore.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments[position] = fragment;
            return fragment;
        }

        @Override
        public int getCount() {
            int pagesCount = getFragmentsCount();
            // The array is rebuilt only when the count changes, which drops every recorded page
            // until it is instantiated again. For example, going from 3 pages to 4 gives four null
            // slots.
            if (mFragments == null || mFragments.length != pagesCount) {
                mFragments = new Fragment[pagesCount];
                for (int i = 0; i < pagesCount; i++) {
                    mFragments[i] = null;
                }
            }

            // Because the pager asks for the count after notifyDataSetChanged, a change in the
            // number of pages also shows or hides the tabs.
            updateTabLayoutVisibility(pagesCount);

            return pagesCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getPageTitleAtPosition(position);
        }

        public Fragment findFragmentAtPosition(int position) {
            // Returns null past the end of the array, and also for a slot whose page has not been
            // instantiated.
            return position >= mFragments.length ? null : mFragments[position];
        }

        /**
         * Compares by identity, so only the exact instance that was recorded is found. Otherwise
         * the result is -1.
         */
        public int getFragmentPosition(Fragment fragment) {
            for (int i = 0; i < mFragments.length; i++) {
                if (fragment == mFragments[i]) return i;
            }

            return -1;
        }
    }
}
