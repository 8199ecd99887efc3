/*
 * Models a link with an optional icon, a text and a URL. It is built from a link fragment, from a
 * speaker's link, or from plain text and URL, and is carried through Parcels.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.LinkFields;
import me.quaritix.peploevents.fragment.SpeakerFields;

public class ModelLink implements Parcelable {

    private String icon;
    private String text;
    private String url;

    /**
     * Converts a speaker's links in order. Notification and quiz models build single links through
     * the fragment constructor instead.
     */
    public static List<ModelLink> createModelLinks(List<SpeakerFields.Link> links) {
        List<ModelLink> modelLinks = new ArrayList<>();

        for(SpeakerFields.Link link : links) {
            modelLinks.add(new ModelLink(link));
        }

        return modelLinks;
    }

    public ModelLink(LinkFields linkFields) {
        this.icon = linkFields.icon();
        this.text = linkFields.text();
        this.url = linkFields.url();
    }

    public ModelLink(SpeakerFields.Link link) {
        this(link.fragments().linkFields());
    }

    /**
     * The text-and-URL constructor leaves icon null. writeToParcel and the Parcel constructor
     * carry that null through.
     */
    public ModelLink(String text, String url) {
        this.text = text;
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Icon, text and url are written and read in the same order, and any of the three may be
        // null.
        dest.writeString(this.icon);
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    protected ModelLink(Parcel in) {
        this.icon = in.readString();
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ModelLink> CREATOR = new Parcelable.Creator<ModelLink>() {
        @Override
        public ModelLink createFromParcel(Parcel source) {
            return new ModelLink(source);
        }

        @Override
        public ModelLink[] newArray(int size) {
            return new ModelLink[size];
        }
    };
}
