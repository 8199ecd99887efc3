/*
 * Hosts a TestFragment under the fixed title "Test Activity"; it needs no intent extras, so
 * getIntentExtras does nothing and the fragment is built with no arguments.
 */
package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import me.quaritix.peploevents.fragments.TestFragment;

public class TestActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle("Test Activity");
    }

    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent) { }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState) {
        return TestFragment.newInstance();
    }

}
