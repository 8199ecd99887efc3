/*
 * Lists an event's notifications in a RecyclerView and forwards link taps to the host activity.
 * The list is fetched with a GraphQL query on each resume and whenever the tab is selected. The
 * response is turned into ModelNotification objects and passed to setNotificationList, which
 * stores the list and calls updateView. updateView applies the list to the adapter only once a
 * binding exists, so a list that arrives before the view is created is shown from onViewCreated.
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

import java.util.List;

import javax.annotation.Nonnull;

import me.quaritix.peploevents.NotificationsByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.adapters.recyclerview.NotificationAdapter;
import me.quaritix.peploevents.databinding.FragmentNotificationListBinding;
import me.quaritix.peploevents.models.ModelNotification;
import me.quaritix.peploevents.network.QuaritixEventsApolloClient;
import me.quaritix.peploevents.network.UiThreadApolloCallback;
import me.quaritix.peploevents.viewholders.NotificationViewHolder;

public class NotificationListFragment extends BaseTabFragment implements NotificationAdapter.NotificationAdapterListener {
    private FragmentNotificationListBinding mBinding;
    /**
     * Created on the first updateView that has a binding, then reused for later lists and
     * recreated views.
     */
    private NotificationAdapter mAdapter;
    private List<ModelNotification> mNotificationList;
    private NotificationListFragmentListener mListener;

    public static NotificationListFragment newInstance() {
        NotificationListFragment fragment = new NotificationListFragment();
        return fragment;
    }

    public NotificationListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the listener fail at attach time with a RuntimeException.
        if (context instanceof NotificationListFragmentListener) {
            mListener = (NotificationListFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement NotificationListFragmentListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_list, container, false);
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
        fetchNotifications();
    }

    public void updateView() {
        // Before onCreateView the binding is null and nothing is drawn; the stored list is applied
        // later from onViewCreated.
        if (mBinding != null) {
            if (mAdapter == null) {
                mAdapter = new NotificationAdapter(this);
            }

            // Reattached on every update so a RecyclerView inflated again after view recreation
            // gets the kept adapter and its list.
            mBinding.notificationListRecyclerView.setAdapter(mAdapter);
            mAdapter.setList(mNotificationList);
        }
    }

    public void setNotificationList(List<ModelNotification> list) {
        mNotificationList = list;
        updateView();
    }

    private void fetchNotifications() {
        NotificationsByEventIdQuery query = NotificationsByEventIdQuery.builder()
                .eventId("b2406b92-6f64-4d15-8f67-115eeecb9dde")
                .build();

        QuaritixEventsApolloClient.getClient().query(query)
                .enqueue(new UiThreadApolloCallback<NotificationsByEventIdQuery.Data>(getActivity()) {
                    @Override
                    public void onResponseOnUiThread(@Nonnull Response<NotificationsByEventIdQuery.Data> response) {
                        // The raw notifications from the response are converted by
                        // ModelNotification before they reach the adapter.
                        List<ModelNotification> notificationList =
                                ModelNotification.createModelNotifications(response.data().notifications());
                        setNotificationList(notificationList);
                    }

                    // A failed fetch leaves the current list as it was.
                    @Override
                    public void onFailure(@Nonnull ApolloException e, boolean errorDialogShowed) {

                    }
                });
    }

    @Override
    public void notifyFragmentIsSelected() {
        super.notifyFragmentIsSelected();
        // Refetches on selection as well as on resume, so switching to this tab shows current
        // notifications.
        fetchNotifications();
    }

    @Override
    public void onNotificationLinkClick(NotificationAdapter notificationAdapter, NotificationViewHolder notificationViewHolder,
                                        ModelNotification notification, int adapterPosition) {
        if (mListener != null) {
            // Only the notification is passed on; the adapter, view holder and position are not
            // used here.
            mListener.showNotificationLink(notification);
        }
    }

    public interface NotificationListFragmentListener {
        void showNotificationLink(ModelNotification notification);
    }
}
