/*
 * Checks the sign-in screen. A correct login finishes it and starts the main screen as a new task
 * with the back stack cleared. Each kind of refusal shows its own message while the screen stays
 * open. The last step calls DialogUtils.showErrorDialog directly to cover a service error that has
 * no error code.
 */
package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.widget.EditText;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.utilities.DialogUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.dismissDialog;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void signsInToTheMainScreenWithTheStackCleared() {
        // The account is created and then signed out, so the form starts with a known password and
        // no session.
        String email = TestSupport.signedInUser("secret12");
        UserManager.getInstance().signOut();
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();

        // The address is typed in upper case, so sign-in must match it whatever the case.
        signIn(activity, email.toUpperCase(), "secret12");
        waitUntil("main screen", activity::isFinishing);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        // The whole flag set is compared, so any extra flag on the intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, main.getFlags());
    }

    @Test
    public void wrongPasswordUnknownAndUnconfirmedUsersShowTheirMessages() {
        String confirmed = TestSupport.signedInUser("secret12");
        UserManager.getInstance().signOut();
        // nanoTime makes the address unique, so sign-up never meets an account left by an earlier
        // test. The account is signed up but never confirmed.
        String unconfirmed = "new" + System.nanoTime() + "@example.com";
        assertTrue(TestSupport.signUp(unconfirmed, "secret12") instanceof CognitoUser);

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Each row holds an address, a password and the expected dialog message. The unknown
        // address is also made unique so that it never exists.
        String[][] cases = {
                {confirmed, "wrong123", activity.getString(R.string.aws_error_not_authorized)},
                {"nobody" + System.nanoTime() + "@example.com", "secret12", activity.getString(R.string.aws_error_user_not_found)},
                {unconfirmed, "secret12", activity.getString(R.string.aws_error_user_not_confirmed)},
        };
        for (String[] c : cases) {
            signIn(activity, c[0], c[1]);
            // Each dialog is dismissed before the next attempt, so dialogMessage reads the new
            // one.
            waitUntil(c[2], () -> c[2].equals(dialogMessage()));
            dismissDialog();
        }
        // After every refusal, no activity was started and the screen is still open.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // A server fault without a readable body gives an exception with no error code.
        DialogUtils.showErrorDialog(activity, new AmazonServiceException("Internal failure"));
        // With no error code, the dialog falls back to the generic message.
        assertEquals(activity.getString(R.string.generic_error_message), dialogMessage());
    }

    /**
     * Fills both fields and presses the confirm button, found by its label.
     */
    private static void signIn(SignInActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email_editText)).setText(email);
        ((EditText) activity.findViewById(R.id.password_editText)).setText(password);
        withText(activity.findViewById(android.R.id.content), activity.getString(R.string.sign_in_confirm_button)).performClick();
    }
}
