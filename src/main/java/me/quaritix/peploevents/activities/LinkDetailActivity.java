/*
 * Displays one ModelLink, passed as a parcelable intent extra, in a LinkDetailFragment. The
 * toolbar shows an up arrow and the link's text as its title. mLink is filled in getIntentExtras
 * and must be set before onCreate's title and instantiateFragment use it. A deep link reported by
 * the fragment restarts the bottom navigation screen in a cleared task.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import me.quaritix.peploevents.fragments.LinkDetailFragment;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.utilities.DeepLink;

public class LinkDetailActivity extends BaseActivity implements LinkDetailFragment.LinkDetailFragmentListener
{
    private static final String EXTRA_LINK = "link";

    private ModelLink mLink;

    public static void start(Context c, ModelLink link)
    {
        Intent intent = new Intent(c, LinkDetailActivity.class);
        intent.putExtra(EXTRA_LINK, link);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Throws if the extra was missing, since mLink is then null.
        setTitle(mLink.getText());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent)
    {
        mLink = intent.getParcelableExtra(EXTRA_LINK);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        return LinkDetailFragment.newInstance(mLink);
    }

    @Override
    public void onDeepLink(DeepLink deepLink)
    {
        // The bottom navigation screen reads this deep link from its intent and acts on it when it
        // resumes.
        BottomNavigationActivity.startAndClearStack(this, deepLink);
    }
}
