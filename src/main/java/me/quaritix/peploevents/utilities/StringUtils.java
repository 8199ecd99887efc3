package me.quaritix.peploevents.utilities;

import android.util.Patterns;

public class StringUtils {

    /**
     * Null and "" are invalid; any other string, blanks included, is valid.
     */
    public static boolean isValidString(String string) {
        return string != null && !string.isEmpty();
    }

    /**
     * Format check only, e.g. "name@example.com" passes and "name@" does not. The string must be
     * non-null.
     */
    public static boolean isValidEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
