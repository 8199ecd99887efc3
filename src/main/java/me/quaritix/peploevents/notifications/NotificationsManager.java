/*
 * Registers the device for push notifications through Amazon SNS and remembers the token that
 * succeeded. registerDeviceToken starts a background task that fetches the current Firebase token
 * and creates an SNS platform endpoint with the signed-in user's AWS session credentials. The task
 * then reports the endpoint ARN to the backend through a GraphQL mutation. Back on the main
 * thread, the token is saved to private preferences and the listener is told the outcome.
 */
package me.quaritix.peploevents.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.google.firebase.iid.FirebaseInstanceId;

import me.quaritix.peploevents.AddSNSEndpointMutation;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.type.Platform;

public class NotificationsManager {

    // Constants
    private static final String NOTIFICATIONS_SETTINGS_FILE_NAME = "notifications_settings";
    private static final String NOTIFICATIONS_TOKEN = "notifications_token";

    // Singleton
    private static NotificationsManager sInstance;

    // Members
    private SharedPreferences notificationPreferences;

    /**
     * Created lazily on the first call; the context given then is used only to open the
     * preferences file, and contexts passed later are ignored.
     */
    public static NotificationsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NotificationsManager(context);
        }

        return sInstance;
    }

    private NotificationsManager(Context context) {
        notificationPreferences = context.getSharedPreferences(NOTIFICATIONS_SETTINGS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public void saveNotificationsToken(String token) {
        // commit writes synchronously, so the token is on disk before the listener runs.
        notificationPreferences.edit().putString(NOTIFICATIONS_TOKEN, token).commit();
    }

    public String getNotificationsToken() {
        // Returns an empty string until a registration has succeeded.
        return notificationPreferences.getString(NOTIFICATIONS_TOKEN, "");
    }

    public void registerDeviceToken(RegisterTokenListener listener) {
        RegisterDeviceTask registerDeviceTask = new RegisterDeviceTask(listener);
        registerDeviceTask.execute();
    }

    /**
     * Does blocking network work, so it is only called from the background task. Returns the SNS
     * result only when an endpoint ARN came back and the backend mutation ran without throwing;
     * any exception, or a null ARN, yields null.
     */
    private CreatePlatformEndpointResult createPlatformEndpoint(String registratedToken) {
        AWSSessionCredentials awsSessionCredentials = UserManager.getInstance().getAwsSessionCredentials();

        CreatePlatformEndpointRequest platformEndpointRequest = new CreatePlatformEndpointRequest();
        platformEndpointRequest.setToken(registratedToken);
        platformEndpointRequest.setPlatformApplicationArn("arn:aws:sns:eu-central-1:000000000000:app/GCM/YOUR_PLATFORM_APPLICATION");

        AmazonSNSClient snsClient = new AmazonSNSClient(awsSessionCredentials);

        // The client region matches the region named in the platform application ARN.
        Region region = Region.getRegion(Regions.EU_CENTRAL_1);
        snsClient.setRegion(region);

        try {
            CreatePlatformEndpointResult createEndpointResponse = snsClient.createPlatformEndpoint(platformEndpointRequest);
            String endpointARN = createEndpointResponse.getEndpointArn();
            if (endpointARN != null) {
                AddSNSEndpointMutation addSNSEndpointMutation = AddSNSEndpointMutation.builder()
                        .arn(endpointARN)
                        .platform(Platform.Android)
                        .build();
                QuaritixEventsApolloClient.getClient().mutate(addSNSEndpointMutation).execute();
                return createEndpointResponse;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Raw AsyncTask: doInBackground runs off the main thread and onPostExecute runs back on it,
     * with results handed over through these fields.
     */
    private class RegisterDeviceTask extends AsyncTask {

        // Members
        private RegisterTokenListener mListener;
        private CreatePlatformEndpointResult mResult;
        private String mToken;

        public RegisterDeviceTask(RegisterTokenListener listener) {
            mListener = listener;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Reads the token from Firebase directly rather than taking it from the caller.
            mToken = FirebaseInstanceId.getInstance().getToken();
            mResult = createPlatformEndpoint(mToken);
            return null;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // A null result from createPlatformEndpoint counts as failure. The token is saved only
            // on success, and a null listener is allowed.
            if (mResult != null) {
                saveNotificationsToken(mToken);
                if (mListener != null) {
                    mListener.onSuccess(mToken);
                }
            } else if (mListener != null) {
                mListener.onError();
            }
        }
    }

    public interface RegisterTokenListener {

        void onSuccess(String token);

        void onError();
    }
}
