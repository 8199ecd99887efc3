/*
 * Covers the sign-up screen. An invite passed in the intent hides the invite field and sends its
 * team as a user attribute. Missing fields are refused before any request is made, and service
 * refusals show their messages. An answer that arrives after the screen is destroyed shows no
 * dialog. Server-side results are read through Accounts, keyed by the lower-cased address.
 */
package me.quaritix.peploevents.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Accounts;

import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.dismissDialog;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void signsUpWithTheInviteThenAsksToVerifyTheEmailAndOpensTheMainScreen() {
        // With an invite id in the intent, the invite field is hidden, so this test types no
        // invite.
        SignUpActivity activity = start("INV-1001", "red");
        assertEquals(View.GONE, activity.findViewById(R.id.invite_container).getVisibility());

        // Submitting the empty form must be refused with the missing-field message.
        confirm(activity);
        assertEquals(activity.getString(R.string.sign_up_missing_field_error), dialogMessage());
        dismissDialog();

        // The mixed-case address is unique per run. The attribute lookup below lower-cases it, so
        // the account is expected to be stored in lower case.
        String email = "Ana" + System.nanoTime() + "@Example.com";
        fill(activity, "Ana", "Silva", email, "secret12", null);
        confirm(activity);
        waitUntil("verify e-mail dialog", () -> activity.getString(R.string.sign_up_verify_email_dialog).equals(dialogMessage()));
        // The team given in the intent must end up as the custom:team attribute.
        assertEquals("red", Accounts.attributes(email.toLowerCase()).get("custom:team"));

        // The neutral button of the verify-e-mail dialog leads on. Idling the main looper runs the
        // posted work that starts the main screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceRefusalsShowTheirMessages() {
        String taken = "taken" + System.nanoTime() + "@example.com";
        // Creating this account first makes the first case a duplicate address.
        TestSupport.signUp(taken, "secret12");
        // Without an invite in the intent, the invite field is shown and each case types its own
        // invite. The second case uses an invite that the server must reject with the validation
        // message.
        SignUpActivity activity = start(null, null);
        String[][] cases = {
                {taken, "INV-1001", activity.getString(R.string.aws_error_username_exists)},
                {"other" + System.nanoTime() + "@example.com", "INV-0000", activity.getString(R.string.aws_error_lambda_validation)},
        };
        for (String[] c : cases) {
            fill(activity, "Rui", "Lopes", c[0], "secret12", c[1]);
            confirm(activity);
            waitUntil(c[2], () -> c[2].equals(dialogMessage()));
            dismissDialog();
        }
    }

    /** An answer that comes after the user has left the screen shows nothing and breaks nothing. */
    @Test
    public void anAnswerAfterTheUserLeftShowsNothing() {
        // The empty intent leaves the invite field visible, so an invite is typed.
        ActivityController<SignUpActivity> controller = Robolectric.buildActivity(SignUpActivity.class, new Intent()).setup();
        String email = "gone" + System.nanoTime() + "@example.com";
        fill(controller.get(), "Rui", "Lopes", email, "secret12", "INV-1001");
        confirm(controller.get());
        // The screen is finished and driven through pause, stop and destroy right after the
        // request is sent, before any answer arrives.
        controller.get().finish();
        controller.pause().stop().destroy();

        // The account's attributes exist once the server has handled the request. The answer is
        // posted only when the sign-up call ends, so the wait also needs every thread to have left
        // CognitoUserPool.
        waitUntil("the sign-up answer", () -> !Accounts.attributes(email).isEmpty() && !signUpRunning());
        // Idling runs that posted answer on the main looper, and it must not produce a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogMessage());
    }

    /** True while a thread is still inside the user pool's sign-up call, which posts its answer last. */
    private static boolean signUpRunning() {
        // Scans every live thread's stack for a frame whose class name starts with
        // CognitoUserPool's name, which also matches its nested classes.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(CognitoUserPool.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static SignUpActivity start(String inviteId, String team) {
        // Null values are still put as extras, so start(null, null) gives null for both
        // getStringExtra reads.
        Intent intent = new Intent().putExtra("inviteId", inviteId).putExtra("team", team);
        return Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
    }

    private static void fill(SignUpActivity activity, String givenName, String familyName, String email, String password, String invite) {
        ((EditText) activity.findViewById(R.id.given_name_editText)).setText(givenName);
        ((EditText) activity.findViewById(R.id.family_name_editText)).setText(familyName);
        ((EditText) activity.findViewById(R.id.email_editText)).setText(email);
        ((EditText) activity.findViewById(R.id.password_editText)).setText(password);
        // A null invite leaves the field untouched, as when the intent already supplied one.
        if (invite != null) {
            ((EditText) activity.findViewById(R.id.invite_editText)).setText(invite);
        }
    }

    /**
     * The confirm button is found by its label text under the content root.
     */
    private static void confirm(SignUpActivity activity) {
        withText(activity.findViewById(android.R.id.content), activity.getString(R.string.sign_up_confirm_button)).performClick();
    }
}
