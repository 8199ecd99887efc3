/*
 * Checks SignInActivity's form checks and its forgot-password link. With empty fields, and then
 * with a malformed email, the confirm button must show the matching error dialog. In both cases it
 * must never show a LoadingProgressDialog, which the test takes as no request going out. The
 * forgot-password link must clear the password field and open ForgotPasswordActivity.
 */
package me.quaritix.peploevents.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.ForgotPasswordActivity;
import me.quaritix.peploevents.activities.SignInActivity;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    @Test
    public void fieldChecksShowTheirMessageAndSendNothing() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The confirm button is found by its shown text rather than by an id, and the same view is
        // clicked for both checks.
        View confirm = withText(activity.findViewById(android.R.id.content), activity.getString(R.string.sign_in_confirm_button));

        confirm.performClick();
        assertEquals(activity.getString(R.string.sign_in_missing_field_error), dialogMessage());

        ((EditText) activity.findViewById(R.id.email_editText)).setText("name@");
        ((EditText) activity.findViewById(R.id.password_editText)).setText("secret12");
        // Both fields are now filled, so the missing-field message can no longer apply, and
        // "name@" alone triggers the email-format error.
        confirm.performClick();
        assertEquals(activity.getString(R.string.sign_in_email_format_error), dialogMessage());

        // getShownDialogs covers every dialog shown during the test, so a loading dialog that was
        // shown and then dismissed is still caught.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof LoadingProgressDialog);
        }
    }

    @Test
    public void forgotPasswordClearsThePasswordAndOpensItsScreen() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.password_editText);
        password.setText("secret12");

        withText(activity.findViewById(android.R.id.content), activity.getString(R.string.sign_in_forgot_password)).performClick();
        // The typed password must be emptied, not merely hidden.
        assertEquals("", password.getText().toString());
        assertEquals(ForgotPasswordActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
