/*
 * Shows one speaker's details. start packs the speaker into the launching intent, and
 * getIntentExtras reads it back into mSpeaker. instantiateFragment and onCreate then use that
 * field for the detail fragment and the screen title. Link taps from the fragment come back
 * through showSpeakerLink.
 */
package me.quaritix.peploevents.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.quaritix.peploevents.fragments.SpeakerDetailFragment;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelSpeaker;

public class SpeakerDetailActivity extends BaseActivity implements SpeakerDetailFragment.SpeakerDetailFragmentListener {

    private static final String EXTRA_SPEAKER = "speaker";

    public static void start(Context context, ModelSpeaker speaker) {
        Intent starter = new Intent(context, SpeakerDetailActivity.class);
        starter.putExtra(EXTRA_SPEAKER, speaker);
        context.startActivity(starter);
    }

    private ModelSpeaker mSpeaker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mSpeaker has to be filled by getIntentExtras before this point; a launch without the
        // speaker extra leaves it null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(mSpeaker.getName());
    }

    @Override
    public void getIntentExtras(Bundle savedInstanceState, Intent intent) {
        mSpeaker = intent.getParcelableExtra(EXTRA_SPEAKER);
    }

    @Override
    public Fragment instantiateFragment(Bundle savedInstanceState) {
        return SpeakerDetailFragment.newInstance(mSpeaker);
    }

    @Override
    public void showSpeakerLink(ModelLink link) {
        // The link's URL goes to the system as an ACTION_VIEW intent, so whichever installed app
        // handles that URI opens it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getUrl()));
        startActivity(browserIntent);
    }

}
