/*
 * Shows the planning for one event as one page per planning day, each page an AgendaListFragment.
 * The event is fetched with a GraphQL query on each resume and each time the container is
 * selected. setEvent then refreshes the pager and pushes each day's agendas and infographic into
 * pages that already exist. A deep link stored with setDeepLink waits until an event is set,
 * because resolving a session needs the event; a sessiondetail link asks the host activity to open
 * that session.
 */
package me.quaritix.peploevents.fragments;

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

import me.quaritix.peploevents.EventMyPlanningByIdQuery;
import me.quaritix.peploevents.models.ModelEvent;
import me.quaritix.peploevents.models.ModelInfographic;
import me.quaritix.peploevents.models.ModelPlanning;
import me.quaritix.peploevents.models.ModelSession;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.utilities.DeepLink;

public class MyPlanningContainerFragment extends ViewPagerBaseTabFragment {
    private MyPlanningContainerFragmentListener mListener;
    /**
     * Null until the first response arrives; while null the page count is 0.
     */
    private ModelEvent mEvent;
    private DeepLink deepLink;

    public static MyPlanningContainerFragment newInstance() {
        MyPlanningContainerFragment fragment = new MyPlanningContainerFragment();
        return fragment;
    }

    public MyPlanningContainerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MyPlanningContainerFragmentListener) {
            mListener = (MyPlanningContainerFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MyPlanningContainerFragmentListener");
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

    @Override
    public void onResume() {
        super.onResume();
        fetchEvent();
    }

    @Override
    Fragment getFragmentAtPosition(int position) {
        // Dereferences mEvent, so this method and getPageTitleAtPosition depend on the count
        // staying 0 until an event is set.
        return AgendaListFragment.newInstance(mEvent.getPlannings().get(position).getAgendas(), null);
    }

    @Override
    int getFragmentsCount() {
        return mEvent == null ? 0 : mEvent.getPlannings().size();
    }

    @Override
    CharSequence getPageTitleAtPosition(int position) {
        // The tab title is the planning's display day.
        return mEvent.getPlannings().get(position).getDisplayDay();
    }

    private void updateView() {
        // The adapter is notified even without an event, so the page count drops to 0 when mEvent
        // is null.
        notifyViewPagerAdapterDataSetChanged();
        if (mEvent == null) {
            return;
        }

        List<ModelPlanning> plannings = mEvent.getPlannings();
        for (int i = 0; i < plannings.size(); i++) {
            // Pages not yet created give null and are skipped; they receive their agendas when
            // getFragmentAtPosition builds them.
            Fragment fragment = findFragmentAtPosition(i);
            if (fragment != null && fragment instanceof AgendaListFragment) {
                AgendaListFragment agendaListFragment = (AgendaListFragment) fragment;
                ModelPlanning planning = plannings.get(i);
                agendaListFragment.setAgendaList(planning.getAgendas());

                List<ModelInfographic> infographics = mEvent.getInfographics();
                // Infographics pair with plannings by index and may be fewer: with 3 plannings and
                // 2 infographics, the third day gets none.
                if (infographics != null && infographics.size() > i) {
                    agendaListFragment.setInfographic(infographics.get(i));
                }
            }
        }
    }

    public void setEvent(ModelEvent event) {
        this.mEvent = event;
        updateView();
        // A pending deep link is resolved only once an event exists; with a null event the link
        // stays stored for a later setEvent.
        if (mEvent != null) {
            handleDeepLink();
        }
    }

    public void fetchEvent() {
        EventMyPlanningByIdQuery query = EventMyPlanningByIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        // onResume and notifyFragmentIsSelected can both start this query, and each response ends
        // in setEvent, so the later response is the event that stays.
        QuaritixEventsApolloClient.getClient().query(query)
                .enqueue(new UiThreadApolloCallback<EventMyPlanningByIdQuery.Data>(this) {
                    @Override
                    public void onResponseOnUiThread(@Nonnull Response<EventMyPlanningByIdQuery.Data> response) {
                        ModelEvent event = new ModelEvent(response.data().event());
                        setEvent(event);
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                        // A failure only logs the stack trace; the current event and pages stay
                        // unchanged.
                        e.printStackTrace();
                    }
                });
    }

    public void setDeepLink(DeepLink deepLink) {
        this.deepLink = deepLink;
    }

    //method that handle the deep linking
    private void handleDeepLink() {
        if (deepLink == null || !deepLink.canContinue()) {
            return;
        }
        // Consumes one path segment. Only "sessiondetail" is handled: it looks up the link's
        // session id in the event and does nothing if the event has no such session.
        switch (deepLink.getAndConsumePathSegment()) {
            case "sessiondetail":
                String sessionId = deepLink.getSessionId();
                ModelSession session = mEvent.findSession(sessionId);
                if (session != null) {
                    showSessionDetail(session);
                }
                break;

            default:
                break;
        }
        // Cleared even for an unrecognised segment, so a link is acted on at most once.
        deepLink = null;
    }

    //method that open a session detail fragment
    private void showSessionDetail(ModelSession session) {
        if (mListener != null) {
            mListener.showSessionDetail(session);
        }
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        setupTabLayout();
        updateView();
        fetchEvent();
    }

    /**
     * The host activity must implement this; it adds nothing to AgendaListFragment's listener,
     * whose showSessionDetail is reused here for deep links.
     */
    public interface MyPlanningContainerFragmentListener extends AgendaListFragment.AgendaListFragmentListener {}
}
