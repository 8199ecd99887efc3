/*
 * Shows one session, passed as a parcelable extra, in a SessionDetailFragment titled with the
 * session's display start time. Fragment callbacks either open a speaker in SpeakerDetailActivity
 * or open an attachment in the browser. Before the browser opens, user details are fetched under a
 * progress dialog, so that the Answers content-view event can carry the user's email.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

import me.quaritix.peploevents.fragments.SessionDetailFragment;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.models.ModelAttachment;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.models.ModelSpeaker;

public class SessionDetailActivity extends BaseActivity implements SessionDetailFragment.SessionDetailFragmentListener
{
    private static final String EXTRA_SESSION = "session";

    private ModelSession mSession;

    public static void start(Context c, ModelSession session)
    {
        Intent intent = new Intent(c, SessionDetailActivity.class);
        intent.putExtra(EXTRA_SESSION, session);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // mSession must already be filled from the intent by getIntentExtras; a missing extra
        // leaves it null and this line throws.
        setTitle(mSession.getDisplayStartAt());
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // implement BaseActivity abstract methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent)
    {
        mSession = intent.getParcelableExtra(EXTRA_SESSION);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState)
    {
        return SessionDetailFragment.newInstance(mSession);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    // listener methods
    ///////////////////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void showSpeakerDetail(ModelSpeaker speaker)
    {
        SpeakerDetailActivity.start(this, speaker);
    }

    @Override
    public void showAttachmentDetail(final ModelAttachment attachment)
    {
        // Every outcome ends in the browser. The dialog is dismissed in both callbacks, so a
        // failed lookup never leaves it showing.
        showProgressDialog(this);
        UserManager.getInstance().fetchUserDetails(new UserManager.UserDetailsHandler()
        {
            @Override
            public void onSuccess(UserManager.UserDetails userDetails)
            {
                dismissProgressDialog();

                trackAttachmentView(attachment, userDetails.getEmail());

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl()));
                startActivity(browserIntent);
            }

            @Override
            public void onFailure(Exception e)
            {
                dismissProgressDialog();

                // Without user details the event is still logged, only without an email attribute.
                trackAttachmentView(attachment, null);

                // ACTION_VIEW lets the system choose an app for the attachment URL; the browser is
                // not named explicitly.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachment.getUrl()));
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Builds a content-view event with the attachment's id and name and the fixed type
     * "attachment", then hands it to Answers.
     */
    private void trackAttachmentView(ModelAttachment attachment, @Nullable String email)
    {
        ContentViewEvent contentViewEvent = new ContentViewEvent();
        contentViewEvent.putContentId(attachment.getId());
        contentViewEvent.putContentName(attachment.getName());
        contentViewEvent.putContentType("attachment");
        // The email is attached only when known, so failed lookups produce events without it.
        if (email != null)
        {
            contentViewEvent.putCustomAttribute("email", email);
        }
        Answers.getInstance().logContentView(contentViewEvent);

    }
}
