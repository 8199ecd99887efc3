package me.quaritix.peploevents.notifications;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.quaritix.peploevents.TestSupport;
import stubserver.EventApi;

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
}
