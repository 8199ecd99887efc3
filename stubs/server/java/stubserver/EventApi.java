/*
 * Stand-in for the event API (https://graphql-api.example/prod/f8/api/graphql) and its quiz pages,
 * not the real service. It runs the app's own GraphQL documents with graphql-java against the
 * schema kept with the server (class-path resource graphql/schema.graphqls) over in-memory data
 * seeded from seed.json. The caller is the user whose access key signed the request (SigV4
 * "Credential=<key>/..."); an unsigned request or an unknown key answers HTTP 403.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.schema.Coercing;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's GraphQL calls and quiz web pages from seed data that is loaded once when the
 * class initialises. seed() swaps room, speaker and session ids for the objects they name, so
 * fetchers can return the nested maps as they stand. A signed POST first passes caller(), which
 * adds a User to the shared USERS map, and then runs with the user name in the GraphQL context,
 * where user(env) looks it up; the per-user fetchers rely on that step having run. Query fetchers
 * answer only for EVENT_ID and give null or an empty list for any other event. The quiz finish
 * page finds its User by given and family name among the users already in USERS, so a participant
 * must have made a signed call first. It adds an open quiz's score only once, and badges,
 * Quiz.done and ranking then reflect it. Ranking counts the higher scores, so scores 30, 20 and 20
 * get positions 1, 2 and 2.
 */
public final class EventApi implements HttpHandler {

    static final String EVENT_ID = "b2406b92-6f64-4d15-8f67-115eeecb9dde";
    /** The app link a finished quiz redirects to; QuizDetailFragment ends on it (gaming, live score tab). */
    static final String QUIZ_DONE_LINK = "example-event://host/gaming/livescore";

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final Pattern CREDENTIAL = Pattern.compile("Credential=([^/,\\s]+)/");
    private static final Map<String, Map<String, Object>> SESSIONS = new HashMap<>();
    private static final Map<String, Object> SEED = seed();
    /** Per-user state by user name, for every user who has called the API. */
    private static final Map<String, User> USERS = new LinkedHashMap<>();

    private final GraphQL graphQL = graphQL();

