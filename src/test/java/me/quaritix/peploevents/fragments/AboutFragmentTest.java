/*
 * Drives the info tab of BottomNavigationActivity for a signed-in user. The test waits for the
 * profile lines to appear and checks that each label is followed by the user's value. It then taps
 * sign-out and checks that the app restarts at AccessActivity in a cleared task and can no longer
 * get session credentials. Each test starts from TestSupport.freshApp().
 */
package me.quaritix.peploevents.fragments;

import android.content.Intent;
import android.view.View;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.activities.AccessActivity;
import me.quaritix.peploevents.activities.BottomNavigationActivity;
import me.quaritix.peploevents.managers.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static me.quaritix.peploevents.TestSupport.offMainThread;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void infoTabShowsTheProfileAndSignsOut() {
        // The returned email is matched against the email line below, and the profile is expected
        // to read Ana Silva on team red.
        String email = TestSupport.signedInUser("secret12");
        BottomNavigationActivity activity = Robolectric.buildActivity(BottomNavigationActivity.class).setup().get();
        activity.findViewById(R.id.info).performClick();

        View root = activity.findViewById(android.R.id.content);
        // The profile is not on screen at once, so only its first line is polled with waitUntil;
        // once that line shows, the other lines are checked directly.
        waitUntil("profile", () -> withText(root, activity.getString(R.string.about_profile_given_name) + " Ana") != null);
        assertNotNull(withText(root, activity.getString(R.string.about_profile_family_name) + " Silva"));
        assertNotNull(withText(root, activity.getString(R.string.about_profile_email) + " " + email));
        assertNotNull(withText(root, activity.getString(R.string.about_profile_team) + " red"));

        withText(root, activity.getString(R.string.about_sign_out_button)).performClick();
        Intent access = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
        // The flags must match exactly, so any extra flag fails. CLEAR_TASK together with NEW_TASK
        // drops the back stack, so Back cannot return to the signed-in screens.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, access.getFlags());
        // Signed out, the app can no longer get AWS keys without a new sign-in.
        assertNull(offMainThread(() -> UserManager.getInstance().getAwsSessionCredentials()));
    }
}
