/*
 * Stand-in for the Cognito identity pool service (https://cognito-identity.eu-central-1.amazonaws.com,
 * AWS JSON 1.1, X-Amz-Target AWSCognitoIdentityService.<operation>), not the real service:
 * GetId and GetCredentialsForIdentity for a user-pool id token under the logins key
 * "cognito-idp.eu-central-1.amazonaws.com/<pool id>". One identity id per user; short-lived keys
 * that Accounts remembers, so the event API knows who signed a request.
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class CognitoIdentity implements HttpHandler {

    /** Lifetime of the keys handed out, in seconds. */
    private static final int CREDENTIAL_SECONDS = 3600;

    private static final ObjectMapper JSON = new ObjectMapper();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        String operation = target.substring(target.indexOf('.') + 1);
        try {
            Map<String, Object> request = JSON.readValue(StubServer.body(exchange), Map.class);
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (Accounts.class) {
                String username = loginUser((Map<String, String>) request.get("Logins"));
                Accounts.User user = Accounts.user(username);
                if (user.identityId == null) {
                    user.identityId = "eu-central-1:" + UUID.randomUUID();
                }
                result.put("IdentityId", user.identityId);
                if (operation.equals("GetCredentialsForIdentity")) {
                    result.put("Credentials", credentials(username));
                } else if (!operation.equals("GetId")) {
                    throw new CognitoIdp.AwsError("UnknownOperationException", "not served here: " + operation);
                }
            }
            StubServer.send(exchange, 200, "application/x-amz-json-1.1", JSON.writeValueAsString(result));
        } catch (CognitoIdp.AwsError e) {
            CognitoIdp.sendError(exchange, e);
        }
    }

    /** The name of the user whose valid id token the logins hold under this pool's key. */
    private static String loginUser(Map<String, String> logins) throws CognitoIdp.AwsError {
        String token = logins == null ? null : logins.get(CognitoIdp.ISSUER.substring("https://".length()));
        if (token == null) {
            throw new CognitoIdp.AwsError("NotAuthorizedException", "Unauthenticated access is not supported for this identity pool.");
        }
        Map<String, Object> claims = CognitoIdp.verify(token, "id");
        String username = claims == null ? null : (String) claims.get("cognito:username");
        if (Accounts.user(username) == null) {
            throw new CognitoIdp.AwsError("NotAuthorizedException", "Invalid login token.");
        }
        return username;
    }

    private static Map<String, Object> credentials(String username) {
        String accessKeyId = "ASIA" + new BigInteger(1, CognitoIdp.randomBytes(10)).toString(36).toUpperCase(Locale.ROOT);
        long expiration = System.currentTimeMillis() / 1000 + CREDENTIAL_SECONDS;
        Accounts.addKey(accessKeyId, username, expiration);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("AccessKeyId", accessKeyId);
        credentials.put("SecretKey", Base64.getEncoder().encodeToString(CognitoIdp.randomBytes(30)));
        credentials.put("SessionToken", Base64.getEncoder().encodeToString(CognitoIdp.randomBytes(120)));
        credentials.put("Expiration", expiration);
        return credentials;
    }
}
