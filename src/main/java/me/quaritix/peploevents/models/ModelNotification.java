/*
 * Models one event notification: an id, a text, an optional link and a time.
 * createModelNotifications unwraps each query result into its notification fragment. The fragment
 * constructor turns the nested link into a ModelLink only when the link is present. The model is
 * parcelable, with the link nested as a parcelable and the time encoded as a long.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.quaritix.peploevents.NotificationsByEventIdQuery;
import me.quaritix.peploevents.fragment.NotificationFields;

public class ModelNotification implements Parcelable {

    private String id;
    private String text;
    private ModelLink link;
    private Date time;

    /**
     * Produces one model per query notification, in the same order.
     */
    public static List<ModelNotification> createModelNotifications(List<NotificationsByEventIdQuery.Notification> notifications) {
        List<ModelNotification> modelNotifications = new ArrayList<>();

        for(NotificationsByEventIdQuery.Notification notification : notifications) {
            modelNotifications.add(new ModelNotification(notification));
        }

        return modelNotifications;
    }

    public ModelNotification(NotificationFields notificationFields) {
        this.id = notificationFields.id();
        this.text = notificationFields.text();
        NotificationFields.Link link = notificationFields.link();

        // A notification may have no link. In that case link stays null, getLink returns null, and
        // the parcel carries that null.
        if(link != null) {
            this.link = new ModelLink(link.fragments().linkFields());
        }

        this.time = notificationFields.time();
    }

    public ModelNotification(NotificationsByEventIdQuery.Notification notification) {
        this(notification.fragments().notificationFields());
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public ModelLink getLink() {
        return link;
    }

    public Date getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        dest.writeParcelable(this.link, flags);
        // Time goes in last, as epoch milliseconds or -1 when absent. The Parcel constructor reads
        // the link before the time, matching this order.
        dest.writeLong(this.time != null ? this.time.getTime() : -1);
    }

    /**
     * The no-argument constructor leaves every field null.
     */
    public ModelNotification() {
    }

    protected ModelNotification(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.link = in.readParcelable(ModelLink.class.getClassLoader());
        long tmpTime = in.readLong();
        this.time = tmpTime == -1 ? null : new Date(tmpTime);
    }

    public static final Parcelable.Creator<ModelNotification> CREATOR = new Parcelable.Creator<ModelNotification>() {
        @Override
        public ModelNotification createFromParcel(Parcel source) {
            return new ModelNotification(source);
        }

        @Override
        public ModelNotification[] newArray(int size) {
            return new ModelNotification[size];
        }
    };
}
