/*
 * Static helpers that recognise app-scheme URLs, build DeepLink objects from them, and store or
 * fetch a DeepLink under the key deepLink in intents and bundles.
 */
package me.quaritix.peploevents.utilities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DeepLinkHelper {

    // Constants
    private final static String ARGUMENT_DEEPLINK = "deepLink";
    private final static String EXTRA_DEEPLINK = "deepLink";

    public static boolean isAppDeepLink(Uri uri) {
        // The check ignores case; a URI without a scheme gives null here, which never matches.
        return "example-event".equalsIgnoreCase(uri.getScheme());
    }

    public static boolean isAppDeepLink(String url) {
        Uri uri = Uri.parse(url);
        return isAppDeepLink(uri);
    }

    public static DeepLink getDeepLink(String url) {
        // Null URLs and foreign schemes yield null, so callers must check the result.
        if (url != null && isAppDeepLink(url)) {
            return new DeepLink(url);
        }

        return null;
    }

    /**
     * Relies on DeepLink being Parcelable; getDeepLink(Intent) reads it back under the same key.
     */
    public static void putDeepLink(Intent intent, DeepLink deepLink) {
        intent.putExtra(EXTRA_DEEPLINK, deepLink);
    }

    public static DeepLink getDeepLink(Intent intent) {
        return intent.getParcelableExtra(EXTRA_DEEPLINK);
    }

    public static void putDeepLink(Bundle bundle, DeepLink deepLink) {
        bundle.putParcelable(ARGUMENT_DEEPLINK, deepLink);
    }

    public static DeepLink getDeepLink(Bundle bundle) {
        return bundle.getParcelable(ARGUMENT_DEEPLINK);
    }
}
