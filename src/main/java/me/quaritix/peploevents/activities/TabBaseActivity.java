/*
 * Base for screens with a tab bar. The constructor points the inherited ACTIVITY_LAYOUT at the
 * tabs layout, and onCreate looks up the TabLayout that getTabLayout then hands to subclasses;
 * getTabLayout returns null until onCreate has run.
 */
package me.quaritix.peploevents.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;

import me.quaritix.peploevents.R;

public abstract class TabBaseActivity extends BaseActivity implements TabActivity {

    protected int TABS_ACTIVITY = R.layout.layout_coordinator_tabs;
    protected int TABLAYOUT_ID = R.id.tablayout_toolbar;

    public TabBaseActivity() {
        // Field initializers run before this body, so TABS_ACTIVITY already holds the tabs layout
        // here.
        ACTIVITY_LAYOUT = TABS_ACTIVITY;
    }

    private TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabLayout = (TabLayout) findViewById(TABLAYOUT_ID);
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }
}
