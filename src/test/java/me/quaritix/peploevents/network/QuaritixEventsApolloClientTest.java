/*
 * Runs the event API's rules end to end through QuaritixEventsApolloClient, each test starting
 * from a fresh app with a user signed in. Session subscriptions shape the personal planning and
 * the isMy flags, and finishing a quiz changes the ranking. An unsigned request gets HTTP 403, the
 * request signer covers the headers it adds, and DateTypeAdapter decodes correctly under
 * concurrent use. Network calls run through offMainThread, and the helpers ranking and myPlanning
 * wrap the two read queries into models.
 */
package me.quaritix.peploevents.network;

import com.amazonaws.auth.BasicSessionCredentials;
import com.apollographql.apollo.exception.ApolloHttpException;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import me.quaritix.peploevents.EventByIdQuery;
import me.quaritix.peploevents.EventMyPlanningByIdQuery;
import me.quaritix.peploevents.RankingByEventIdQuery;
import me.quaritix.peploevents.SubscribeSessionMutation;
import me.quaritix.peploevents.TestSupport;
import me.quaritix.peploevents.UnsubscribeSessionMutation;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.models.ModelEvent;
import me.quaritix.peploevents.models.ModelPlanning;
import me.quaritix.peploevents.models.ModelRanking;
import me.quaritix.peploevents.models.ModelUserScore;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static me.quaritix.peploevents.TestSupport.offMainThread;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The event API's rules, through the app's own Apollo client (signed as the signed-in user). */
@RunWith(RobolectricTestRunner.class)
public class QuaritixEventsApolloClientTest {

    /**
     * Every query here targets this event, and the counts and scores asserted below are the ones
     * expected for it.
     */
    private static final String EVENT_ID = "b2406b92-6f64-4d15-8f67-115eeecb9dde";

    @Before
    public void setUp() {
        TestSupport.freshApp();
        TestSupport.signedInUser("secret12");
    }

    @Test
    public void mySessionsAreTheSubscribedOnesDayByDay() {
        offMainThread(() -> QuaritixEventsApolloClient.getClient().mutate(SubscribeSessionMutation.builder().sessionId("s2").build()).execute());
        offMainThread(() -> QuaritixEventsApolloClient.getClient().mutate(SubscribeSessionMutation.builder().sessionId("s5").build()).execute());
        // s2 and s5 are subscribed and then s5 is unsubscribed, so only s2 should remain; this
        // checks that unsubscribing actually removes a subscription.
        offMainThread(() -> QuaritixEventsApolloClient.getClient().mutate(UnsubscribeSessionMutation.builder().sessionId("s5").build()).execute());

        List<ModelPlanning> days = myPlanning().getPlannings();
        // Two planning days are expected, and the second has no agendas, so a day with nothing
        // subscribed still appears, empty.
        assertEquals(2, days.size());
        assertEquals(1, days.get(0).getAgendas().size());
        assertEquals("s2", days.get(0).getAgendas().get(0).getSessions().get(0).getId());
        assertTrue(days.get(1).getAgendas().isEmpty());
        ModelEvent event = new ModelEvent(offMainThread(() -> QuaritixEventsApolloClient.getClient()
                .query(EventByIdQuery.builder().eventId(EVENT_ID).build()).execute()).data().event());
        // The full event query must report the same subscriptions through each session's isMy
        // flag.
        assertTrue(event.findSession("s2").isMy());
        assertFalse(event.findSession("s5").isMy());
    }

