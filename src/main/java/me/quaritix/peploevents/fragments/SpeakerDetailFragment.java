/*
 * Shows one speaker, taken from the fragment arguments, through data binding, with the speaker's
 * links in a list. The fragment is itself the link adapter's click listener and forwards each
 * tapped link to the host activity, which must implement SpeakerDetailFragmentListener. It makes
 * no network request; the data is only what was passed in.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter;
import me.quaritix.peploevents.adapters.recyclerview.SpeakerDetailLinkAdapter;
import me.quaritix.peploevents.databinding.FragmentSpeakerDetailBinding;
import me.quaritix.peploevents.models.ModelLink;
import me.quaritix.peploevents.models.ModelSpeaker;
import me.quaritix.peploevents.viewholders.SpeakerDetailLinkViewHolder;

public class SpeakerDetailFragment extends Fragment implements HeaderFooterPaginationBaseAdapter.BaseAdapterListener<SpeakerDetailLinkViewHolder, ModelLink> {
    /**
     * Bundle key for the parcelled speaker written by newInstance and read in onCreate.
     */
    private static final String ARGUMENT_SPEAKER = "speaker";

    private SpeakerDetailFragmentListener mListener;

    private FragmentSpeakerDetailBinding mBinding;

    private SpeakerDetailLinkAdapter mLinkAdapter;

    private ModelSpeaker mSpeaker;

    public static SpeakerDetailFragment newInstance(ModelSpeaker speaker) {
        SpeakerDetailFragment fragment = new SpeakerDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_SPEAKER, speaker);
        fragment.setArguments(args);
        return fragment;
    }

    public interface SpeakerDetailFragmentListener {
        void showSpeakerLink(ModelLink link);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(!(context instanceof SpeakerDetailFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement SpeakerDetailFragmentListener");
        }

        mListener = (SpeakerDetailFragmentListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModelSpeaker speaker = getArguments().getParcelable(ARGUMENT_SPEAKER);
        // updateView does nothing yet because mBinding is null; onViewCreated draws the speaker.
        setSpeaker(speaker);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_speaker_detail, container, false);
        // Unlike the other detail screen, no handler is set on this binding.
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        updateView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The link adapter is created once and kept. Each call attaches it to the current recycler
     * view and resets its list, so mSpeaker must be non-null here.
     */
    private void updateView() {
        if(mBinding != null) {
            mBinding.setSpeaker(mSpeaker);

            if(mLinkAdapter == null) {
                mLinkAdapter = new SpeakerDetailLinkAdapter();
                mLinkAdapter.setListener(this);
            }
            mBinding.linksRecyclerView.setAdapter(mLinkAdapter);
            mLinkAdapter.setList(mSpeaker.getLinks());
        }
    }

    /**
     * Replaces the shown speaker and redraws at once if the view exists.
     */
    public void setSpeaker(ModelSpeaker speaker) {
        mSpeaker = speaker;
        updateView();
    }

    /**
     * Called by the link adapter for each tapped row; the host decides how to open the link.
     */
    @Override
    public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, ModelLink item, SpeakerDetailLinkViewHolder holder, int position) {
        if(mListener != null) {
            mListener.showSpeakerLink(item);
        }
    }
}
