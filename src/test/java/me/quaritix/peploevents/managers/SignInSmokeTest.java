package me.quaritix.peploevents.managers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import me.quaritix.peploevents.TestSupport;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SignInSmokeTest {
    @Before
    public void setUp() {
        TestSupport.freshApp();
    }

    @Test
    public void signsUpAndIn() {
        TestSupport.signedInUser("secret12");
        assertNotNull(UserManager.getInstance().getAwsSessionCredentials());
    }
}
