/*
 * Checks that UserManager caches AWS session credentials until their expiry stamp passes. A second
 * call returns the same object. After the private expiry field is moved into the past, a call made
 * off the main thread fetches new keys, and the stub accounts map those keys back to the signed-in
 * email.
 */
package me.quaritix.peploevents.managers;

import com.amazonaws.auth.AWSSessionCredentials;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Date;

import me.quaritix.peploevents.TestSupport;
import stubserver.Accounts;

import static me.quaritix.peploevents.TestSupport.offMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void keysAreFetchedAgainOnceTheirThirtyMinutesHavePassed() throws Exception {
        String email = TestSupport.signedInUser("secret12");
        UserManager userManager = UserManager.getInstance();
        AWSSessionCredentials first = userManager.getAwsSessionCredentials();
        // assertSame rather than equals: the cached object itself must come back, which shows that
        // no second fetch happened.
        assertSame(first, userManager.getAwsSessionCredentials());

        // The stamp is taken with new Date(), a clock Robolectric does not drive, so the half hour
        // is passed by moving the stamp.
        Field expiry = UserManager.class.getDeclaredField("mCredentialsExpirationDate");
        expiry.setAccessible(true);
        // A stamp one second in the past already counts as expired. Because the field is found by
        // name through reflection, renaming it breaks this test with NoSuchFieldException.
        expiry.set(userManager, new Date(System.currentTimeMillis() - 1000));

        AWSSessionCredentials second = offMainThread(userManager::getAwsSessionCredentials);
        assertNotEquals(first.getAWSAccessKeyId(), second.getAWSAccessKeyId());
        assertEquals(email, Accounts.userForAccessKey(second.getAWSAccessKeyId()));
    }
}
