package me.quaritix.peploevents.activities;

import android.support.design.widget.TabLayout;

/**
 * An activity whose layout holds the TabLayout that tab fragments fill with their pages.
 */
public interface TabActivity {
    TabLayout getTabLayout();
}
