// Stand-in for Crashlytics (Fabric, com.crashlytics.sdk.android:crashlytics), which no reachable
// registry serves. Only the members the app calls; exceptions go to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";
    private static final Crashlytics INSTANCE = new Crashlytics();

    /**
     * Needs no Fabric set-up.
     */
    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