    /** What one user did: subscribed sessions, quizzes finished, score (guarded by USERS), push endpoint. */
    private static final class User {
        final Set<String> sessions = ConcurrentHashMap.newKeySet();
        final Set<String> quizzes = ConcurrentHashMap.newKeySet();
        double score;
        volatile String endpointArn;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/prod/f8/api/graphql") && exchange.getRequestMethod().equals("POST")) {
            graphql(exchange);
        } else if (path.startsWith("/quiz/")) {
            quizPage(exchange, path.split("/"));
        } else {
            StubServer.send(exchange, 404, "text/plain", "not found");
        }
    }

    /** True if the seed holds this invite (sign-up's pre-check); a typed invite comes without a team. */
    public static boolean hasInvite(String inviteId, String team) {
        for (Map<String, Object> invite : list(SEED, "invites")) {
            if (Objects.equals(invite.get("inviteId"), inviteId) && (team == null || Objects.equals(invite.get("team"), team))) {
                return true;
            }
        }
        return false;
    }

    /** The invite behind an invitation link as {inviteId, team}, or null for any other URL. */
    public static Map<String, String> inviteForLink(String url) {
        for (Map<String, Object> invite : list(SEED, "invites")) {
            if (Objects.equals(invite.get("link"), url)) {
                return Map.of("inviteId", (String) invite.get("inviteId"), "team", (String) invite.get("team"));
            }
        }
        return null;
    }

    /** The push endpoint the user registered with addSNSEndpoint, or null. */
    public static String endpointArn(String username) {
        synchronized (USERS) {
            User user = USERS.get(username);
            return user == null ? null : user.endpointArn;
        }
    }

    private void graphql(HttpExchange exchange) throws IOException {
        String username = caller(exchange.getRequestHeaders().getFirst("Authorization"));
        if (username == null) {
            StubServer.send(exchange, 403, "application/json", "{\"message\":\"Forbidden\"}");
            return;
        }
        Map<String, Object> request = JSON.readValue(StubServer.body(exchange), Map.class);
        Map<String, Object> variables = (Map<String, Object>) request.get("variables");
        ExecutionResult result = graphQL.execute(ExecutionInput.newExecutionInput()
                .query((String) request.get("query"))
                .variables(variables == null ? Map.of() : variables)
                .graphQLContext(Map.of("user", username)));
        StubServer.send(exchange, 200, "application/json", JSON.writeValueAsString(result.toSpecification()));
    }

    /** The user whose access key signed the request, or null when unsigned or unknown. */
    private static String caller(String authorization) {
        Matcher matcher = CREDENTIAL.matcher(String.valueOf(authorization));
        String username = matcher.find() ? Accounts.userForAccessKey(matcher.group(1)) : null;
        if (username != null) {
            synchronized (USERS) {
                USERS.computeIfAbsent(username, u -> new User());
            }
        }
        return username;
    }

    private static GraphQL graphQL() {
        InputStreamReader schema = new InputStreamReader(resource("graphql/schema.graphqls"), StandardCharsets.UTF_8);
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .scalar(GraphQLScalarType.newScalar().name("DateTime").coercing(new DateTime()).build())
                .type("Query", type -> type
                        .dataFetcher("event", env -> ours(env) ? SEED.get("event") : null)
                        .dataFetcher("session", env -> SESSIONS.get(env.<String>getArgument("sessionId")))
                        .dataFetcher("badges", env -> ours(env) ? badges(user(env)) : List.of())
                        .dataFetcher("attachments", env -> ours(env) ? SEED.get("attachments") : List.of())
                        .dataFetcher("quizzes", env -> ours(env) ? SEED.get("quizzes") : List.of())
                        .dataFetcher("notifications", env -> ours(env) ? SEED.get("notifications") : List.of())
                        .dataFetcher("ranking", env -> ours(env) ? ranking(env.getGraphQlContext().get("user")) : null))
                .type("Mutation", type -> type
                        .dataFetcher("subscribeSession", env -> subscribe(env, true))
                        .dataFetcher("unsubscribeSession", env -> subscribe(env, false))
                        .dataFetcher("addSNSEndpoint", env -> {
                            user(env).endpointArn = env.getArgument("arn");
                            return true;
                        }))
                // The same Event.planning field serves both plannings: my planning keeps only the
                // sessions the user subscribed, day by day.
                .type("Event", type -> type.dataFetcher("planning", env ->
                        "EventMyPlanningById".equals(env.getOperationDefinition().getName())
                                ? myPlanning(user(env)) : eventPlanning()))
                .type("Session", type -> type.dataFetcher("my", env ->
                        user(env).sessions.contains(((Map<?, ?>) env.getSource()).get("id"))))
                .type("Quiz", type -> type.dataFetcher("done", env ->
                        user(env).quizzes.contains(((Map<?, ?>) env.getSource()).get("id"))))
                .build();
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(schema), wiring)).build();
    }

    private static boolean ours(DataFetchingEnvironment env) {
        return EVENT_ID.equals(env.getArgument("eventId"));
    }

    private static User user(DataFetchingEnvironment env) {
        synchronized (USERS) {
            return USERS.get(env.getGraphQlContext().<String>get("user"));
        }
    }

    private static boolean subscribe(DataFetchingEnvironment env, boolean subscribe) {
        String sessionId = env.getArgument("sessionId");
        if (!SESSIONS.containsKey(sessionId)) {
            throw new IllegalArgumentException("no session " + sessionId);
        }
        if (subscribe) {
            user(env).sessions.add(sessionId);
        } else {
            user(env).sessions.remove(sessionId);
        }
        return true;
    }

    private static List<Map<String, Object>> eventPlanning() {
        return list((Map<String, Object>) SEED.get("event"), "planning");
    }

    private static List<Map<String, Object>> myPlanning(User user) {
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map<String, Object> day : eventPlanning()) {
            List<Map<String, Object>> agenda = new ArrayList<>();
            for (Map<String, Object> slot : list(day, "agenda")) {
                List<Map<String, Object>> sessions = new ArrayList<>();
                for (Map<String, Object> session : list(slot, "sessions")) {
                    if (user.sessions.contains(session.get("id"))) {
                        sessions.add(session);
                    }
                }
                if (!sessions.isEmpty()) {
                    Map<String, Object> mySlot = new HashMap<>(slot);
                    mySlot.put("sessions", sessions);
                    agenda.add(mySlot);
                }
            }
            Map<String, Object> myDay = new HashMap<>(day);
            myDay.put("agenda", agenda);
            days.add(myDay);
        }
        return days;
    }

    /** The badges of the quizzes the user finished, in seed order. */
    private static List<Map<String, Object>> badges(User user) {
        Set<Object> earned = new HashSet<>();
        for (Map<String, Object> quiz : list(SEED, "quizzes")) {
            if (user.quizzes.contains(quiz.get("id"))) {
                earned.add(quiz.get("badge"));
            }
        }
        List<Map<String, Object>> badges = new ArrayList<>();
        for (Map<String, Object> badge : list(SEED, "badges")) {
            if (earned.contains(badge.get("id"))) {
                badges.add(badge);
            }
        }
        return badges;
    }

    /** Everyone's score (seeded participants and users), best first; equal scores share a position. */
    private static Map<String, Object> ranking(String me) {
        List<Map<String, Object>> scores = new ArrayList<>();
        for (Map<String, Object> participant : list(SEED, "participants")) {
            scores.add(score((String) participant.get("id"), (String) participant.get("displayName"),
                    ((Number) participant.get("score")).doubleValue(), false));
        }
        synchronized (USERS) {
            for (Map.Entry<String, User> user : USERS.entrySet()) {
                scores.add(score(user.getKey(), displayName(user.getKey()), user.getValue().score, user.getKey().equals(me)));
            }
        }
        scores.sort((a, b) -> Double.compare((double) b.get("score"), (double) a.get("score")));
        Map<String, Object> ranking = new HashMap<>();
        for (Map<String, Object> score : scores) {
            int position = 1;
            for (Map<String, Object> other : scores) {
                position += (double) other.get("score") > (double) score.get("score") ? 1 : 0;
            }
            score.put("position", position);
            if ((boolean) score.get("me")) {
                ranking.put("myScore", score);
            }
        }
        ranking.put("usersScore", scores);
        return ranking;
    }

    private static Map<String, Object> score(String id, String displayName, double score, boolean me) {
        Map<String, Object> userScore = new HashMap<>();
        userScore.put("id", id);
        userScore.put("displayName", displayName);
        userScore.put("score", score);
        userScore.put("me", me);
        return userScore;
    }

    private static String displayName(String username) {
        Map<String, String> attributes = Accounts.attributes(username);
        return (attributes.getOrDefault("given_name", "") + " " + attributes.getOrDefault("family_name", "")).trim();
    }

    /**
     * GET /quiz/<id>?given_name=..&family_name=.. shows the quiz; its form sends the same names to
     * /quiz/<id>/finish, which records the quiz for the user with those names and redirects to the
     * app link that ends QuizDetailFragment.
     */
    private void quizPage(HttpExchange exchange, String[] path) throws IOException {
        Map<String, Object> quiz = null;
        for (Map<String, Object> candidate : list(SEED, "quizzes")) {
            if (path.length > 2 && candidate.get("id").equals(path[2])) {
                quiz = candidate;
            }
        }
        Map<String, String> query = StubServer.form(exchange.getRequestURI().getRawQuery());
        String givenName = query.getOrDefault("given_name", "");
        String familyName = query.getOrDefault("family_name", "");
        if (quiz == null || path.length > 4) {
            StubServer.send(exchange, 404, "text/plain", "no such quiz");
        } else if (path.length == 3) {
            String finish = "/quiz/" + path[2] + "/finish?given_name=" + URLEncoder.encode(givenName, StandardCharsets.UTF_8)
                    + "&family_name=" + URLEncoder.encode(familyName, StandardCharsets.UTF_8);
            String title = (String) ((Map<?, ?>) quiz.get("link")).get("text");
            StubServer.send(exchange, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + html(title)
                    + "</title></head><body><h1>" + html(title) + "</h1><p>" + html((String) quiz.get("question"))
                    + "</p><p>" + html(givenName + " " + familyName) + "</p><a id=\"finish\" href=\"" + html(finish)
                    + "\">Finish</a></body></html>");
        } else if (!path[3].equals("finish")) {
            StubServer.send(exchange, 404, "text/plain", "no such page");
        } else {
            User user = null;
            synchronized (USERS) {
                for (String username : USERS.keySet()) {
                    Map<String, String> attributes = Accounts.attributes(username);
                    if (givenName.equals(attributes.get("given_name")) && familyName.equals(attributes.get("family_name"))) {
                        user = USERS.get(username);
                    }
                }
                // Only an open quiz counts, and only once.
                if (user != null && "OPEN".equals(quiz.get("state")) && user.quizzes.add((String) quiz.get("id"))) {
                    user.score += ((Number) quiz.get("score")).doubleValue();
                }
            }
            if (user == null) {
                StubServer.send(exchange, 403, "text/plain", "unknown participant");
                return;
            }
            exchange.getResponseHeaders().set("Location", QUIZ_DONE_LINK);
            StubServer.send(exchange, 302, "text/plain", "");
        }
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Reads seed.json and puts each session's room, speakers and agenda entries in place of their ids. */
    private static Map<String, Object> seed() {
        try (InputStream in = resource("seed.json")) {
            Map<String, Object> seed = JSON.readValue(in, Map.class);
            Map<Object, Map<String, Object>> rooms = new HashMap<>();
            Map<Object, Map<String, Object>> speakers = new HashMap<>();
            list(seed, "rooms").forEach(room -> rooms.put(room.get("id"), room));
            list(seed, "speakers").forEach(speaker -> speakers.put(speaker.get("id"), speaker));
            for (Map<String, Object> session : list(seed, "sessions")) {
                session.put("room", rooms.get(session.get("room")));
                List<Object> sessionSpeakers = new ArrayList<>();
                ((List<?>) session.get("speakers")).forEach(id -> sessionSpeakers.add(speakers.get(id)));
                session.put("speakers", sessionSpeakers);
                SESSIONS.put((String) session.get("id"), session);
            }
            for (Map<String, Object> day : list((Map<String, Object>) seed.get("event"), "planning")) {
                for (Map<String, Object> slot : list(day, "agenda")) {
                    List<Object> sessions = new ArrayList<>();
                    ((List<?>) slot.get("sessions")).forEach(id -> sessions.add(SESSIONS.get(id)));
                    slot.put("sessions", sessions);
                }
            }
            return seed;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    private static InputStream resource(String name) {
        InputStream in = EventApi.class.getClassLoader().getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing class-path resource " + name);
        }
        return in;
    }

    /** DateTime values are kept as the strings the app reads ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", UTC); no operation sends one. */
    private static final class DateTime implements Coercing<Object, Object> {
        @Override
        public Object serialize(Object value, GraphQLContext context, Locale locale) {
            return value;
        }
    }
}
