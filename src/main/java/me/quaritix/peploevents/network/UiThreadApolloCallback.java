/*
 * Moves Apollo results, which arrive off the main thread, onto the UI thread of a given Activity
 * before subclasses handle them. Subclasses implement onResponseOnUiThread and the two-argument
 * onFailure. Failures first go through showErrorDialog when the flag is on, and the subclass
 * learns whether that ran. A 403 sends the user to AccessActivity with the back stack cleared.
 */
package me.quaritix.peploevents.network;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.exception.ApolloHttpException;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.activities.AccessActivity;

public abstract class UiThreadApolloCallback<T> extends ApolloCall.Callback<T> {

    private Activity mActivity;
    /**
     * Defaults to true, so the one-argument constructors always run the failure handling in
     * showErrorDialog.
     */
    private boolean mShowErrorDialog = true;

    public UiThreadApolloCallback(Activity activity) {
        this.mActivity = activity;
    }

    public UiThreadApolloCallback(Activity activity, boolean showErrorDialog) {
        this.mActivity = activity;
        this.mShowErrorDialog = showErrorDialog;
    }

    public UiThreadApolloCallback(Fragment fragment, boolean showErrorDialog) {
        // getActivity() is read once here, so the fragment must be attached when the callback is
        // created.
        this(fragment.getActivity(), showErrorDialog);
    }

    public UiThreadApolloCallback(Fragment fragment) {
        this(fragment.getActivity());
    }

    @Override
    public void onResponse(@Nonnull final Response<T> response) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onResponseOnUiThread(response);
            }
        });
    }

    @Override
    public void onFailure(@Nonnull final ApolloException e) {
        // Handed to the UI thread like onResponse, since subclasses touch views here too.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mShowErrorDialog) {
                    showErrorDialog(e);
                }
                // Runs even after a 403 has started AccessActivity, so subclasses still receive
                // the failure.
                onFailure(e, mShowErrorDialog);
            }
        });
    }

    public abstract void onResponseOnUiThread(@Nonnull Response<T> response);

    public abstract void onFailure(@Nonnull ApolloException e, boolean errorDialogShown);

    private void showErrorDialog(@Nonnull ApolloException e) {
        if (e instanceof ApolloHttpException) {
            ApolloHttpException apolloHttpException = (ApolloHttpException) e;
            // Only 403 takes this path; other HTTP codes and non-HTTP failures fall through to the
            // stack trace.
            if (apolloHttpException.code() == 403) {
                AccessActivity.startAndClearStack(mActivity);
                return;
            }
        }
        e.printStackTrace();
    }
}
