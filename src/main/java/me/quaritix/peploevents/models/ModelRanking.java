/*
 * Models a ranking: the current user's score, if there is one, and the list of all users' scores.
 * Both are converted from the ranking fragment, and the model is parcelable.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import me.quaritix.peploevents.RankingByEventIdQuery;
import me.quaritix.peploevents.fragment.RankingFields;

public class ModelRanking implements Parcelable {

    private ModelUserScore myScore;
    private List<ModelUserScore> usersScore;

    public ModelRanking(RankingFields rankingFields) {
        // myScore is optional, and without it the field stays null. usersScore is always converted
        // through the ModelUserScore list factory.
        if(rankingFields.myScore() != null) {
            this.myScore = new ModelUserScore(rankingFields.myScore().fragments().userScoreFields());
        }

        this.usersScore = ModelUserScore.createModelUserScores(rankingFields.usersScore());
    }

    public ModelRanking(RankingByEventIdQuery.Ranking ranking) {
        this(ranking.fragments().rankingFields());
    }

    public ModelUserScore getMyScore() {
        return myScore;
    }

    public List<ModelUserScore> getUsersScore() {
        return usersScore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single score is nested as a parcelable, which reads back as null when it was null.
        // The list uses ModelUserScore's CREATOR. The reader takes the two in this same order.
        dest.writeParcelable(this.myScore, flags);
        dest.writeTypedList(this.usersScore);
    }

    protected ModelRanking(Parcel in) {
        this.myScore = in.readParcelable(ModelUserScore.class.getClassLoader());
        this.usersScore = in.createTypedArrayList(ModelUserScore.CREATOR);
    }

    public static final Parcelable.Creator<ModelRanking> CREATOR = new Parcelable.Creator<ModelRanking>() {
        @Override
        public ModelRanking createFromParcel(Parcel source) {
            return new ModelRanking(source);
        }

        @Override
        public ModelRanking[] newArray(int size) {
            return new ModelRanking[size];
        }
    };
}
