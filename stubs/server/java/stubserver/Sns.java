/*
 * Stand-in for Amazon SNS (https://sns.eu-central-1.amazonaws.com, query protocol: form-encoded
 * Action=..., XML answers), not the real service: CreatePlatformEndpoint only, with one endpoint
 * ARN per device token and platform application. Nothing is pushed.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Answers each form-encoded request with either an InvalidParameter error or a
 * CreatePlatformEndpoint result, reusing one endpoint ARN per application and token.
 */
public final class Sns implements HttpHandler {

    private static final String XMLNS = "http://sns.amazonaws.com/doc/2010-03-31/";
    /** Endpoint ARNs by platform application ARN and token. */
    private static final Map<String, String> ENDPOINTS = new HashMap<>();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = StubServer.form(StubServer.body(exchange));
        String application = form.get("PlatformApplicationArn");
        String token = form.get("Token");
        // Unlike SNS, no request signature is checked.
        if (!"CreatePlatformEndpoint".equals(form.get("Action")) || application == null || token == null) {
            StubServer.send(exchange, 400, "text/xml", "<ErrorResponse xmlns=\"" + XMLNS + "\"><Error><Type>Sender</Type>"
                    + "<Code>InvalidParameter</Code><Message>not served here: " + form.get("Action") + "</Message></Error>"
                    + "<RequestId>" + UUID.randomUUID() + "</RequestId></ErrorResponse>");
            return;
        }
        String endpointArn;
        synchronized (ENDPOINTS) {
            endpointArn = ENDPOINTS.computeIfAbsent(application + "\n" + token,
                    key -> application.replace(":app/", ":endpoint/") + "/" + UUID.randomUUID());
        }
        System.out.println("[sns] endpoint " + endpointArn + " for token " + token);
        StubServer.send(exchange, 200, "text/xml", "<CreatePlatformEndpointResponse xmlns=\"" + XMLNS + "\">"
                + "<CreatePlatformEndpointResult><EndpointArn>" + endpointArn + "</EndpointArn></CreatePlatformEndpointResult>"
                + "<ResponseMetadata><RequestId>" + UUID.randomUUID() + "</RequestId></ResponseMetadata>"
                + "</CreatePlatformEndpointResponse>");
    }
}
