/*
 * Exercises the session detail screen opened from the planning tab. It covers speakers and
 * attachments, adding a session to and removing it from the user's planning, the revert when the
 * server refuses a change, and the speaker screen. Each test first calls openSession, which stores
 * the add and remove buttons in the fields that the test then reads. Planning changes are checked
 * both on screen and by querying the event API, so a change counts only once the server holds it.
 */
package me.quaritix.peploevents.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;

import me.quaritix.peploevents.EventMyPlanningByIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.models.ModelEvent;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static me.quaritix.peploevents.TestSupport.clickRow;
import static me.quaritix.peploevents.TestSupport.dialogMessage;
import static me.quaritix.peploevents.TestSupport.mainScreen;
import static me.quaritix.peploevents.TestSupport.offMainThread;
import static me.quaritix.peploevents.TestSupport.startedActivity;
import static me.quaritix.peploevents.TestSupport.waitUntil;
import static me.quaritix.peploevents.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** A session opened from the planning tab, against the stand-in event API. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SessionDetailActivityTest {

    /**
     * Set by openSession. JUnit makes a new instance for each test method, so these never carry
     * views over from another test.
     */
    private View add;
    private View remove;

    @Before
    public void setUp() {
        TestSupport.freshApp();
        TestSupport.signedInUser("secret12");
    }

    @Test
    public void showsSpeakersAndAttachmentsAndOpensAnAttachment() {
        SessionDetailActivity activity = openSession("Opening keynote");
        View root = activity.findViewById(android.R.id.content);
        waitUntil("details", () -> withText(root, "Keynote video") != null);
        assertNotNull(withText(root, "Laura Bianchi"));
        assertNotNull(withText(root, "Marco Rossi"));

        // Clicking an attachment row must start a plain view intent for the file's URL.
        clickRow(withText(root, "Keynote slides"));
        Intent view = startedActivity(activity, null);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/files/keynote.pdf", view.getDataString());
    }

    @Test
    public void addsToMyPlanningAndRemovesAfterConfirming() {
        SessionDetailActivity activity = openSession("Opening keynote");
        // Both the button swap and the server's planning state are awaited, so the test passes
        // only when the screen and the API agree.
        add.performClick();
        waitUntil("remove button", () -> remove.getVisibility() == View.VISIBLE && add.getVisibility() != View.VISIBLE);
        waitUntil("subscribed", () -> inMyPlanning("s1"));

        remove.performClick();
        // Removal asks first, and the message quotes the session title.
        assertEquals("Remover \"Opening keynote\" do seu programa?", dialogMessage());
        // Only the positive button of the latest dialog carries out the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("add button", () -> add.getVisibility() == View.VISIBLE);
        waitUntil("unsubscribed", () -> !inMyPlanning("s1"));
    }

    /** The server refuses a signed-out user's change (403): the button goes back and the access screen opens. */
    @Test
    public void aRefusedChangeIsReverted() {
        SessionDetailActivity activity = openSession("GraphQL in practice");
        // Signing out after the screen is open keeps the buttons in place but makes the server
        // refuse the change.
        UserManager.getInstance().signOut();
        add.performClick();
        // Shown at once: the server's refusal reaches the screen through the main looper, which has not run since the click.
        DataBindingUtil.findBinding(remove).executePendingBindings();
        // The button swaps before the answer comes back, and the refusal must undo that swap.
        assertEquals(View.VISIBLE, remove.getVisibility());
        // The refusal must also have started the access screen.
        startedActivity(activity, AccessActivity.class);
        waitUntil("reverted", () -> add.getVisibility() == View.VISIBLE && remove.getVisibility() != View.VISIBLE);
    }

    @Test
    public void speakerDetailShowsTheSpeakerAndOpensTheirLinks() {
        SessionDetailActivity activity = openSession("Opening keynote");
        View root = activity.findViewById(android.R.id.content);
        waitUntil("speakers", () -> withText(root, "Laura Bianchi") != null);
        clickRow(withText(root, "Laura Bianchi"));
        // The speaker screen is built from the intent the session screen started on the row click.
        SpeakerDetailActivity speaker = Robolectric.buildActivity(SpeakerDetailActivity.class,
                startedActivity(activity, SpeakerDetailActivity.class)).setup().get();
        View speakerRoot = speaker.findViewById(android.R.id.content);
        assertNotNull(withText(speakerRoot, "Laura builds Android apps and talks about testing them."));
        assertNotNull(withText(speakerRoot, "Website"));

        // The mail row must start a mailto view intent with the speaker's address.
        clickRow(withText(speakerRoot, "Mail"));
        assertEquals("mailto:laura@example.com", startedActivity(speaker, null).getDataString());
    }

    /** Opens the session from the main screen's planning tab and waits for its fetched details. */
    private SessionDetailActivity openSession(String title) {
        BottomNavigationActivity main = mainScreen(null);
        View mainRoot = main.findViewById(android.R.id.content);
        // The agenda loads asynchronously, so the title is awaited before it is clicked.
        waitUntil("agenda", () -> withText(mainRoot, title) != null);
        clickRow(withText(mainRoot, title));
        SessionDetailActivity activity = Robolectric.buildActivity(SessionDetailActivity.class,
                startedActivity(main, SessionDetailActivity.class)).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // Speakers come only with the details fetched on resume, which replace the shown session and its planning state.
        View speakers = withText(root, activity.getString(R.string.session_detail_speakers_title));
        waitUntil("details", speakers::isShown);
        // The buttons are found by label after the wait. Both exist in the view tree even while
        // one is hidden, because the tests read and toggle the visibility of each.
        add = withText(root, activity.getString(R.string.session_detail_add_to_my_planning_button));
        remove = withText(root, activity.getString(R.string.session_detail_remove_from_my_planning_button));
        return activity;
    }

    /**
     * Fetches the user's planning for the event and checks whether the session id is in it. The
     * query blocks on execute, so it runs through offMainThread.
     */
    private static boolean inMyPlanning(String sessionId) {
        EventMyPlanningByIdQuery.Data data = offMainThread(() -> QuaritixEventsApolloClient.getClient()
                .query(EventMyPlanningByIdQuery.builder().eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde").build()).execute().data());
        // findSession returns null when the id is absent, which gives false here.
        return new ModelEvent(data.event()).findSession(sessionId) != null;
    }
}
