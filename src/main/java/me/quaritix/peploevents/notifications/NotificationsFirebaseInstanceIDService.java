/*
 * Runs when Firebase issues a new instance token and asks the shared NotificationsManager to
 * register the device in the background; the manager fetches the token itself, and success and
 * failure are both ignored here.
 */
package me.quaritix.peploevents.notifications;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class NotificationsFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // Register the newly generated token
        NotificationsManager notificationsManager = NotificationsManager.getInstance(getApplicationContext());
        notificationsManager.registerDeviceToken(new NotificationsManager.RegisterTokenListener() {
            @Override
            public void onSuccess(String token) {
                // Do nothing
            }

            @Override
            public void onError() {
                // Do nothing
            }
        });
    }
}
