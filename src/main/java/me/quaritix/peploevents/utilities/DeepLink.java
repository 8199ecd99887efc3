/*
 * Holds a parsed app deep link as a queue of path segments that screens take from the front one by
 * one, plus ids pulled from the path and an optional link model. It is built from a URI or URL, or
 * by createShowLinkDeepLink for external links. It is Parcelable so it can travel in intents and
 * bundles.
 */
package me.quaritix.peploevents.utilities;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.models.ModelLink;

public class DeepLink implements Parcelable {

    // Paths
    public static final String GAMES_DETAIL_PATH = "games";
    public static final String GAMING_PATH = "gaming";
    public static final String BADGES_DETAIL_PATH = "badges";
    public static final String MATERIALS_PATH = "materials";
    public static final String SESSION_DETAIL_PATH = "sessiondetail";
    public static final String LIVESCORE_DETAIL_PATH = "livescore";
    public static final String QUIZ_DETAIL_PATH = "quizdetail";
    public static final String LINK_DETAIL_PATH = "linkdetail";
    public static final String PLANNING_PATH = "planning";
    public static final String MY_PLANNING_PATH = "myplanning";
    public static final String INFO_PATH = "info";

    // Statics
    public static DeepLink createShowLinkDeepLink(String text, String url) {
        ModelLink modelLink = new ModelLink(text, url);
        String dummyUrl = "example-event://host/" + LINK_DETAIL_PATH;
        DeepLink deepLink = DeepLinkHelper.getDeepLink(dummyUrl);
        deepLink.mLink = modelLink;
        return deepLink;
    }

    // For parcelable implementation
    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel source) {
            return new DeepLink(source);
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };

    // Members
    private Uri mUri;
    private List<String> mPathSegments;
    private String mSessionId;
    private String mQuizId;
    private ModelLink mLink;

    public DeepLink(Uri uri) {
        mUri = uri;
        parsePathSegments();
    }

    public DeepLink(String url) {
        this(Uri.parse(url));
    }

    /**
     * Check this before getAndConsumePathSegment, which throws IndexOutOfBoundsException on an
     * empty list.
     */
    public boolean canContinue() {
        return !mPathSegments.isEmpty();
    }

    public String getAndConsumePathSegment() {
        String pathSegment = mPathSegments.get(0);
        mPathSegments.remove(0);
        return pathSegment;
    }

    // Getters
    public String getSessionId() {
        return mSessionId;
    }

    public String getQuizId() {
        return mQuizId;
    }

    public ModelLink getLink() {
        return mLink;
    }

    // Private methods
    private void parsePathSegments() {
        List<String> segments = new ArrayList<>();
        List<String> pathSegments = mUri.getPathSegments();
        for (int i = 0; i < pathSegments.size(); i++) {
            String pathSegment = pathSegments.get(i);
            switch (pathSegment) {
                case SESSION_DETAIL_PATH:
                    mSessionId = i + 1 < pathSegments.size() ? pathSegments.get(++i) : null;
                    break;

                case QUIZ_DETAIL_PATH:
                    mQuizId = i + 1 < pathSegments.size() ? pathSegments.get(++i) : null;
                    break;
            }

            segments.add(pathSegment);
        }

        mPathSegments = segments;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the read order in the Parcel constructor.
        dest.writeParcelable(mUri, flags);
        dest.writeStringList(mPathSegments);
        dest.writeString(mSessionId);
        dest.writeString(mQuizId);
        dest.writeParcelable(mLink, flags);
    }

    protected DeepLink(Parcel in) {
        mUri = in.readParcelable(Uri.class.getClassLoader());
        // createStringArrayList returns an ArrayList, so the segments can still be removed after
        // unparcelling.
        mPathSegments = in.createStringArrayList();
        mSessionId = in.readString();
        mQuizId = in.readString();
        mLink = in.readParcelable(ModelLink.class.getClassLoader());
    }
}
