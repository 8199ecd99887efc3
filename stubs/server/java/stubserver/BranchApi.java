/*
 * Stand-in for the Branch deep-link service (https://api.branch.io), not the real service: the
 * requests the Branch Android SDK sends when a session opens (v1/install, v1/open). The link that
 * opened the app comes in the request (android_app_link_url for an http(s) link, otherwise
 * external_intent_uri); an invitation link of the app (one of the seed's invites) answers the
 * link's data (inviteId, team), any other URL answers as +non_branch_link. Other requests
 * (v1/close, events) are acknowledged with an empty JSON object.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class BranchApi implements HttpHandler {

    private static final ObjectMapper JSON = new ObjectMapper();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = StubServer.body(exchange);
        if (!path.equals("/v1/install") && !path.equals("/v1/open")) {
            StubServer.send(exchange, 200, "application/json", "{}");
            return;
        }
        Map<String, Object> request = JSON.readValue(body, Map.class);
        Object url = request.getOrDefault("android_app_link_url", request.get("external_intent_uri"));
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, String> invite = url == null ? null : EventApi.inviteForLink(url.toString());
        if (invite != null) {
            data.putAll(invite);
            data.put("~referring_link", url);
            data.put("+clicked_branch_link", true);
        } else {
            if (url != null) {
                data.put("+non_branch_link", url);
            }
            data.put("+clicked_branch_link", false);
        }
        data.put("+is_first_session", path.equals("/v1/install"));
        System.out.println("[branch] " + path + " " + url + " -> " + data);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("session_id", UUID.randomUUID().toString());
        // v1/open carries the ids that v1/install gave this device; they stay.
        answer.put("identity_id", request.getOrDefault("identity_id", UUID.randomUUID().toString()));
        answer.put("device_fingerprint_id", request.getOrDefault("device_fingerprint_id", UUID.randomUUID().toString()));
        answer.put("link", "https://example-event.app.link/a/key?%24identity_id=" + answer.get("identity_id"));
        answer.put("data", JSON.writeValueAsString(data));
        StubServer.send(exchange, 200, "application/json", JSON.writeValueAsString(answer));
    }
}
