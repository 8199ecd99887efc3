/*
 * Represents one row of a ranking: a user's id, display name, score, position and whether the row
 * belongs to the current user. createModelUserScores maps the ranking's user scores in order.
 * getScoreString formats the score for display, and the parcel methods carry the row between
 * components.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.RankingFields;
import me.quaritix.peploevents.fragment.UserScoreFields;

public class ModelUserScore implements Parcelable {

    private String id;
    private String displayName;
    /**
     * Boxed so a missing score can be told apart from zero; getScoreString and the parcel code
     * both handle null.
     */
    private Double score;
    private int position;
    private boolean me;

    public static List<ModelUserScore> createModelUserScores(List<RankingFields.UsersScore> usersScores) {
        List<ModelUserScore> modelUserScores = new ArrayList<>();
        for (RankingFields.UsersScore usersScore : usersScores) {
            modelUserScores.add(new ModelUserScore(usersScore.fragments().userScoreFields()));
        }
        return modelUserScores;
    }

    public ModelUserScore(UserScoreFields userScoreFields) {
        this.id = userScoreFields.id();
        this.displayName = userScoreFields.displayName();
        this.score = userScoreFields.score();
        this.position = userScoreFields.position();
        this.me = userScoreFields.me();
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Double getScore() {
        return score;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMe() {
        return me;
    }

    /**
     * Drops the decimals of whole scores and rounds others to one place: 12.0 gives "12", 7.25
     * gives "7.3" and null gives "0". String.format uses the default locale, so the decimal mark
     * may be a comma.
     */
    public String getScoreString() {
        if (score == null) {
            return "0";
        }
        else if (score == score.intValue()) {
            return String.format("%d", score.intValue());
        }
        else {
            return String.format("%.1f", score.doubleValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.displayName);
        // writeValue tags the value with its type so that null survives; readValue returns it as a
        // Double or null.
        dest.writeValue(this.score);
        dest.writeInt(this.position);
        dest.writeByte(this.me ? (byte) 1 : (byte) 0);
    }

    protected ModelUserScore(Parcel in) {
        this.id = in.readString();
        this.displayName = in.readString();
        this.score = (Double) in.readValue(Double.class.getClassLoader());
        this.position = in.readInt();
        this.me = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ModelUserScore> CREATOR = new Parcelable.Creator<ModelUserScore>() {
        @Override
        public ModelUserScore createFromParcel(Parcel source) {
            return new ModelUserScore(source);
        }

        @Override
        public ModelUserScore[] newArray(int size) {
            return new ModelUserScore[size];
        }
    };
}
