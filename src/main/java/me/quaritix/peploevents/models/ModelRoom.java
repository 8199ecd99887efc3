/*
 * Holds a room's id, name, color and picture, copied from the room fragment of a session query
 * result, and lets it travel between Android components as a Parcelable. The constructor reads the
 * GraphQL fragment. writeToParcel and the Parcel constructor form a pair that must write and read
 * the four strings in the same order.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import me.quaritix.peploevents.fragment.AgendaSessionFields;

public class ModelRoom implements Parcelable {

    private String id;
    private String name;
    private String color;
    private String picture;

    /**
     * Expects a non-null room; ModelSession checks for null before it calls this constructor.
     */
    public ModelRoom(AgendaSessionFields.Room room) {
        this.id = room.fragments().roomFields().id();
        this.name = room.fragments().roomFields().name();
        this.color = room.fragments().roomFields().color();
        this.picture = room.fragments().roomFields().picture();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getPicture() {
        return picture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, color, picture must match the Parcel constructor exactly, since
        // Parcel fields carry no names.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.color);
        dest.writeString(this.picture);
    }

    protected ModelRoom(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.color = in.readString();
        this.picture = in.readString();
    }

    public static final Parcelable.Creator<ModelRoom> CREATOR = new Parcelable.Creator<ModelRoom>() {
        @Override
        public ModelRoom createFromParcel(Parcel source) {
            return new ModelRoom(source);
        }

        @Override
        public ModelRoom[] newArray(int size) {
            return new ModelRoom[size];
        }
    };
}
