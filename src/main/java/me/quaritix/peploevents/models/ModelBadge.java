/*
 * Turns the badges returned by BadgesByEventIdQuery into Parcelable values holding an id, a name
 * and a picture, so they can travel in Intents and Bundles. createModelBadges maps a query result
 * entry by entry through the Badge constructor. writeToParcel and the Parcel constructor carry the
 * same three strings in the same order, and CREATOR lets the Parcel framework rebuild instances.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.BadgesByEventIdQuery;

public class ModelBadge implements Parcelable {

    /**
     * Each field is set only in a constructor and has no setter. writeString and readString carry
     * a null string as null, so any of the three may be null after unparcelling.
     */
    private String id;
    private String name;
    private String picture;

    /**
     * The input list must be non-null. One ModelBadge is created per entry, and order is kept.
     */
    public static List<ModelBadge> createModelBadges(List<BadgesByEventIdQuery.Badge> badges) {
        List<ModelBadge> modelBadges = new ArrayList<>();

        for(BadgesByEventIdQuery.Badge badge : badges) {
            modelBadges.add(new ModelBadge(badge));
        }

        return modelBadges;
    }

    public ModelBadge(BadgesByEventIdQuery.Badge badge) {
        this.id = badge.id();
        this.name = badge.name();
        this.picture = badge.picture();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, picture, and it must match the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.picture);
    }

    /**
     * Reached through CREATOR when a badge is read back from a Parcel.
     */
    protected ModelBadge(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.picture = in.readString();
    }

    public static final Parcelable.Creator<ModelBadge> CREATOR = new Parcelable.Creator<ModelBadge>() {
        @Override
        public ModelBadge createFromParcel(Parcel source) {
            return new ModelBadge(source);
        }

        @Override
        public ModelBadge[] newArray(int size) {
            return new ModelBadge[size];
        }
    };
}
