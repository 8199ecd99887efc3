/*
 * Stand-in for the Cognito user pool service (https://cognito-idp.eu-central-1.amazonaws.com,
 * AWS JSON 1.1, X-Amz-Target AWSCognitoIdentityProviderService.<operation>), not the real service.
 * A plain pool in memory: the operations the app's SDK calls send (sign-up with the event's invite
 * check, confirmation and password-reset codes "mailed" to this log, SRP sign-in as the SDK's
 * client computes it, refresh, user details). Tokens are JWTs signed here (HS256).
 */
package stubserver;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class CognitoIdp implements HttpHandler {

    /** The pool the app is set up with; the part after "_" goes into the SRP hashes. */
    static final String POOL_ID = "YOUR_USER_POOL_ID";
    static final String ISSUER = "https://cognito-idp.eu-central-1.amazonaws.com/" + POOL_ID;
    private static final int TOKEN_SECONDS = 3600;

    /** SRP-6a group of the SDK's AuthenticationHelper (3072-bit), g = 2, k = H(N | g). */
    private static final BigInteger N = new BigInteger("FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
            + "29024E088A67CC74020BBEA63B139B22514A08798E3404DDEF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E4"
            + "85B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7EDEE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC200"
            + "7CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F83655D23DCA3AD961C62F356208552BB9ED529077096966D670C35"
            + "4E4ABC9804F1746C08CA18217C32905E462E36CE3BE39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF69"
            + "55817183995497CEA956AE515D2261898FA051015728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458D"
            + "BEF0A8AEA71575D060C7DB3970F85A6E1E4C7ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0"
            + "864D87602733EC86A64521F2B18177B200CBBE117577A615D6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108"
            + "E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static final BigInteger K = new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * The key is drawn anew each time the process starts, so tokens issued before a restart no
     * longer verify. The real pool keeps its signing keys across requests and publishes them.
     */
    private static final byte[] SIGNING_KEY = randomBytes(32);
    /** Codes "mailed" to each user (sign-up confirmation or password reset), by user name. */
    private static final Map<String, String> CODES = new HashMap<>();
    /**
     * Refresh tokens here have no expiry and are kept until the process ends. The real pool's
     * refresh tokens expire after the app client's refresh-token validity, which is 30 days by
     * default.
     */
    private static final Map<String, String> REFRESH_TOKENS = new HashMap<>();
    /** SRP sign-ins waiting for the PASSWORD_VERIFIER answer, by secret block. */
    private static final Map<String, Srp> CHALLENGES = new HashMap<>();

    private static final class Srp {
        final String username;
        final BigInteger clientA;
        final BigInteger b;
        final BigInteger serverB;
        final BigInteger salt;

        Srp(String username, BigInteger clientA, BigInteger b, BigInteger serverB, BigInteger salt) {
            this.username = username;
            this.clientA = clientA;
            this.b = b;
            this.serverB = serverB;
            this.salt = salt;
        }
    }

    /** Thrown to answer with an AWS JSON error. */
    static final class AwsError extends Exception {
        final String type;

        AwsError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    /** The last code mailed to this address (confirmation or password reset), or null. */
    public static String lastCode(String email) {
        synchronized (Accounts.class) {
            return CODES.get(email.toLowerCase(Locale.ROOT));
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String target = String.valueOf(exchange.getRequestHeaders().getFirst("X-Amz-Target"));
        String operation = target.substring(target.indexOf('.') + 1);
        try {
            Map<String, Object> request = JSON.readValue(StubServer.body(exchange), Map.class);
            Map<String, Object> result;
            synchronized (Accounts.class) {
                result = operation(operation, request);
            }
            StubServer.send(exchange, 200, "application/x-amz-json-1.1", JSON.writeValueAsString(result));
        } catch (AwsError e) {
            sendError(exchange, e);
        }
    }

    static void sendError(HttpExchange exchange, AwsError e) throws IOException {
        System.out.println("[" + exchange.getRequestHeaders().getFirst("Host") + "] " + e.type + ": " + e.getMessage());
        exchange.getResponseHeaders().set("x-amzn-ErrorType", e.type + ":");
        Map<String, String> body = new LinkedHashMap<>();
        body.put("__type", e.type);
        body.put("message", e.getMessage());
        StubServer.send(exchange, 400, "application/x-amz-json-1.1", JSON.writeValueAsString(body));
    }

    private Map<String, Object> operation(String operation, Map<String, Object> request) throws AwsError {
        switch (operation) {
            case "SignUp":
                return signUp(request);
            case "ConfirmSignUp": {
                Accounts.User user = existingUser((String) request.get("Username"));
                checkCode((String) request.get("Username"), (String) request.get("ConfirmationCode"));
                user.confirmed = true;
                user.attributes.put("email_verified", "true");
                return Map.of();
            }
            case "ResendConfirmationCode": {
                Accounts.User user = existingUser((String) request.get("Username"));
                if (user.confirmed) {
                    throw new AwsError("InvalidParameterException", "User is already confirmed.");
                }
                return Map.of("CodeDeliveryDetails", mail((String) request.get("Username"), "confirmation"));
            }
            case "ForgotPassword":
                existingUser((String) request.get("Username"));
                return Map.of("CodeDeliveryDetails", mail((String) request.get("Username"), "password reset"));
            case "ConfirmForgotPassword": {
                Accounts.User user = existingUser((String) request.get("Username"));
                checkPassword((String) request.get("Password"));
                checkCode((String) request.get("Username"), (String) request.get("ConfirmationCode"));
                user.password = (String) request.get("Password");
                return Map.of();
            }
            case "InitiateAuth":
                return initiateAuth(request);
            case "RespondToAuthChallenge":
                return respondToAuthChallenge(request);
            case "GetUser": {
                Map<String, Object> claims = verify((String) request.get("AccessToken"), "access");
                if (claims == null) {
                    throw new AwsError("NotAuthorizedException", "Invalid Access Token");
                }
                String username = (String) claims.get("username");
                List<Map<String, String>> attributes = new ArrayList<>();
                attributes.add(Map.of("Name", "sub", "Value", Accounts.user(username).sub));
                Accounts.user(username).attributes.forEach((name, value) -> attributes.add(Map.of("Name", name, "Value", value)));
                return Map.of("Username", username, "UserAttributes", attributes);
            }
            default:
                throw new AwsError("UnknownOperationException", "not served here: " + operation);
        }
    }

    private Map<String, Object> signUp(Map<String, Object> request) throws AwsError {
        String username = (String) request.get("Username");
        String password = (String) request.get("Password");
        checkPassword(password);
        if (Accounts.user(username) != null) {
            throw new AwsError("UsernameExistsException", "User already exists");
        }
        Map<String, String> attributes = new LinkedHashMap<>();
        for (Map<String, String> attribute : (List<Map<String, String>>) request.get("UserAttributes")) {
            attributes.put(attribute.get("Name"), attribute.get("Value"));
        }
        // The pool's pre-sign-up check: the invite must be one the event holds.
        if (!EventApi.hasInvite(attributes.get("custom:inviteId"), attributes.get("custom:team"))) {
            throw new AwsError("UserLambdaValidationException", "PreSignUp failed with error Invalid invite.");
        }
        Accounts.User user = new Accounts.User(UUID.randomUUID().toString(), password);
        user.attributes.putAll(attributes);
        Accounts.USERS.put(username, user);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("UserConfirmed", false);
        result.put("CodeDeliveryDetails", mail(username, "confirmation"));
        result.put("UserSub", user.sub);
        return result;
    }

    private Map<String, Object> initiateAuth(Map<String, Object> request) throws AwsError {
        Map<String, String> parameters = (Map<String, String>) request.get("AuthParameters");
        if ("REFRESH_TOKEN_AUTH".equals(request.get("AuthFlow"))) {
            String username = REFRESH_TOKENS.get(parameters.get("REFRESH_TOKEN"));
            if (username == null) {
                throw new AwsError("NotAuthorizedException", "Invalid Refresh Token");
            }
            Map<String, Object> tokens = tokens(username);
            tokens.remove("RefreshToken");
            return Map.of("AuthenticationResult", tokens, "ChallengeParameters", Map.of());
        }
        if (!"USER_SRP_AUTH".equals(request.get("AuthFlow"))) {
            throw new AwsError("InvalidParameterException", "Unsupported auth flow " + request.get("AuthFlow"));
        }
        String username = parameters.get("USERNAME");
        Accounts.User user = existingUser(username);
        // Server side of SRP-6a: v = g^x, B = k v + g^b.
        BigInteger salt = new BigInteger(1, randomBytes(16));
        BigInteger b = new BigInteger(1, randomBytes(128)).mod(N);
        BigInteger serverB = K.multiply(G.modPow(x(username, user.password, salt), N)).add(G.modPow(b, N)).mod(N);
        String secretBlock = Base64.getEncoder().encodeToString(randomBytes(64));
        CHALLENGES.put(secretBlock, new Srp(username, new BigInteger(parameters.get("SRP_A"), 16), b, serverB, salt));
        Map<String, String> challenge = new LinkedHashMap<>();
        challenge.put("SALT", salt.toString(16));
        challenge.put("SECRET_BLOCK", secretBlock);
        challenge.put("SRP_B", serverB.toString(16));
        challenge.put("USERNAME", username);
        challenge.put("USER_ID_FOR_SRP", username);
        return Map.of("ChallengeName", "PASSWORD_VERIFIER", "ChallengeParameters", challenge);
    }

    private Map<String, Object> respondToAuthChallenge(Map<String, Object> request) throws AwsError {
        Map<String, String> responses = (Map<String, String>) request.get("ChallengeResponses");
        if (!"PASSWORD_VERIFIER".equals(request.get("ChallengeName"))) {
            throw new AwsError("InvalidParameterException", "Unsupported challenge " + request.get("ChallengeName"));
        }
        Srp srp = CHALLENGES.remove(responses.get("PASSWORD_CLAIM_SECRET_BLOCK"));
        if (srp == null) {
            throw new AwsError("NotAuthorizedException", "Incorrect username or password.");
        }
        Accounts.User user = existingUser(srp.username);
        // S = (A v^u)^b, key = HKDF(S, u); the client proves it with HMAC(key, pool | user | block | time).
        BigInteger u = new BigInteger(1, sha256(srp.clientA.toByteArray(), srp.serverB.toByteArray()));
        BigInteger v = G.modPow(x(srp.username, user.password, srp.salt), N);
        BigInteger s = srp.clientA.multiply(v.modPow(u, N)).modPow(srp.b, N);
        byte[] key = hkdf(s.toByteArray(), u.toByteArray());
        byte[] signature = hmac(key, POOL_ID.split("_", 2)[1].getBytes(StandardCharsets.UTF_8),
                srp.username.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(responses.get("PASSWORD_CLAIM_SECRET_BLOCK")),
                responses.get("TIMESTAMP").getBytes(StandardCharsets.UTF_8));
        if (!MessageDigest.isEqual(signature, Base64.getMimeDecoder().decode(responses.get("PASSWORD_CLAIM_SIGNATURE")))) {
            throw new AwsError("NotAuthorizedException", "Incorrect username or password.");
        }
        if (!user.confirmed) {
            throw new AwsError("UserNotConfirmedException", "User is not confirmed.");
        }
        return Map.of("AuthenticationResult", tokens(srp.username), "ChallengeParameters", Map.of());
    }

    /** x = H(salt | H(pool | user ":" password)), as the SDK's AuthenticationHelper computes it. */
    private static BigInteger x(String username, String password, BigInteger salt) {
        byte[] userIdHash = sha256(POOL_ID.split("_", 2)[1].getBytes(StandardCharsets.UTF_8),
                (username + ":" + password).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, sha256(salt.toByteArray(), userIdHash));
    }

    private Map<String, Object> tokens(String username) {
        Accounts.User user = Accounts.user(username);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> id = new LinkedHashMap<>();
        id.put("sub", user.sub);
        id.put("aud", "YOUR_CLIENT_ID");
        id.put("token_use", "id");
        id.put("iss", ISSUER);
        id.put("cognito:username", username);
        id.put("auth_time", now);
        id.put("iat", now);
        id.put("exp", now + TOKEN_SECONDS);
        id.putAll(user.attributes);
        Map<String, Object> access = new LinkedHashMap<>();
        access.put("sub", user.sub);
        access.put("token_use", "access");
        access.put("scope", "aws.cognito.signin.user.admin");
        access.put("iss", ISSUER);
        access.put("client_id", "YOUR_CLIENT_ID");
        access.put("username", username);
        access.put("jti", UUID.randomUUID().toString());
        access.put("auth_time", now);
        access.put("iat", now);
        access.put("exp", now + TOKEN_SECONDS);
        String refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(48));
        REFRESH_TOKENS.put(refreshToken, username);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("AccessToken", jwt(access));
        result.put("ExpiresIn", TOKEN_SECONDS);
        result.put("IdToken", jwt(id));
        result.put("RefreshToken", refreshToken);
        result.put("TokenType", "Bearer");
        return result;
    }

    /**
     * Tokens here are HS256 with a shared secret, and only verify() in this server can check them.
     * The real pool signs RS256 with RSA keys that it publishes in its JWKS, so a client checking
     * signatures against that set would reject these tokens.
     */
    private static String jwt(Map<String, Object> claims) {
        try {
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            String content = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + encoder.encodeToString(JSON.writeValueAsBytes(claims));
            return content + "." + encoder.encodeToString(hmac(SIGNING_KEY, content.getBytes(StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token signed here, of this use ("id" or "access"), unexpired; else null. */
    static Map<String, Object> verify(String token, String use) {
        String[] parts = String.valueOf(token).split("\\.");
        if (parts.length != 3) {
            return null;
        }
        byte[] signature = hmac(SIGNING_KEY, (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        try {
            if (!MessageDigest.isEqual(signature, Base64.getUrlDecoder().decode(parts[2]))) {
                return null;
            }
            Map<String, Object> claims = JSON.readValue(Base64.getUrlDecoder().decode(parts[1]), Map.class);
            boolean valid = use.equals(claims.get("token_use")) && ((Number) claims.get("exp")).longValue() * 1000 > System.currentTimeMillis();
            return valid ? claims : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Accounts.User existingUser(String username) throws AwsError {
        Accounts.User user = Accounts.user(username);
        if (user == null) {
            throw new AwsError("UserNotFoundException", "User does not exist.");
        }
        return user;
    }

    /** The API's own constraint on passwords (length 6 or more, no white space); the pool adds no policy. */
    private static void checkPassword(String password) throws AwsError {
        if (password == null || password.length() < 6 || !password.matches("\\S+")) {
            throw new AwsError("InvalidParameterException", "1 validation error detected: Value at 'password' failed to satisfy constraint: "
                    + "Member must have length greater than or equal to 6 and match pattern [\\S]+");
        }
    }

    private static void checkCode(String username, String code) throws AwsError {
        // A code here stays valid until it is used or replaced by a newer one. Real Cognito codes
        // also expire after a set time.
        if (code == null || !code.equals(CODES.get(username))) {
            throw new AwsError("CodeMismatchException", "Invalid verification code provided, please try again.");
        }
        CODES.remove(username);
    }

    /** "Mails" a new code: writes it to the log and keeps it for lastCode. */
    private static Map<String, String> mail(String username, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(username, code);
        String email = Accounts.user(username).attributes.getOrDefault("email", username);
        System.out.println("[cognito-idp] mail to " + email + ": " + purpose + " code " + code);
        return Map.of("AttributeName", "email", "DeliveryMedium", "EMAIL", "Destination", email.charAt(0) + "***@***");
    }

    private static byte[] hkdf(byte[] ikm, byte[] salt) {
        byte[] prk = hmac(salt, ikm);
        byte[] okm = hmac(prk, "Caldera Derived Key".getBytes(StandardCharsets.UTF_8), new byte[] {1});
        byte[] key = new byte[16];
        System.arraycopy(okm, 0, key, 0, 16);
        return key;
    }

    static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) {
                mac.update(part);
            }
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
