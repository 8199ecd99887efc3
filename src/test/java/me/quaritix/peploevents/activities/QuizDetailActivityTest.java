/*
 * Follows a quiz from the gaming tab to its web page and back. The test plays the web engine's
 * part itself: it fetches the quiz page and its finish link over HTTP with redirects turned off.
 * It then hands the redirect target to the web view's client as a page start. The app must answer
 * that link with a badge dialog and a new main screen on the gaming tab, whose ranking shows the
 * updated score.
 */
package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static me.quaritix.peploevents.TestSupport.clickRow;
import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.dismissDialog;
import static me.quaritix.peploevents.TestSupport.mainScreen;
import static me.quaritix.peploevents.TestSupport.offMainThread;
import static me.quaritix.peploevents.TestSupport.selectedTab;
import static me.quaritix.peploevents.TestSupport.startedActivity;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class QuizDetailActivityTest {

    @Before
    public void setUp() {
        TestSupport.freshApp();
        TestSupport.signedInUser("secret12");
    }

    /**
     * The quiz page opens with the user's names; finishing it on the server redirects to an app
     * link, which (as the web view reports it to the fragment's client) shows the new badge and
     * returns to the gaming tab's ranking, whose header shows the user's new score.
     */
    @Test
    public void finishingAQuizShowsTheNewBadgeAndReturnsToGaming() throws Exception {
        BottomNavigationActivity main = mainScreen(null);
        main.findViewById(R.id.gaming).performClick();
        View mainRoot = main.findViewById(android.R.id.content);
        // The quiz list loads asynchronously, so the row is awaited before it is clicked.
        waitUntil("quizzes", () -> withText(mainRoot, "Keynote quiz") != null);
        clickRow(withText(mainRoot, "Keynote quiz"));
        // The quiz screen is built from the intent the main screen started, so it receives
        // whatever extras the row click put there.
        QuizDetailActivity activity = Robolectric.buildActivity(QuizDetailActivity.class,
                startedActivity(main, QuizDetailActivity.class)).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The URL the screen loads must carry the user's given and family names as query
        // parameters.
        String page = "https://graphql-api.example/quiz/q1?given_name=Ana&family_name=Silva";
        waitUntil("quiz page", () -> page.equals(shadowOf(webView).getLastLoadedUrl()));

        // The web engine's part: it loads the page and follows its finish link, which redirects.
        String html = offMainThread(() -> read(open(page)));
        assertTrue(html.contains("Ana Silva"));
        // The first href in the page is taken as the finish link. Its escaped ampersands are
        // turned back into plain ones, and it is resolved against the page URL, so a relative link
        // also works.
        Matcher finish = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
        assertTrue(finish.find());
        HttpURLConnection redirect = offMainThread(() -> open(new URL(new URL(page), finish.group(1).replace("&amp;", "&")).toString()));
        // open does not follow redirects, so the 302 and its Location header stay readable.
        assertEquals(302, redirect.getResponseCode());
        // The Location header is passed on as the URL the web view would start loading, which is
        // how the fragment's client sees the app link.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, redirect.getHeaderField("Location"), null);

        waitUntil("badge dialog", () -> dialogMessage() != null);
        assertEquals("Parabéns! Ganhou o badge \"Early bird\".", dialogMessage());
        dismissDialog();
        // Dismissing the dialog must have made the quiz screen start the main screen. Building the
        // main screen from that intent checks that the gaming tab is selected.
        Intent back = startedActivity(activity, BottomNavigationActivity.class);
        BottomNavigationActivity gaming = Robolectric.buildActivity(BottomNavigationActivity.class, back).setup().get();
        assertEquals(R.id.gaming, selectedTab(gaming));
        ViewGroup ranking = gaming.findViewById(R.id.ranking_recyclerView);
        // The ranking fills asynchronously, and its first row is expected to hold the user's
        // score.
        waitUntil("my score", () -> ranking.getChildCount() > 0 && withText(ranking.getChildAt(0), "30 pontos") != null);
    }

    /**
     * Redirects are turned off for this connection only. getResponseCode sends the request at
     * once, so callers get a connection that has already been answered.
     */
    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.getResponseCode();
        return connection;
    }

    /**
     * Reads the whole body, decodes it as UTF-8 whatever the platform default is, and closes the
     * stream.
     */
    private static String read(HttpURLConnection connection) throws Exception {
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
