/*
 * Feeds data-only RemoteMessages straight into
 * NotificationsFirebaseMessagingService.onMessageReceived and inspects the single notification
 * that is posted. The checks cover its title, its text and the BottomNavigationActivity intent
 * behind its content PendingIntent. The message's link fields decide what that intent carries: an
 * app link, a link-detail link when link_url is given, or no deep link when the value has no
 * scheme. The helpers deliver and posted build the service and read back exactly one notification.
 */
package me.quaritix.peploevents.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.BottomNavigationActivity;
import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationsFirebaseMessagingServiceTest {

    @Test
    public void messageBecomesNotificationOpeningItsAppLink() {
        Map<String, String> data = new HashMap<>();
        data.put("message", "Starts in 5 minutes");
        // The path planning/sessiondetail/s1 is expected to yield planning as its segment and s1
        // as the session id.
        data.put("deepLink", "example-event://host/planning/sessiondetail/s1");
        NotificationsFirebaseMessagingService service = deliver(data);

        Notification notification = posted(service);
        // No title key was sent, so the app name is expected as the title.
        assertEquals(service.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Starts in 5 minutes", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // getSavedIntent reads the intent that Robolectric recorded when the PendingIntent was
        // built.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(BottomNavigationActivity.class.getName(), intent.getComponent().getClassName());
        DeepLink deepLink = DeepLinkHelper.getDeepLink(intent);
        assertEquals("planning", deepLink.getAndConsumePathSegment());
        assertEquals("s1", deepLink.getSessionId());
    }

    @Test
    public void linkUrlOpensTheLinkDetailInstead() {
        Map<String, String> data = new HashMap<>();
        data.put("title", "News");
        // A deepLink is sent as well, but link_url takes precedence: the notification must open
        // the link detail with that URL and text.
        data.put("deepLink", "example-event://host/planning");
        data.put("link_text", "Read more");
        data.put("link_url", "https://example.org/news");
        NotificationsFirebaseMessagingService service = deliver(data);

        Notification notification = posted(service);
        assertEquals("News", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        DeepLink deepLink = DeepLinkHelper.getDeepLink(shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(DeepLink.LINK_DETAIL_PATH, deepLink.getAndConsumePathSegment());
        assertEquals("https://example.org/news", deepLink.getLink().getUrl());
        assertEquals("Read more", deepLink.getLink().getText());
    }

    @Test
    public void aLinkWithoutSchemeStillGivesTheNotificationWithoutALink() {
        Map<String, String> data = new HashMap<>();
        data.put("message", "See the agenda");
        // planning has no scheme, so it is not treated as an app link; the notification must still
        // be posted, only without a deep link.
        data.put("deepLink", "planning");
        NotificationsFirebaseMessagingService service = deliver(data);

        Notification notification = posted(service);
        assertEquals("See the agenda", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(DeepLinkHelper.getDeepLink(shadowOf(notification.contentIntent).getSavedIntent()));
    }

    private static NotificationsFirebaseMessagingService deliver(Map<String, String> data) {
        // create() runs the service's onCreate, and onMessageReceived is then called directly,
        // with no messaging connection involved.
        NotificationsFirebaseMessagingService service = Robolectric.buildService(NotificationsFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        return service;
    }

    private static Notification posted(Context context) {
        List<Notification> notifications = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is required, so a message that posts twice or not at all fails
        // here. Robolectric gives each test a fresh application, so no notification carries over
        // between tests.
        assertEquals(1, notifications.size());
        return notifications.get(0);
    }
}
