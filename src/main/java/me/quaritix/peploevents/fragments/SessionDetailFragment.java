/*
 * Shows the details of one session and keeps them current. It starts from the session passed in
 * the fragment arguments and renders it through data binding, with one list for speakers and one
 * for attachments. Each time the fragment resumes, it fetches the full session over GraphQL and
 * renders it again with the fetched flag set. Subscribing and unsubscribing change the shown state
 * at once, before the server answers, and undo that change and fetch again if the request fails.
 * mSession is the shared state: setSession replaces it, and updateView pushes it to the binding,
 * which stays null until onCreateView.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.SessionByIdQuery;
import me.quaritix.peploevents.SubscribeSessionMutation;
import me.quaritix.peploevents.UnsubscribeSessionMutation;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter;
import me.quaritix.peploevents.adapters.recyclerview.HeaderFooterPaginationBaseAdapter.BaseAdapterListener;
import me.quaritix.peploevents.adapters.recyclerview.SessionDetailAttachmentAdapter;
import me.quaritix.peploevents.adapters.recyclerview.SessionDetailSpeakerAdapter;
import me.quaritix.peploevents.databinding.FragmentSessionDetailBinding;
import me.quaritix.peploevents.models.ModelAttachment;
import me.quaritix.peploevents.models.ModelRoom;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.models.ModelSpeaker;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.utilities.DialogUtils;
import me.quaritix.peploevents.viewholders.AttachmentViewHolder;
import me.quaritix.peploevents.viewholders.SessionDetailSpeakerViewHolder;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SessionDetailFragment extends Fragment {
    /**
     * Bundle key for the parcelled session that newInstance stores and onCreate reads back.
     */
    private static final String ARGUMENT_SESSION = "session";

    private SessionDetailFragmentListener mListener;

    private FragmentSessionDetailBinding mBinding;

    private SessionDetailSpeakerAdapter mSpeakerAdapter;
    private SessionDetailAttachmentAdapter mAttachmentAdapter;

    private ModelSession mSession;
    /**
     * Passed to the layout: false while mSession is the session from the arguments, true once
     * fetchSession has replaced it with the server's detailed fields.
     */
    private boolean mSessionDetailsFetched;

    /**
     * Passes the session through the arguments Bundle, so onCreate can read it again whenever the
     * fragment is created.
     */
    public static SessionDetailFragment newInstance(ModelSession session) {
        SessionDetailFragment fragment = new SessionDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_SESSION, session);
        fragment.setArguments(args);
        return fragment;
    }

    public interface SessionDetailFragmentListener {
        void showSpeakerDetail(ModelSpeaker speaker);
        void showAttachmentDetail(ModelAttachment attachment);
    }

    /**
     * Builds the text "room name - duration" for the boldRoom and duration attributes, with only
     * the room name drawn in the bold font and in the room's color. For room "Hall A" and duration
     * "45 min", the spans cover indices 0 to 6, so " - 45 min" keeps the view's own style. When
     * room is null, only the duration is shown. room.getColor() must be a string that
     * Color.parseColor accepts, such as "#RRGGBB".
     */
    @BindingAdapter({"boldRoom", "duration"})
    public static void setBoldRoomAndDuration(TextView view, ModelRoom room, String duration) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if(room != null) {
            String name = room.getName();
            int color = Color.parseColor(room.getColor());
            builder.append(name);
            builder.append(" - ");
            CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(view.getContext().getAssets(), "fonts/Verdana Bold.ttf"));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the spans from spreading to text appended right after
            // the name, such as the " - " separator and the duration.
            builder.setSpan(typefaceSpan, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(duration);
        view.setText(builder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity receives the speaker and attachment taps, so the fragment fails as
        // soon as it is attached to a host that lacks the interface, not later on the first tap.
        if(!(context instanceof SessionDetailFragmentListener)) {
            throw new RuntimeException(context.toString() + " must implement SessionDetailFragmentListener");
        }

        mListener = (SessionDetailFragmentListener)context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModelSession session = getArguments().getParcelable(ARGUMENT_SESSION);
        // updateView does nothing here because mBinding is still null; the session is first drawn
        // in onViewCreated.
        setSession(session, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_detail, container, false);
        // Exposes this fragment to the layout as its handler, so the layout can bind its click
        // methods.
        mBinding.setHandler(this);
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

        // Fetches on every resume, so coming back from a speaker or attachment screen reloads the
        // session from the server.
        fetchSession();
    }

    /**
     * The adapters are created once and kept for the fragment's lifetime. Each call attaches them
     * to the current recycler views and resets their lists from mSession, so mSession must be
     * non-null here.
     */
    private void updateView() {
        if(mBinding != null) {
            mBinding.setSession(mSession);
            mBinding.setSessionDetailsFetched(mSessionDetailsFetched);

            if(mSpeakerAdapter == null) {
                mSpeakerAdapter = new SessionDetailSpeakerAdapter();
                mSpeakerAdapter.setListener(mSpeakerAdapterListener);
            }
            mBinding.speakerRecyclerView.setAdapter(mSpeakerAdapter);
            mSpeakerAdapter.setList(mSession.getSpeakers());

            if(mAttachmentAdapter == null) {
                mAttachmentAdapter = new SessionDetailAttachmentAdapter();
                mAttachmentAdapter.setListener(mAttachmentAdapterListener);
            }
            mBinding.attachmentRecyclerView.setAdapter(mAttachmentAdapter);
            mAttachmentAdapter.setList(mSession.getAttachments());
        }
    }

    /**
     * Replaces the shown session. If the view exists it is redrawn at once; otherwise
     * onViewCreated draws it later.
     */
    public void setSession(ModelSession session, boolean sessionDetailsFetched) {
        mSession = session;
        mSessionDetailsFetched = sessionDetailsFetched;
        updateView();
    }

    /**
     * Queries by the current session's id. A response is turned into a new ModelSession and stored
     * with the fetched flag true. A failure is only logged, so the screen keeps what it already
     * shows.
     */
    private void fetchSession() {
        SessionByIdQuery query = SessionByIdQuery.builder()
                .sessionId(mSession.getId())
                .build();

        QuaritixEventsApolloClient.getClient()
                .query(query)
                .enqueue(new UiThreadApolloCallback<SessionByIdQuery.Data>(this) {
                    @Override
                    public void onResponseOnUiThread(@Nonnull Response<SessionByIdQuery.Data> response) {
                        // The detailed fields replace the whole model, including its speaker and
                        // attachment lists, which updateView then hands to the adapters.
                        ModelSession session = new ModelSession(response.data().session().fragments().sessionDetailFields());
                        setSession(session, true);
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Subscribes with an optimistic update: the mutation is enqueued, and then my is set to true
     * and the view redrawn without waiting. The success callback is empty because the local state
     * already matches. On failure, my goes back to false and the session is fetched again to match
     * the server.
     */
    public void onAddToMyPlanningClick(View view) {
        SubscribeSessionMutation subscribeSessionMutation = SubscribeSessionMutation.builder()
                .sessionId(mSession.getId())
                .build();

        QuaritixEventsApolloClient.getClient()
                .mutate(subscribeSessionMutation)
                .enqueue(new UiThreadApolloCallback<SubscribeSessionMutation.Data>(this) {
                    @Override
                    public void onResponseOnUiThread(@Nonnull Response<SubscribeSessionMutation.Data> response) {
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                        mSession.setMy(false);
                        updateView();
                        fetchSession();
                        e.printStackTrace();
                    }
                });

        // Runs straight after enqueue, so the button changes at once, before any callback from
        // this request.
        mSession.setMy(true);
        updateView();
    }

    public void onRemoveFromMyPlanningClick(View view) {
        // The confirmation text's format string takes the session title as its argument.
        String message = String.format(getString(R.string.session_detail_remove_from_my_planning_confirm_message), mSession.getTitle());
        String confirmText = getString(R.string.session_detail_remove_from_my_planning_confirm_button);

        // Nothing is sent until the user confirms. The confirm handler then mirrors the subscribe
        // flow: enqueue the unsubscribe, set my to false at once, and restore it if the request
        // fails.
        DialogUtils.showConfirmDialog(getContext(), null, message, confirmText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UnsubscribeSessionMutation unsubscribeSessionMutation = UnsubscribeSessionMutation.builder()
                        .sessionId(mSession.getId())
                        .build();

                QuaritixEventsApolloClient.getClient()
                        .mutate(unsubscribeSessionMutation)
                        .enqueue(new UiThreadApolloCallback<UnsubscribeSessionMutation.Data>(SessionDetailFragment.this) {
                    @Override
                    public void onResponseOnUiThread(@Nonnull Response<UnsubscribeSessionMutation.Data> response) {
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                        // Undoes the optimistic removal, then fetches again so the screen matches
                        // the server.
                        mSession.setMy(true);
                        updateView();
                        fetchSession();
                        e.printStackTrace();
                    }
                });

                mSession.setMy(false);
                updateView();
            }
        });
    }

    /**
     * Forwards a tapped speaker to the host activity, which decides how to show it.
     */
    private BaseAdapterListener<SessionDetailSpeakerViewHolder, ModelSpeaker> mSpeakerAdapterListener = new BaseAdapterListener<SessionDetailSpeakerViewHolder, ModelSpeaker>() {
        @Override
        public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, ModelSpeaker item, SessionDetailSpeakerViewHolder holder, int position) {
            if(mListener != null) {
                mListener.showSpeakerDetail(item);
            }
        }
    };

    /**
     * Forwards a tapped attachment to the host activity, in the same way as speaker taps.
     */
    private BaseAdapterListener<AttachmentViewHolder, ModelAttachment> mAttachmentAdapterListener = new BaseAdapterListener<AttachmentViewHolder, ModelAttachment>() {
        @Override
        public void onItemClick(HeaderFooterPaginationBaseAdapter adapter, ModelAttachment item, AttachmentViewHolder holder, int position) {
            if(mListener != null) {
                mListener.showAttachmentDetail(item);
            }
        }
    };
}
