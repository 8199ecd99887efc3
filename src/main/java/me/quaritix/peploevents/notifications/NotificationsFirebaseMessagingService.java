/*
 * Turns each incoming Firebase data message into a tray notification on one channel. The title,
 * body and optional deep link are read from the message's data map, and the link is packed into an
 * intent for BottomNavigationActivity. A fresh id per message keeps notifications from replacing
 * each other. The static block creates the channel once, when the class is first loaded, before
 * any message is handled.
 */
package me.quaritix.peploevents.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import me.quaritix.peploevents.QuaritixEventsApplication;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.BottomNavigationActivity;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;
import me.quaritix.peploevents.utilities.StringUtils;

public class NotificationsFirebaseMessagingService extends FirebaseMessagingService {

    // Constants
    private static final String MAIN_CHANNEL_ID = "mainChannel";

    static {
        // Notification channels only exist from Android O on, so guard access with the SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Uses the application-wide context because no service instance exists yet while the
            // class is being initialised.
            Context application = QuaritixEventsApplication.getContext();
            NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mainChannel = new NotificationChannel(MAIN_CHANNEL_ID,
                    application.getString(R.string.notifications_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mainChannel);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> messageData = remoteMessage.getData();

        // A message without a title key shows the app name; a missing message key leaves the body
        // text null.
        String title = messageData.get("title");
        if (title == null) {
            title = getString(R.string.app_name);
        }

        String message = messageData.get("message");
        String deepLinkUrl = messageData.get("deepLink");

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, MAIN_CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_notifications_white_48dp)
                .setColor(ContextCompat.getColor(this, R.color.secondary))
                .setAutoCancel(true);

        // Null unless the deepLink value uses the app's own scheme.
        DeepLink deepLink = DeepLinkHelper.getDeepLink(deepLinkUrl);

        String linkText = messageData.get("link_text");
        String linkUrl = messageData.get("link_url");

        // An external link in link_url wins over deepLink, wrapped as a linkdetail deep link
        // carrying link_text and the URL.
        if (StringUtils.isValidString(linkUrl)) {
            deepLink = DeepLink.createShowLinkDeepLink(linkText, linkUrl);
        }

        Intent intent = new Intent(this, BottomNavigationActivity.class);
        // A service has no activity task of its own, so the activity starts in a new task, and any
        // existing task is cleared first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        if (deepLink != null) {
            DeepLinkHelper.putDeepLink(intent, deepLink);
        }

        // Use the current timestamp as ID so we can add more than one message in the Android notification tray
        int id = (int) System.currentTimeMillis();

        // Using the id as request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not overwrite the deep-link extra of an earlier notification. The cast keeps only
        // the low 32 bits of the time, and two messages in the same millisecond share one id and
        // one tray slot.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notificationBuilder.build());
    }
}
