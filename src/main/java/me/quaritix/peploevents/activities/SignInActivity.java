/*
 * Shows the sign-in fragment full screen with the toolbar hidden, and acts as that fragment's
 * listener. A request for password help opens the forgot-password screen on top of this one, while
 * a successful sign-in opens the bottom-navigation main screen and closes this activity.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import me.quaritix.peploevents.fragments.SignInFragment;

/**
 * Screen hosting SignInFragment without a toolbar. It takes no extras.
 */
public class SignInActivity extends BaseActivity implements SignInFragment.SignInFragmentListener
{
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // start methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public static void start(Context c)
    {
        Intent intent = new Intent(c, SignInActivity.class);
        c.startActivity(intent);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Activity lifecycle
    //////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The base class runs its own setup first, and only then is the toolbar hidden.
        super.onCreate(savedInstanceState);

        // hide toolbar
        setToolBarVisibility(View.GONE);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent) { }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        // BaseActivity asks for the content fragment here; a new one with no arguments is returned
        // each time, and savedInstanceState is not consulted.
        return SignInFragment.newInstance();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // listener methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void showForgotPassword()
    {
        // finish is not called, so this activity stays below the forgot-password screen.
        ForgotPasswordActivity.start(this);
    }

    @Override
    public void onSignInSuccess()
    {
        // The main screen starts in a cleared task, so Back cannot return to sign-in or the
        // screens before it.
        BottomNavigationActivity.startAndClearStack(this);
        // This activity is also closed explicitly, right after the main screen is started.
        finish();
    }
}
