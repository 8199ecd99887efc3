/*
 * Turns the speaker entries of a session's detail fields into parcelable speaker records, each
 * with its links converted to ModelLink objects. ModelSession builds these lists through
 * createModelSpeakers. writeToParcel and the Parcel constructor mirror each other, so a speaker
 * list can be passed inside a parcelled session.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.SessionDetailFields;

public class ModelSpeaker implements Parcelable {

    private String id;
    private String name;
    private String bio;
    private String title;
    private String picture;
    private List<ModelLink> links;

    /**
     * Keeps input order, one speaker per entry; a null list throws NullPointerException in the
     * loop rather than returning an empty list.
     */
    public static List<ModelSpeaker> createModelSpeakers(List<SessionDetailFields.Speaker> speakers) {
        List<ModelSpeaker> modelSpeakers = new ArrayList<>();
        for (SessionDetailFields.Speaker speaker : speakers) {
            modelSpeakers.add(new ModelSpeaker(speaker));
        }
        return modelSpeakers;
    }

    /**
     * All values come from the speakerFields fragment; only links are transformed, and the other
     * fields are copied as given.
     */
    public ModelSpeaker(SessionDetailFields.Speaker speaker) {
        this.id = speaker.fragments().speakerFields().id();
        this.name = speaker.fragments().speakerFields().name();
        this.bio = speaker.fragments().speakerFields().bio();
        this.title = speaker.fragments().speakerFields().title();
        this.picture = speaker.fragments().speakerFields().picture();
        this.links = ModelLink.createModelLinks(speaker.fragments().speakerFields().links());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBio() {
        return bio;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public List<ModelLink> getLinks() {
        return links;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.bio);
        dest.writeString(this.title);
        dest.writeString(this.picture);
        // Links follow the five strings and must be read last with ModelLink.CREATOR, matching the
        // Parcel constructor.
        dest.writeTypedList(this.links);
    }

    protected ModelSpeaker(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.bio = in.readString();
        this.title = in.readString();
        this.picture = in.readString();
        // A null links list written by writeTypedList comes back as null rather than as an empty
        // list.
        this.links = in.createTypedArrayList(ModelLink.CREATOR);
    }

    public static final Parcelable.Creator<ModelSpeaker> CREATOR = new Parcelable.Creator<ModelSpeaker>() {
        @Override
        public ModelSpeaker createFromParcel(Parcel source) {
            return new ModelSpeaker(source);
        }

        @Override
        public ModelSpeaker[] newArray(int size) {
            return new ModelSpeaker[size];
        }
    };
}
