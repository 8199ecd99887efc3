package me.quaritix.peploevents.activities;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.time.Instant;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.SubscribeSessionMutation;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelQuiz;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.utilities.DeepLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static me.quaritix.peploevents.TestSupport.clickRow;
import static me.quaritix.peploevents.TestSupport.mainScreen;
import static me.quaritix.peploevents.TestSupport.offMainThread;
import static me.quaritix.peploevents.TestSupport.selectedTab;
import static me.quaritix.peploevents.TestSupport.startedActivity;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs and app links, against the stand-in event API (a tall screen, so whole lists show). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BottomNavigationActivityTest {

    @Before
    public void setUp() {
        // freshApp has to run first: it starts the server and clears the kept UserManager that
        // signedInUser then creates again.
        TestSupport.freshApp();
        TestSupport.signedInUser("secret12");
    }

    @Test
    public void planningTabShowsDaysAgendaWithInfographicAndOpensASession() {
        // With a null link the screen opens on its default tab, which this test looks up as
        // planningFragment.
        BottomNavigationActivity activity = mainScreen(null);
        View root = tab(activity, "planningFragment");
        // The agenda comes from a background fetch, so waitUntil idles the main looper until the
        // row is bound, and fails after 60 s.
        waitUntil("agenda", () -> withText(root, "GraphQL in practice") != null);
        // The day tabs sit in the activity's toolbar tab layout, outside the fragment's view, so
        // they are searched from the activity.
        View tabs = activity.findViewById(R.id.tablayout_toolbar);
        assertNotNull(withText(tabs, "Tue 8"));
        assertNotNull(withText(tabs, "Wed 9"));
        assertNotNull(withText(root, "Workshops"));
        assertNotNull(withText(root, "Opening keynote"));

        // clickRow climbs from the title text to the nearest parent that has a click listener,
        // which is the row.
        clickRow(withText(root, "Testing Android apps"));
        // The clicked row's ModelSession arrives as the "session" parcelable extra, and s2 is the
        // id the seed gives this title.
        assertEquals("s2", startedActivity(activity, SessionDetailActivity.class).<ModelSession>getParcelableExtra("session").getId());
    }

    @Test
    public void myPlanningTabListsTheSubscribedSessions() {
        // The subscriptions exist before the screen opens, so the first fetch of my planning
        // already includes them.
        subscribe("s2");
        subscribe("s4");
        BottomNavigationActivity activity = mainScreen(null);
        activity.findViewById(R.id.my_planning).performClick();
        View root = tab(activity, "myPlanningFragment");
        waitUntil("my planning", () -> withText(root, "Testing Android apps") != null && withText(root, "Push notifications") != null);
        // Sessions that are not subscribed must be absent, which shows the list is filtered rather
        // than being the whole agenda.
        assertNull(withText(root, "Opening keynote"));
        assertNull(withText(root, "Closing talk"));
    }

    @Test
    public void gamingTabListsQuizzesUnderTheirStateHeaderAndOpensAPlayableOne() {
        BottomNavigationActivity activity = mainScreen(null);
        activity.findViewById(R.id.gaming).performClick();
        View root = tab(activity, "gamingFragment");
        waitUntil("quizzes", () -> withText(root, "Final quiz") != null);
        assertNotNull(withText(root, activity.getString(R.string.quiz_list_header_open_title)));
        assertNotNull(withText(root, "GraphQL quiz"));

        // A null here also leaves the start queue empty before the next click, so startedActivity
        // then sees only the Keynote quiz's start.
        clickRow(withText(root, "Warm-up quiz"));
        assertNull("a closed quiz does not open", shadowOf(activity).getNextStartedActivity());
        clickRow(withText(root, "Keynote quiz"));
        assertEquals("q1", startedActivity(activity, QuizDetailActivity.class).<ModelQuiz>getParcelableExtra("quiz").getId());
    }

    @Test
    public void liveScoreLinkShowsTheRankingWithMyPlace() {
        // The gaming/livescore path selects the gaming tab and shows its ranking instead of the
        // quiz list.
        BottomNavigationActivity activity = mainScreen(new DeepLink("example-event://host/gaming/livescore"));
        View root = tab(activity, "gamingFragment");
        waitUntil("ranking", () -> withText(root, "Sara Conti") != null);
        assertNotNull(withText(root, "Anna Neri"));
        assertNotNull(withText(root, "Luca Gallo"));
        // The header row is the user's own score.
        assertNotNull(withText(((ViewGroup) activity.findViewById(R.id.ranking_recyclerView)).getChildAt(0), "0 pontos"));
        // The link also moves the bottom navigation selection, not only the content shown.
        assertEquals(R.id.gaming, selectedTab(activity));
    }

    @Test
    public void infoTabShowsTheEventAddressWifiAndFaqs() {
        BottomNavigationActivity activity = mainScreen(null);
        activity.findViewById(R.id.info).performClick();
        View root = tab(activity, "infoFragment");
        // The other texts are checked only after this one appears, since all of them come from the
        // same fetched event.
        waitUntil("about", () -> withText(root, "DevDays-Guest") != null);
        assertNotNull(withText(root, "Example Dev Days"));
        assertNotNull(withText(root, "Via Roma 10, 20121 Milano MI, Italia"));
        assertNotNull(withText(root, "welcome2024"));
        assertNotNull(withText(root, "Where do I collect my badge? At the desk in the entrance hall, from 8:30."));
        assertNotNull(withText(root, "Is lunch included? Yes, lunch is served in the garden on both days."));
    }

    @Test
    public void notificationsShowTimeAgoAndOpenTheirLinks() {
        BottomNavigationActivity activity = mainScreen(null);
        activity.findViewById(R.id.info).performClick();
        View root = tab(activity, "infoFragment");
        waitUntil("notifications", () -> withText(root, "Read the event guide.") != null);
        assertNotNull(withText(root, "Lunch is served in the garden."));
        // The notification's time is fixed at its seeded instant, so the expected text is worked
        // out from the current time. For example, ten days after that instant the days-ago format
        // is filled with 10.
        long days = Duration.between(Instant.parse("2024-10-08T12:00:00Z"), Instant.now()).toDays();
        assertNotNull(withText(root, String.format(activity.getString(R.string.pretty_time_days_ago), days)));

        // Guide is the notification's link title, and its row opens LinkDetailActivity with a
        // ModelLink extra.
        clickRow(withText(root, "Guide"));
        Intent link = startedActivity(activity, LinkDetailActivity.class);
        assertEquals("https://example.com/files/guide.pdf", link.<ModelLink>getParcelableExtra("link").getUrl());
    }

    @Test
    public void materialsLinkListsTheAttachmentsAndOpensOne() {
        BottomNavigationActivity activity = mainScreen(new DeepLink("example-event://host/materials"));
        View root = tab(activity, "materialsFragment");
        waitUntil("materials", () -> withText(root, "Welcome video") != null);
        clickRow(withText(root, "Event guide"));
        // Passing null skips the class check, because an attachment opens as an ACTION_VIEW intent
        // on its URL rather than as an activity of this app.
        Intent view = startedActivity(activity, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/files/guide.pdf", view.getDataString());
    }

    /** Each link takes its own branch of handleDeepLink: a tab, or a screen above the main one. */
    @Test
    public void appLinksOpenTheirTabOrScreen() {
        // Links ending in an id start a detail screen over the main one, while bare paths only
        // select a tab.
        Intent session = startedActivity(mainScreen(new DeepLink("example-event://host/planning/sessiondetail/s3")), SessionDetailActivity.class);
        assertEquals("s3", session.<ModelSession>getParcelableExtra("session").getId());
        assertEquals(R.id.my_planning, selectedTab(mainScreen(new DeepLink("example-event://host/myplanning"))));
        Intent quiz = startedActivity(mainScreen(new DeepLink("example-event://host/gaming/games/quizdetail/q2")), QuizDetailActivity.class);
        assertEquals("q2", quiz.<ModelQuiz>getParcelableExtra("quiz").getId());
        assertEquals(R.id.info, selectedTab(mainScreen(new DeepLink("example-event://host/info"))));
        // createShowLinkDeepLink builds a link that carries a title and a URL, and that link opens
        // LinkDetailActivity.
        Intent link = startedActivity(mainScreen(DeepLink.createShowLinkDeepLink("News", "https://example.org/news")), LinkDetailActivity.class);
        assertEquals("https://example.org/news", link.<ModelLink>getParcelableExtra("link").getUrl());
    }

    /** What is left of a link after its tab has taken it goes to no other tab visited later. */
    @Test
    public void aLinkLeftOverByItsTabIsNotAppliedToTheNextTab() {
        // s3 is subscribed so that it is listed in my planning, where the unused sessiondetail/s3
        // part of the link could otherwise match a row.
        subscribe("s3");
        BottomNavigationActivity activity = mainScreen(new DeepLink("example-event://host/info/sessiondetail/s3"));
        assertEquals(R.id.info, selectedTab(activity));
        activity.findViewById(R.id.my_planning).performClick();
        View root = tab(activity, "myPlanningFragment");
        // The tab acts on a link when a fetched event arrives, in the step that shows these rows.
        waitUntil("my planning", () -> withText(root, "GraphQL in practice") != null);
        // No detail screen has started after the my-planning rows show, so the leftover part of
        // the link was dropped.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Waits for both the fragment and its view, because the fragment can be found before its view
     * has been created.
     */
    private static View tab(BottomNavigationActivity activity, String tag) {
        waitUntil(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * The mutation call blocks on main-thread callbacks, so it runs through offMainThread while
     * the test thread idles the main looper.
     */
    private static void subscribe(String sessionId) {
        offMainThread(() -> QuaritixEventsApolloClient.getClient()
                .mutate(SubscribeSessionMutation.builder().sessionId(sessionId).build()).execute());
    }
}
