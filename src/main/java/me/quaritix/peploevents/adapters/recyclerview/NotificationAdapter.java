/*
 * Lists notifications and passes on link taps. Each NotificationViewHolder gets this adapter as
 * its link listener, and onLinkClick hands the tap, with the row's adapter position, to the
 * listener given in the constructor.
 */
package me.quaritix.peploevents.adapters.recyclerview;

import android.view.ViewGroup;

import me.quaritix.peploevents.models.ModelNotification;
import me.quaritix.peploevents.viewholders.NotificationViewHolder;

public class NotificationAdapter extends BaseAdapter<NotificationViewHolder, ModelNotification> implements NotificationViewHolder.NotificationViewHolderListener {

    public interface NotificationAdapterListener {
        void onNotificationLinkClick(NotificationAdapter adapter, NotificationViewHolder viewHolder, ModelNotification notification, int position);

    }

    /**
     * Receives link taps; it is set only in the constructor.
     */
    private NotificationAdapterListener mNotificationAdapterListener;

    public NotificationAdapter(NotificationAdapterListener notificationAdapterListener) {
        super();
        mNotificationAdapterListener = notificationAdapterListener;
    }

    @Override
    public NotificationViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(parent, this);
    }

    @Override
    public void onLinkClick(NotificationViewHolder viewHolder, ModelNotification item) {
        // With a null listener, link taps do nothing.
        if (mNotificationAdapterListener != null) {
            mNotificationAdapterListener.onNotificationLinkClick(this, viewHolder, item, viewHolder.getAdapterPosition());
        }
    }

}
