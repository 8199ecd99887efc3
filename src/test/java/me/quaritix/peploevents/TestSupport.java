package me.quaritix.peploevents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import me.quaritix.peploevents.activities.BottomNavigationActivity;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import stubhost.AndroidKeyStoreProvider;
import stubserver.CognitoIdp;
import stubserver.EventApi;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers the tests share: the stand-in server and a fresh app state, a signed-in user, finding
 * views by their text and waiting for background work.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** The first view under root whose text is the given text, or null. */
    public static View withText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (background threads post to it), or fails after 60 s. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Starts the stand-in server, gives the host the device key store it lacks, and drops the UserManager kept from an earlier test, whose user
     * pool holds that test's application context.
     */
    public static void freshApp() {
        StubServer.start();
        AndroidKeyStoreProvider.install();
        try {
            Field instance = UserManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs a new user up with the seed's first invite through the app's UserManager, confirms it
     * with the mailed code as the user would, and signs it in. Returns the e-mail once the push
     * registration the sign-in starts is done: it waits on the main looper for keys, so a test that
     * signs out or ends before it would leave it blocking AsyncTask's serial executor.
     */
    public static String signedInUser(String password) {
        String email = "user" + System.nanoTime() + "@example.com";
        assertNotException(signUp(email, password));

        final AtomicReference<Object> result = new AtomicReference<>();
        UserManager.getInstance().confirmSignUp(email, CognitoIdp.lastCode(email), new GenericHandler() {
            @Override
            public void onSuccess() {
                result.set(Boolean.TRUE);
            }

            @Override
            public void onFailure(Exception exception) {
                result.set(exception);
            }
        });
        waitUntil("confirmation", () -> result.get() != null);
        assertNotException(result.get());

        assertNotException(signIn(email, password));
        waitUntil("push registration", () -> EventApi.endpointArn(email) != null);
        return email;
    }

    /** Signs Ana Silva up with the seed's first invite through the app's UserManager; returns the user or the exception. */
    public static Object signUp(String email, String password) {
        final AtomicReference<Object> result = new AtomicReference<>();
        UserManager.getInstance().signUp(email, password, "Ana", "Silva", "INV-1001", "red",
                new UserManager.SignUpHandler() {
                    @Override
                    public void onSuccess(CognitoUser user, boolean confirmed) {
                        result.set(user);
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        result.set(exception);
                    }
                });
        waitUntil("sign-up", () -> result.get() != null);
        return result.get();
    }

    /** Signs in through the app's UserManager; returns the AWS keys or the exception. */
    public static Object signIn(String email, String password) {
        final AtomicReference<Object> result = new AtomicReference<>();
        UserManager.getInstance().signIn(email, password, new UserManager.AWSCredentialsHandler() {
            @Override
            public void onSuccess(CognitoUser user, AWSSessionCredentials credentials) {
                result.set(credentials);
            }

            @Override
            public void onFailure(Exception exception) {
                result.set(exception);
            }
        });
        waitUntil("sign-in", () -> result.get() != null);
        return result.get();
    }

    /** The message of the alert dialog on screen, or null when none is showing. */
    public static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Dismisses the alert dialog on screen and runs what that posts. */
    public static void dismissDialog() {
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the call on another thread while the main looper idles (for app calls that block on main-thread callbacks). */
    @SuppressWarnings("unchecked")
    public static <T> T offMainThread(Callable<T> call) {
        final AtomicReference<Object> result = new AtomicReference<>();
        new Thread(() -> {
            try {
                Object value = call.call();
                result.set(value == null ? NULL : value);
            } catch (Exception e) {
                result.set(e);
            }
        }).start();
        waitUntil("background call", () -> result.get() != null);
        assertNotException(result.get());
        return result.get() == NULL ? null : (T) result.get();
    }

    /**
     * Starts the main screen the way SplashActivity does (a cleared task, the app link if any) and
     * returns it, created and resumed.
     */
    public static BottomNavigationActivity mainScreen(DeepLink deepLink) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BottomNavigationActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        if (deepLink != null) {
            DeepLinkHelper.putDeepLink(intent, deepLink);
        }
        return Robolectric.buildActivity(BottomNavigationActivity.class, intent).setup().get();
    }

    /** The main screen's selected bottom navigation item. */
    public static int selectedTab(BottomNavigationActivity activity) {
        return ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).getSelectedItemId();
    }

    /** Waits for the next activity the given one starts; checks its class when one is given. */
    public static Intent startedActivity(Activity activity, Class<?> expected) {
        final AtomicReference<Intent> intent = new AtomicReference<>();
        waitUntil("a started activity", () -> {
            intent.set(shadowOf(activity).getNextStartedActivity());
            return intent.get() != null;
        });
        if (expected != null) {
            assertEquals(expected.getName(), intent.get().getComponent().getClassName());
        }
        return intent.get();
    }

    /** Clicks the list row holding the view: its nearest parent with a click listener. */
    public static void clickRow(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static final Object NULL = new Object();

    private static void assertNotException(Object result) {
        if (result instanceof Exception) {
            throw new AssertionError((Exception) result);
        }
    }
}
