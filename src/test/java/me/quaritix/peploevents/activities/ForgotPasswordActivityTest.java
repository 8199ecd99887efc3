/*
 * Drives the forgot-password screen end to end against the server classes in stubserver. A
 * signed-up user is signed out, asks for a code, submits a wrong code and then the code the server
 * last issued. Direct sign-in calls then check that only the new password works. The helpers find
 * fields by id and buttons by their visible label, so renaming either a layout id or a button
 * string breaks the lookups here.
 */
package me.quaritix.peploevents.activities;

import android.view.View;
import android.widget.EditText;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.AWSSessionCredentials;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.managers.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.CognitoIdp;

import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.dismissDialog;
import static me.quaritix.peploevents.TestSupport.signIn;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void resetsThePasswordWithTheMailedCode() {
        // signedInUser gives an account with this password and returns its address. Signing out
        // afterwards makes the screen start with no session.
        String email = TestSupport.signedInUser("secret12");
        UserManager.getInstance().signOut();
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        // The address is typed in upper case, so the reset must still find the account when the
        // case differs.
        type(activity, R.id.email_editText, email.toUpperCase());
        click(activity, R.string.forgot_password_send_code_button);
        waitUntil("code sent dialog", () -> activity.getString(R.string.forgot_password_verification_code_email_dialog).equals(dialogMessage()));
        // The code and new-password fields appear only once the code has been sent, so their
        // visibility is checked while the dialog is still up.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.verification_code_password_container).getVisibility());
        dismissDialog();

        // A wrong code with a valid new password must give the code-mismatch message and leave the
        // screen open for another try.
        type(activity, R.id.verification_code_editText, "wrong1");
        type(activity, R.id.new_password_editText, "newpass34");
        click(activity, R.string.forgot_password_verify_button);
        waitUntil("code mismatch", () -> activity.getString(R.string.aws_error_code_mismatch).equals(dialogMessage()));
        dismissDialog();

        // The new password typed earlier stays in its field, and only the code is replaced.
        type(activity, R.id.verification_code_editText, CognitoIdp.lastCode(email));
        click(activity, R.string.forgot_password_verify_button);
        // The activity finishing is the only success signal the screen gives.
        waitUntil("reset", activity::isFinishing);

        // signIn returns either the failure or the credentials, so the old password must fail as
        // not authorized and the new one must yield session credentials.
        Object old = signIn(email, "secret12");
        assertTrue(old instanceof AmazonServiceException);
        assertEquals("NotAuthorizedException", ((AmazonServiceException) old).getErrorCode());
        assertTrue(signIn(email, "newpass34") instanceof AWSSessionCredentials);
    }

    private static void type(ForgotPasswordActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The button is found by its label text under the content root.
     */
    private static void click(ForgotPasswordActivity activity, int text) {
        withText(activity.findViewById(android.R.id.content), activity.getString(text)).performClick();
    }
}