    /** Finishing a quiz adds its score; everyone is ordered by score and `me` holds the caller's place. */
    @Test
    public void rankingOrdersEveryoneByScoreWithMyPlace() {
        // Before any quiz is finished, the caller's score is 0.
        assertEquals(0.0, ranking().getMyScore().getScore(), 0);
        assertEquals(302, (int) offMainThread(() -> {
            URL finish = new URL("https://graphql-api.example/quiz/q2/finish?given_name=Ana&family_name=Silva");
            HttpURLConnection connection = (HttpURLConnection) finish.openConnection();
            // Redirects are not followed, so the 302 returned by the finish endpoint itself is
            // read rather than the page it points to.
            connection.setInstanceFollowRedirects(false);
            return connection.getResponseCode();
        }));

        ModelRanking ranking = ranking();
        ModelUserScore me = ranking.getMyScore();
        assertTrue(me.isMe());
        assertEquals("Ana Silva", me.getDisplayName());
        // Finishing quiz q2 is expected to be worth 20 points.
        assertEquals(20.0, me.getScore(), 0);
        int higher = 0;
        ModelUserScore previous = null;
        for (ModelUserScore score : ranking.getUsersScore()) {
            higher += score.getScore() > me.getScore() ? 1 : 0;
            if (previous != null) {
                assertTrue(previous.getScore() >= score.getScore());
                // Scores must never rise down the list, and two neighbouring rows share a position
                // exactly when their scores are equal, so a tie never splits a rank and different
                // scores never share one.
                assertEquals(previous.getScore().equals(score.getScore()), previous.getPosition() == score.getPosition());
            }
            previous = score;
        }
        assertEquals(higher + 1, me.getPosition());
        // The first entry holds the top score, which is 60 for this event.
        assertEquals(60.0, ranking.getUsersScore().get(0).getScore(), 0);
    }

    @Test
    public void anUnsignedRequestIsRefusedWith403() {
        // After signOut there are no credentials to sign with, so the next request goes out
        // unsigned.
        UserManager.getInstance().signOut();
        Integer code = offMainThread(() -> {
            try {
                QuaritixEventsApolloClient.getClient().query(RankingByEventIdQuery.builder().eventId(EVENT_ID).build()).execute();
                // Reaching this line means the query succeeded. The null returned then fails below
                // with a NullPointerException on unboxing rather than with an assertion message.
                return null;
            } catch (ApolloHttpException e) {
                return e.code();
            }
        });
        assertEquals(403, (int) code);
    }

    /** The date and session token that the signer adds are among the headers it signs. */
    @Test
    public void signingCoversTheDateAndSessionTokenHeaders() {
        Request request = new Request.Builder().url("https://graphql-api.example/prod/f8/api/graphql")
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build();
        // Fixed credentials are enough here because only the SignedHeaders list is checked, not
        // the signature value.
        String authorization = QuaritixRequest.signRequest(request, new BasicSessionCredentials("AKID", "secret", "token"))
                .header("Authorization");
        // Under SigV4 the signed header names are lowercased, sorted and joined by semicolons. The
        // trailing comma anchors the end of the list, so an extra signed header also fails this
        // check.
        assertTrue(authorization, authorization.contains("SignedHeaders=host;x-amz-date;x-amz-security-token,"));
    }

    /** Responses decoded on several threads at once each get their own dates right. */
    @Test
    public void datesDecodedOnSeveralThreadsAtOnceStayRight() throws Exception {
        // One adapter instance is shared by all four threads, which is exactly the case under
        // test.
        DateTypeAdapter adapter = new DateTypeAdapter();
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<Boolean>> results = new ArrayList<>();
        // The four days 10 to 13 give one task each. Each task decodes its own value 2000 times
        // and compares the result with java.time's parse, so parser state leaking between threads
        // shows up as a wrong time.
        for (int day = 10; day < 14; day++) {
            String value = "2018-05-" + day + "T09:30:00.000Z";
            long expected = Instant.parse(value).toEpochMilli();
            results.add(threads.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    if (adapter.decode(value).getTime() != expected) {
                        return false;
                    }
                }
                return true;
            }));
        }
        for (Future<Boolean> result : results) {
            // get rethrows a failure inside a task wrapped in an ExecutionException, which fails
            // the test.
            assertTrue(result.get());
        }
        threads.shutdown();
    }

    /**
     * Queries the ranking afresh on each call, so its scores reflect the calls made earlier in the
     * same test.
     */
    private static ModelRanking ranking() {
        return new ModelRanking(offMainThread(() -> QuaritixEventsApolloClient.getClient()
                .query(RankingByEventIdQuery.builder().eventId(EVENT_ID).build()).execute()).data().ranking());
    }

    /**
     * Uses the planning query, whose result the first test expects to hold only the sessions the
     * caller has subscribed to, grouped by day.
     */
    private static ModelEvent myPlanning() {
        return new ModelEvent(offMainThread(() -> QuaritixEventsApolloClient.getClient()
                .query(EventMyPlanningByIdQuery.builder().eventId(EVENT_ID).build()).execute()).data().event());
    }
}
