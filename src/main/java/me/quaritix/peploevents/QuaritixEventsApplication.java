package me.quaritix.peploevents;

import android.app.Application;
import android.content.Context;

import io.branch.referral.Branch;

/**
 * Keeps the application context for the classes that have none of their own, and creates the
 * Branch instance that SplashActivity reads with Branch.getInstance().
 */
public class QuaritixEventsApplication extends Application {

    private static Context sContext;

    /**
     * Null until onCreate has run.
     */
    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();

        // Branch.getInstance() returns null until this has run once.
        Branch.getAutoInstance(this);
    }
}
