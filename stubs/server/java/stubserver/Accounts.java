/*
 * Stand-in for the accounts kept by the sign-in services (Cognito user pool and identity pool),
 * not the real services: the users signed up here, in memory, and the AWS access keys handed out
 * to them, so the event API can tell who signed a request.
 */
package stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Accounts {

    /** One user of the pool, by user name (the lower-cased e-mail). */
    static final class User {
        final String sub;
        String password;
        boolean confirmed;
        final Map<String, String> attributes = new LinkedHashMap<>();
        String identityId;

        User(String sub, String password) {
            this.sub = sub;
            this.password = password;
        }
    }

    /** An access key with the user it was issued to and its expiry (epoch seconds). */
    private static final class Key {
        final String username;
        final long expiration;

        Key(String username, long expiration) {
            this.username = username;
            this.expiration = expiration;
        }
    }

    static final Map<String, User> USERS = new HashMap<>();
    private static final Map<String, Key> KEYS = new HashMap<>();

    private Accounts() {
    }

    /** The user an unexpired access key was issued to, or null. */
    public static synchronized String userForAccessKey(String accessKeyId) {
        Key key = KEYS.get(accessKeyId);
        return key == null || key.expiration * 1000 < System.currentTimeMillis() ? null : key.username;
    }

    /** The user's attributes (given_name, family_name, email, custom:...), empty for an unknown user. */
    public static synchronized Map<String, String> attributes(String username) {
        User user = USERS.get(username);
        return user == null ? Map.of() : new LinkedHashMap<>(user.attributes);
    }

    static synchronized User user(String username) {
        return username == null ? null : USERS.get(username);
    }

    static synchronized void addKey(String accessKeyId, String username, long expiration) {
        KEYS.put(accessKeyId, new Key(username, expiration));
    }
}
