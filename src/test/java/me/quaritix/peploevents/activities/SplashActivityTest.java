/*
 * Launches the splash screen with different intents and checks where it goes next. With no link it
 * goes to the main screen, and with an invitation link to the access screen with invite id and
 * team. With an app link it goes to the main screen, carrying the link's path. Branch resolves
 * links asynchronously and the splash waits before moving on, so nextStartedActivity moves the
 * main looper's clock forward in steps until an activity starts. The application is created lazily
 * so that Branch's static state is cleared before it exists.
 */
package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.net.Uri;

import io.branch.referral.Branch;

import me.quaritix.peploevents.utilities.DeepLinkHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import static me.quaritix.peploevents.TestSupport.freshApp;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SplashActivityTest {

    /**
     * Each test is a new app process: Branch keeps its session in static fields that would
     * outlive an earlier test's application, so they are cleared before this test's application
     * (created lazily) runs Branch.getAutoInstance.
     */
    @Before
    public void newProcess() throws Exception {
        // These names must match Branch's private static fields, and the reflective write fails if
        // one is absent.
        ReflectionHelpers.setStaticField(Branch.class, "branchReferral_", null);
        ReflectionHelpers.setStaticField(Class.forName("io.branch.referral.PrefHelper"), "prefHelper_", null);
        ReflectionHelpers.setStaticField(Class.forName("io.branch.referral.ServerRequestQueue"), "SharedInstance", null);
        // freshApp runs only after the clearing, so the new application starts Branch from empty
        // state.
        freshApp();
    }

    @Test
    public void withoutLinkOpensMainScreenWhichSendsAStrangerToAccess() {
        // A launcher intent carries no link, so the main screen gets no deep link.
        Intent main = launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertNull(DeepLinkHelper.getDeepLink(main));

        // With no signed-in user, the main screen must send the user to access as a new task with
        // the stack cleared and no invite.
        Robolectric.buildActivity(BottomNavigationActivity.class, main).setup();
        Intent access = nextStartedActivity();
        assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, access.getFlags());
        assertNull(access.getStringExtra("inviteId"));
    }

    @Test
    public void invitationLinkOpensAccessWithInviteAndTeam() {
        // Branch resolves the invitation link to the invite id and team handed to the access
        // screen.
        Intent access = launch(view("https://example-event.app.link/inv1002"));
        assertEquals(AccessActivity.class.getName(), access.getComponent().getClassName());
        assertEquals("INV-1002", access.getStringExtra("inviteId"));
        assertEquals("blue", access.getStringExtra("team"));
    }

    @Test
    public void appLinkOpensMainScreenAtItsPlace() {
        // getAndConsumePathSegment returns the link's first path segment.
        Intent main = launch(view("example-event://host/info"));
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        // BottomNavigationActivityTest.appLinksOpenTheirTabOrScreen follows the link from here.
        assertEquals("info", DeepLinkHelper.getDeepLink(main).getAndConsumePathSegment());
    }

    @Test
    public void newLinkForTheRunningSplashIsReadOnTheNextStart() {
        // Kept as a controller so the same activity can receive a new intent later.
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, view("https://example-event.app.link/inv1001")).setup();
        assertEquals(AccessActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        // The app goes to the background; then a link opens it again on the splash (singleTask).
        splash.pause().stop();
        // The new intent reaches the running splash through newIntent and takes effect on restart
        // and resume, which then starts the main screen with the new link.
        splash.newIntent(view("example-event://host/gaming")).restart().resume();
        Intent main = nextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("gaming", DeepLinkHelper.getDeepLink(main).getAndConsumePathSegment());
    }

    /**
     * Adds the browsable category, as an intent from a browser link has.
     */
    private static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    /** Starts the splash with the intent and returns the activity it goes on to. */
    private static Intent launch(Intent intent) {
        Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return nextStartedActivity();
    }

    /** Waits for the Branch session and the splash's delay (the clock moves on) until an activity starts. */
    private static Intent nextStartedActivity() {
        // A one-element array lets the lambda hand out the intent it found.
        Intent[] next = new Intent[1];
        waitUntil("the next activity", () -> {
            // Each poll moves the looper clock by 100 ms and runs what is due, so delayed starts
            // fire. Reading from the application's shadow catches a start from any activity.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        return next[0];
    }
}
