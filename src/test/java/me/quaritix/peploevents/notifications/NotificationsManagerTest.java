package me.quaritix.peploevents.notifications;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.quaritix.peploevents.TestSupport;
import stubserver.EventApi;

import static me.quaritix.peploevents.TestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NotificationsManagerTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void signInRegistersThePushEndpointWithTheEventApi() {
        // signedInUser waits for the addSNSEndpoint mutation to reach the event API.
        String email = TestSupport.signedInUser("secret12");
        assertTrue(EventApi.endpointArn(email).startsWith("arn:aws:sns:eu-central-1:000000000000:endpoint/GCM/YOUR_PLATFORM_APPLICATION/"));
    }

    /**
     * In a new process (no keys in memory, the Cognito session cached) a new push token is
     * registered again: SNS endpoint, then addSNSEndpoint.
     */
    @Test
    public void tokenRefreshRegistersTheNewToken() {
        String email = TestSupport.signedInUser("secret12");
        String first = EventApi.endpointArn(email);
        // The push host issues a new token: the instance id stand-in forgets the old one.
        RuntimeEnvironment.getApplication().getSharedPreferences("stand_in_firebase_instance_id", Context.MODE_PRIVATE)
                .edit().clear().commit();
        TestSupport.freshApp();

        Robolectric.buildService(NotificationsFirebaseInstanceIDService.class).create().get().onTokenRefresh();
        waitUntil("new endpoint", () -> !first.equals(EventApi.endpointArn(email)));
    }
}
