/*
 * Shows one event's plannings as pager tabs, with one AgendaListFragment per planning and the
 * infographic at the same index when there is one. fetchEvent queries the event over Apollo on
 * every resume and tab selection. Its UI-thread callback passes a ModelEvent to setEvent, which
 * stores it, refreshes the adapter, the existing pages and the title, and then applies any
 * DeepLink given earlier through setDeepLink. The pager callbacks all read mEvent: the count is
 * zero while it is null, and the other two expect it to be set. The host activity must implement
 * PlanningContainerFragmentListener, which receives session-detail requests.
 */
package me.quaritix.peploevents.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.EventByIdQuery;
import me.quaritix.peploevents.models.ModelAgenda;
import me.quaritix.peploevents.models.ModelEvent;
import me.quaritix.peploevents.models.ModelInfographic;
import me.quaritix.peploevents.models.ModelPlanning;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.utilities.DeepLink;

public class PlanningContainerFragment extends ViewPagerBaseTabFragment {
    /**
     * Latest fetched event; it stays null until the first response, which keeps the pager empty.
     */
    private ModelEvent mEvent;
    private PlanningContainerFragmentListener mListener;
    /**
     * Pending link, applied once after an event arrives and then cleared.
     */
    private DeepLink deepLink;

    public static PlanningContainerFragment newInstance() {
        PlanningContainerFragment fragment = new PlanningContainerFragment();
        return fragment;
    }

    public PlanningContainerFragment() {
        // Required empty public constructor
    }

    /**
     * Throws when the host does not implement the listener, so mListener is set whenever the
     * fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PlanningContainerFragmentListener) {
            mListener = (PlanningContainerFragmentListener)context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement PlanningContainerFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The title set here uses the event already held; the fresh one updates it again through
     * setEvent when the response arrives.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchEvent();
        updateTitle();
    }

    /**
     * The infographic list may be null or shorter than the plannings. For example, with 3
     * plannings and 1 infographic, only page 0 gets one and pages 1 and 2 get null.
     */
    @Override
    Fragment getFragmentAtPosition(int position) {
        List<ModelAgenda> agendas = mEvent.getPlannings().get(position).getAgendas();
        List<ModelInfographic> infographics = mEvent.getInfographics();
        ModelInfographic infographic = null;
        if (infographics != null && infographics.size() > position) {
            infographic = infographics.get(position);
        }
        return AgendaListFragment.newInstance(agendas, infographic);
    }

    @Override
    int getFragmentsCount() {
        return mEvent == null ? 0 : mEvent.getPlannings().size();
    }

    @Override
    CharSequence getPageTitleAtPosition(int position) {
        return mEvent.getPlannings().get(position).getDisplayDay();
    }

    /**
     * Besides notifying the adapter, this pushes the new agendas into each AgendaListFragment
     * already found at each index, so existing pages show the new data. When an index has no
     * infographic, setInfographic is not called and the page keeps the one it had.
     */
    private void updateView() {
        notifyViewPagerAdapterDataSetChanged();
        updateTitle();

        if (mEvent != null) {
            List<ModelPlanning> plannings = mEvent.getPlannings();
            for (int i = 0; i < plannings.size(); i++) {
                Fragment fragment = findFragmentAtPosition(i);
                if (fragment != null && fragment instanceof AgendaListFragment) {
                    AgendaListFragment agendaListFragment = (AgendaListFragment)fragment;
                    ModelPlanning planning = plannings.get(i);
                    agendaListFragment.setAgendaList(planning.getAgendas());

                    List<ModelInfographic> infographics = mEvent.getInfographics();
                    if (infographics != null && infographics.size() > i) {
                        agendaListFragment.setInfographic(infographics.get(i));
                    }
                }
            }
        }
    }

    /**
     * The deep link is handled only for a non-null event, so a pending link survives a null set
     * and waits for a later one.
     */
    public void setEvent(ModelEvent event) {
        mEvent = event;
        updateView();

        if (mEvent != null) {
            handleDeepLink();
        }
    }

    /**
     * Each call enqueues a new query, and the callback runs on the UI thread bound to this
     * fragment. On failure the error is only logged, so the previous mEvent stays shown.
     */
    public void fetchEvent() {
        EventByIdQuery query = EventByIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<EventByIdQuery.Data>(this) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<EventByIdQuery.Data> response) {
                ModelEvent event = new ModelEvent(response.data().event());
                setEvent(event);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only the selected tab sets the activity title, so a tab in the background cannot overwrite
     * it.
     */
    private void updateTitle() {
        if (mEvent != null && isFragmentSelected()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.setTitle(mEvent.getName());
            }
        }
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Consumes one path segment, and only "sessiondetail" acts on it by looking up the session id
     * in mEvent. An unknown segment or a missing session does nothing, but the link is cleared in
     * every case where it could continue, so it fires at most once.
     */
    private void handleDeepLink() {
        if (deepLink != null && deepLink.canContinue()) {
            String pathSegment = deepLink.getAndConsumePathSegment();

            switch (pathSegment) {
                case "sessiondetail":
                    String sessionId = deepLink.getSessionId();
                    ModelSession session = mEvent.findSession(sessionId);
                    if (session != null) {
                         showSessionDetail(session);
                    }
                    break;
            }

            deepLink = null;
        }
    }

    private void showSessionDetail(ModelSession session) {
        if (mListener != null) {
            mListener.showSessionDetail(session);
        }
    }

    /**
     * On selection the tab layout is rebuilt, the held data is shown at once, and then a fresh
     * fetch is started.
     */
    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        setupTabLayout();
        updateView();
        fetchEvent();
    }

    /**
     * Declares nothing of its own; showSessionDetail, which this fragment calls on mListener,
     * comes from the inherited AgendaListFragmentListener.
     */
    public interface PlanningContainerFragmentListener extends AgendaListFragment.AgendaListFragmentListener {}
}
