/*
 * Hosts the sign-up form with the toolbar hidden and passes it an invite id and team taken from
 * the intent. On success it opens the bottom navigation screen as the root of a new task and
 * finishes itself.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import me.quaritix.peploevents.fragments.SignUpFragment;

public class SignUpActivity extends BaseActivity implements SignUpFragment.SignUpFragmentListener
{
    private static final String EXTRA_INVITE_ID = "inviteId";
    private static final String EXTRA_TEAM = "team";

    private String mInviteId;
    private String mTeam;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // start methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public static void start(Context c, String inviteId, String team)
    {
        Intent intent = new Intent(c, SignUpActivity.class);
        // Both values go in as string extras. A null passed here is read back as null by
        // getIntentExtras.
        intent.putExtra(EXTRA_INVITE_ID, inviteId);
        intent.putExtra(EXTRA_TEAM, team);
        c.startActivity(intent);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity lifecycle
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // hide toolbar
        setToolBarVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent)
    {
        mInviteId = intent.getStringExtra(EXTRA_INVITE_ID);
        // getStringExtra returns null for a missing key, so the fragment may receive nulls.
        mTeam = intent.getStringExtra(EXTRA_TEAM);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        // Uses the fields set in getIntentExtras, so that method must have run first.
        return SignUpFragment.newInstance(mInviteId, mTeam);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // listener methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onSignUpSuccess()
    {
        // The main screen starts in a cleared task, so Back cannot return to sign-up.
        BottomNavigationActivity.startAndClearStack(this);
        // finish also ends this screen directly, so it does not remain open after the main screen
        // starts.
        finish();
    }
}
