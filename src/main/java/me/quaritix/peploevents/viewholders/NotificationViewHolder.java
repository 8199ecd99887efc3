/*
 * Shows a ModelNotification in item_notification. Besides the item and its first/last flags,
 * updateView passes the holder itself as variable 6, so layout expressions can reach its methods.
 * Link taps go to a dedicated listener given at construction, while whole-row taps still go
 * through the base listener.
 */
package me.quaritix.peploevents.viewholders;

import android.view.View;
import android.view.ViewGroup;

import me.quaritix.peploevents.R;
import me.quaritix.peploevents.models.ModelNotification;

public class NotificationViewHolder extends BaseViewHolder<ModelNotification> {
    private NotificationViewHolderListener mNotificationViewHolderListener;

    public interface NotificationViewHolderListener {
        void onLinkClick(NotificationViewHolder viewHolder, ModelNotification item);
    }

    public NotificationViewHolder(ViewGroup parent, NotificationViewHolderListener listener) {
        super(ViewHolderUtils.inflateView(parent, R.layout.item_notification));

        mNotificationViewHolderListener = listener;
    }

    @Override
    public void updateView(ModelNotification item, boolean isFirstItem, boolean isLastItem) {
        getDataBinding().setVariable(10, item);
        getDataBinding().setVariable(5, isFirstItem);
        getDataBinding().setVariable(11, isLastItem);
        getDataBinding().setVariable(6, this);
    }

    /**
     * Reports a link tap with the currently bound item. The View parameter gives the method a
     * click-handler signature, and it does nothing when no listener was supplied.
     */
    public void onLinkClick(View view) {
        if (mNotificationViewHolderListener != null) {
            mNotificationViewHolderListener.onLinkClick(this, getItem());
        }
    }


}
