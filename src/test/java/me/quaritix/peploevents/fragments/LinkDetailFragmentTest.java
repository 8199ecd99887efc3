/*
 * Opens LinkDetailActivity with a ModelLink extra and plays the web engine's part by hand through
 * the WebView's client. The link's URL must be loaded, and a LoadingProgressDialog must show
 * between page start and page finish. A page start on an app-scheme URL must start
 * BottomNavigationActivity carrying that deep link.
 */
package me.quaritix.peploevents.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.activities.BottomNavigationActivity;
import me.quaritix.peploevents.activities.LinkDetailActivity;
import me.quaritix.peploevents.custom.views.LoadingProgressDialog;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LinkDetailFragmentTest {

    /** The page loads under the loading dialog; a page that turns out to be an app link goes to the main screen. */
    @Test
    public void pageLoadsUnderTheLoadingDialogAndAppLinksGoToTheMainScreen() {
        // The URL put in the link extra is the one the WebView must have loaded, as checked below.
        Intent intent = new Intent().putExtra("link", new ModelLink("News", "https://example.org/news"));
        LinkDetailActivity activity = Robolectric.buildActivity(LinkDetailActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://example.org/news", shadowOf(webView).getLastLoadedUrl());

        // The web engine's part: it reports the page's start and finish.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, "https://example.org/news", null);
        // getLatestDialog gives the most recently shown dialog, which ties the loading dialog to
        // the page start just reported.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingProgressDialog);
        assertTrue(loading.isShowing());
        client.onPageFinished(webView, "https://example.org/news");
        // Finishing the page must hide that same dialog object.
        assertFalse(loading.isShowing());

        // No onPageFinished follows this start: an app-scheme URL is expected to open the main
        // screen straight from the start event.
        client.onPageStarted(webView, "example-event://host/planning", null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(BottomNavigationActivity.class.getName(), main.getComponent().getClassName());
        // The deep link attached to the intent must yield planning, which is the path of the app
        // URL above.
        assertEquals("planning", DeepLinkHelper.getDeepLink(main).getAndConsumePathSegment());
    }
}
