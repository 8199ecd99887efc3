/*
 * Checks that AccessActivity's two buttons start the sign-up and sign-in screens, and that the
 * inviteId and team extras it was started with are passed on to the sign-up screen.
 */
package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.view.View;

import me.quaritix.peploevents.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessActivityTest {

    @Test
    public void buttonsOpenSignInAndSignUpWithTheInvite() {
        Intent intent = new Intent().putExtra("inviteId", "invite-1").putExtra("team", "Blue");
        // setup() takes the activity through create, start and resume, so its buttons exist before
        // they are clicked.
        AccessActivity activity = Robolectric.buildActivity(AccessActivity.class, intent).setup().get();

        View content = activity.findViewById(android.R.id.content);
        // The button is found by its string resource text, so if that label changes, withText
        // returns null and the click throws.
        withText(content, activity.getString(R.string.access_sign_up_button)).performClick();
        // getNextStartedActivity takes the intent off the queue, so the later call sees only the
        // start caused by the sign-in click.
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("invite-1", signUp.getStringExtra("inviteId"));
        assertEquals("Blue", signUp.getStringExtra("team"));

        withText(content, activity.getString(R.string.access_sign_in_button)).performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
