/*
 * Entry screen that shows AccessFragment with the toolbar hidden and sends its sign-in and sign-up
 * choices to the matching activities. An optional invite ID and team arrive as Intent extras.
 * BaseActivity.onCreate reads them through getIntentExtras before the fragment is created, and
 * only the sign-up path forwards them.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import me.quaritix.peploevents.fragments.AccessFragment;

public class AccessActivity extends BaseActivity implements AccessFragment.AccessFragmentListener {

    private static final String EXTRA_INVITE_ID = "inviteId";
    private static final String EXTRA_TEAM = "team";

    private String mInviteId;
    private String mTeam;

    /**
     * Extras are added only when non-null, so an absent value later reads back as null. clearStack
     * sets CLEAR_TASK together with NEW_TASK, as Android requires, so this activity starts a fresh
     * task with no screens behind it.
     */
    private static void start(Context context, boolean clearStack, String inviteId,
                                       @Nullable String team) {
        final Intent intent = new Intent(context, AccessActivity.class);

        if (clearStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (inviteId != null) {
            intent.putExtra(EXTRA_INVITE_ID, inviteId);
        }

        if (team != null) {
            intent.putExtra(EXTRA_TEAM, team);
        }

        context.startActivity(intent);
    }

    public static void start(Context context, boolean clearStack) {
        start(context, clearStack, null, null);
    }

    public static void startAndClearStack(Context context, String inviteId,
                                          @Nullable String team) {
        start(context, true, inviteId, team);
    }

    public static void startAndClearStack(Context context) {
        start(context, true, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the toolbar is looked up there and
        // setToolBarVisibility would dereference a null toolbar before that.
        setToolBarVisibility(View.GONE);
    }

    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent) {
        mInviteId = intent.getStringExtra(EXTRA_INVITE_ID);
        mTeam = intent.getStringExtra(EXTRA_TEAM);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState) {
        return AccessFragment.newInstance();
    }

    @Override
    public void showSignIn() {
        // Sign-in gets no invite data.
        SignInActivity.start(this);
    }

    @Override
    public void showSignUp() {
        // Forwards the invite ID and team, either of which may be null when this screen was
        // started without them.
        SignUpActivity.start(this, mInviteId, mTeam);
    }
}
