/*
 * Shows the forgot-password form as this activity's only fragment, with the toolbar hidden, and
 * closes the screen once the fragment reports success. It reads no intent extras, so starting it
 * needs only a context.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import me.quaritix.peploevents.fragments.ForgotPasswordFragment;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordFragment.ForgotPasswordFragmentListener
{
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // start methods
    //////////////////////////////////////////////////////////////////////////////////////////////////
    public static void start(Context c)
    {
        // An explicit intent with no extras and no flags, so this screen stacks on top of its
        // caller.
        Intent intent = new Intent(c, ForgotPasswordActivity.class);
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
    public void getIntentExtras(Bundle savedInstanceState, Intent intent) { }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        // Supplies the single fragment that the base class displays; it takes no arguments.
        return ForgotPasswordFragment.newInstance();
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // listener methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onForgotPasswordSuccess()
    {
        // Finishing goes back to whichever screen started this one.
        finish();
    }
}
