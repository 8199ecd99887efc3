/*
 * Fetches Cognito session credentials off the main thread and passes them to an optional handler.
 * doInBackground stores the result of AWSCredentialsHelper.getCredentials in a field.
 * onPostExecute then runs on the main thread and hands that field to the handler. Like any
 * AsyncTask, an instance can execute only once.
 */
package me.quaritix.peploevents.managers;

import android.os.AsyncTask;
import android.support.annotation.Nullable;

import com.amazonaws.auth.AWSSessionCredentials;

public class AWSCredentialsAsyncTask extends AsyncTask {
    private AWSSessionCredentials mAwsSessionCredentials;
    private String mIdToken;
    private String mUserPoolId;
    private AWSCredentialsAsyncTaskHandler mAwsCredentialsAsyncTaskHandler;

    public AWSCredentialsAsyncTask(String idToken, String userPoolId,
                                   @Nullable AWSCredentialsAsyncTaskHandler awsCredentialsAsyncTaskHandler) {
        mIdToken = idToken;
        mUserPoolId = userPoolId;
        mAwsCredentialsAsyncTaskHandler = awsCredentialsAsyncTaskHandler;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The result is kept in a field rather than returned. AsyncTask makes this write visible
        // to onPostExecute, and the value is null when getCredentials caught a failure.
        mAwsSessionCredentials = AWSCredentialsHelper.getCredentials(mIdToken, mUserPoolId);
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (mAwsCredentialsAsyncTaskHandler != null) {
            // Runs on the main thread. With a null handler, the fetched credentials are simply
            // discarded.
            mAwsCredentialsAsyncTaskHandler.onFinish(mAwsSessionCredentials);
        }
    }

    public interface AWSCredentialsAsyncTaskHandler {
        void onFinish(AWSSessionCredentials credentials);
    }
}
