/*
 * Shows an event's about information, its FAQ list and the signed-in user's details in a tab, and
 * lets the user sign out. Each time the fragment resumes or its tab is selected, it starts two
 * independent requests: an Apollo GraphQL query for the event and a UserManager lookup for the
 * user. Each result is stored in its own field and then goes through updateView, which pushes both
 * fields into the data binding. Because both fields are kept and rebound on every update, either
 * callback may arrive first without erasing the other's data. The hosting activity must implement
 * AboutFragmentListener to receive the sign-out notification.
 */
package me.quaritix.peploevents.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.EventAboutByIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.FaqAdapter;
import me.quaritix.peploevents.databinding.FragmentAboutBinding;
import me.quaritix.peploevents.managers.UserManager;
import me.quaritix.peploevents.models.ModelEvent;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;

public class AboutFragment extends BaseTabFragment {

    private FragmentAboutBinding mBinding;
    private UserManager.UserDetails mUserDetails;
    private ModelEvent mEvent;
    private FaqAdapter mFaqAdapter;
    private AboutFragmentListener mListener;

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        return fragment;
    }

    public interface AboutFragmentListener {
        public void onSignOut();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing at attach time exposes a host that cannot receive sign-out events at once,
        // rather than later when the button is pressed.
        if (!(context instanceof AboutFragmentListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement AboutFragmentListener");
        }
        mListener = (AboutFragmentListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        // Exposes this fragment to the layout as its handler; onSignOutClick takes a View, which
        // is the shape a binding click handler uses.
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume keeps the screen current when the user returns;
        // notifyFragmentIsSelected does the same when the tab is switched to.
        fetchEvent();
        fetchUserDetails();
    }

    private void updateView() {
        // The event is bound even when it is null, so the bound views follow it. The FAQ list is
        // only touched when an event exists, and the adapter is created once and reused on later
        // refreshes.
        mBinding.setEvent(mEvent);

        if (mEvent != null) {
            if (mFaqAdapter == null) {
                mFaqAdapter = new FaqAdapter();
            }
            mBinding.faqListRecyclerView.setAdapter(mFaqAdapter);
            mFaqAdapter.setList(mEvent.getFaqs());
        }

        mBinding.setUserDetails(mUserDetails);
    }

    public void setEvent(ModelEvent event) {
        mEvent = event;
        updateView();
    }

    public void setUserDetails(UserManager.UserDetails userDetails) {
        mUserDetails = userDetails;
        updateView();
    }

    public void fetchEvent() {
        // The success handler wraps the returned event data in a ModelEvent and stores it through
        // setEvent, which rebinds the view. On failure the error is only printed, so the last
        // bound event stays on screen.
        EventAboutByIdQuery query = EventAboutByIdQuery.builder().eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde").build();
        QuaritixEventsApolloClient.getClient().query(query).enqueue(new UiThreadApolloCallback<EventAboutByIdQuery.Data>(this) {
            @Override
            public void onResponseOnUiThread(@Nonnull Response<EventAboutByIdQuery.Data> response) {
                ModelEvent event = new ModelEvent(response.data().event());
                setEvent(event);
            }

            @Override
            public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {
                e.printStackTrace();
            }
        });
    }

    public void fetchUserDetails() {
        // A successful lookup goes through setUserDetails and rebinds the view. A failure only
        // prints the stack trace, so previously shown details, or none, remain.
        UserManager.getInstance().fetchUserDetails(new UserManager.UserDetailsHandler() {
            @Override
            public void onSuccess(UserManager.UserDetails userDetails) {
                setUserDetails(userDetails);
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
            }
        });
    }

    public void onSignOutClick(View view) {
        // Signs out in UserManager before notifying the host. mListener is only set in onAttach,
        // so the null check skips the notification if attach never ran.
        UserManager.getInstance().signOut();
        if (mListener != null) {
            mListener.onSignOut();
        }
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();

        fetchEvent();
        fetchUserDetails();
    }
}
