/*
 * Obtains temporary AWS session credentials from Cognito identity by exchanging a user pool ID
 * token. getCredentialsProvider builds a new provider on each call and registers the token under
 * its user pool login key. getCredentials asks that provider for credentials synchronously and
 * turns any failure into a logged null. fetchCredentials runs the same lookup through
 * AWSCredentialsAsyncTask and reports the result to the handler on the main thread.
 * getCachedIdentityId returns the identity ID that the caching provider has stored on the device.
 */
package me.quaritix.peploevents.managers;

import android.content.Context;
import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;
import com.crashlytics.android.Crashlytics;

import java.util.HashMap;
import java.util.Map;

import me.quaritix.peploevents.QuaritixEventsApplication;

public class AWSCredentialsHelper {

    public static void fetchCredentials(String idToken, String userPoolId,
                                        @Nullable AWSCredentialsAsyncTask.AWSCredentialsAsyncTaskHandler handler) {
        AWSCredentialsAsyncTask task = new AWSCredentialsAsyncTask(idToken, userPoolId, handler);
        // Not on the serial executor: RegisterDeviceTask waits there for these credentials.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Blocks while the provider contacts Cognito, so it must not run on the main thread;
     * fetchCredentials is the asynchronous route. Any exception is reported to Crashlytics, and
     * the method returns null.
     */
    public static AWSSessionCredentials getCredentials(String idToken, String userPoolId) {
        CognitoCachingCredentialsProvider credentialsProvider = getCredentialsProvider(idToken, userPoolId);

        AWSSessionCredentials awsSessionCredentials = null;
        try {
            awsSessionCredentials = credentialsProvider.getCredentials();
        } catch (Exception e) {
            Crashlytics.getInstance();
            Crashlytics.logException(e);
        }
        return awsSessionCredentials;
    }

    /**
     * A provider is built only to read the identity ID it has cached on the device. The result is
     * null when nothing has been cached yet.
     */
    public static String getCachedIdentityId(String idToken, String userPoolId) {
        CognitoCachingCredentialsProvider credentialsProvider = getCredentialsProvider(idToken, userPoolId);

        return credentialsProvider.getCachedIdentityId();
    }

    public static CognitoCachingCredentialsProvider getCredentialsProvider(String idToken, String userPoolId) {
        Context context = QuaritixEventsApplication.getContext();

        String cognitoIdentiyPoolId = "eu-central-1:YOUR_IDENTITY_POOL_ID";
        String region = "eu-central-1";
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(context, cognitoIdentiyPoolId, Regions.EU_CENTRAL_1);

        Map<String, String> logins = new HashMap<String, String>();
        // The login key is "cognito-idp.eu-central-1.amazonaws.com/" followed by the user pool ID.
        // The region in it must match the Regions.EU_CENTRAL_1 passed to the provider above.
        String key = "cognito-idp." + region + ".amazonaws.com/" + userPoolId;
        logins.put(key, idToken);
        credentialsProvider.setLogins(logins);

        return credentialsProvider;
    }
}
