/*
 * Routes each app launch to a screen. In onStart it opens a Branch session with the launching
 * intent's data, and the callback reads the referring parameters to pick a destination. An
 * invitation id sends the user to the access screen. Otherwise a deep link from "deepLink", or
 * failing that "+non_branch_link", opens the bottom navigation screen at that link, and a missing
 * link or a Branch error opens it plainly. Both routes wait one second before starting.
 */
package me.quaritix.peploevents.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import me.quaritix.peploevents.utilities.DeepLink;
import me.quaritix.peploevents.utilities.DeepLinkHelper;
import me.quaritix.peploevents.utilities.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance();
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    String inviteId = null;
                    String team = null;

                    // getString throws when a key is absent, which leaves the variable null;
                    // because inviteId is read first, a missing inviteId also skips reading team.
                    try {
                        inviteId = referringParams.getString("inviteId");
                        team = referringParams.getString("team");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (inviteId != null) {
                        // Invitation link, navigate to access activity
                        startAccessActivity(inviteId, team);
                    } else {
                        String deepLinkUrl = null;
                        try {
                            deepLinkUrl = referringParams.getString("deepLink");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Falls back to the second key only when the first is missing or fails
                        // StringUtils.isValidString.
                        if (!StringUtils.isValidString(deepLinkUrl)) {
                            try {
                                deepLinkUrl = referringParams.getString("+non_branch_link");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        DeepLink deepLink = DeepLinkHelper.getDeepLink(deepLinkUrl);
                        if (deepLink != null) {
                            startMainActivity(deepLink);
                        } else {
                            // No deeplink, default main activity
                            startMainActivity(null);
                        }
                    }
                } else {
                    startMainActivity(null);
                }
            }
        }, this.getIntent().getData(), this);
    }

    /**
     * The start runs 1000 ms later through a new Handler, and on this route the splash finishes
     * itself after starting the main screen.
     */
    private void startMainActivity(final DeepLink deepLink) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (deepLink != null) {
                    BottomNavigationActivity.startAndClearStack(SplashActivity.this, deepLink);
                } else {
                    BottomNavigationActivity.startAndClearStack(SplashActivity.this);
                }
                SplashActivity.this.finish();
            }
        }, 1000);
    }

    /**
     * Unlike startMainActivity, this route leaves the splash running after the access screen
     * starts.
     */
    private void startAccessActivity(final String inviteId, @Nullable final String team) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AccessActivity.startAndClearStack(SplashActivity.this, inviteId, team);
                // Don't finish here
            }
        }, 1000);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replaces the stored intent so a later onStart passes the new intent's data to
        // initSession; getIntent would otherwise keep returning the first launch intent.
        this.setIntent(intent);
    }
}
