/*
 * Models one time marker of an infographic, a date plus its display text, built from the lane
 * fragment and passed through Parcels.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.quaritix.peploevents.fragment.InfographicFields;
import me.quaritix.peploevents.fragment.InfographicLaneFields;

public class ModelInfographicLane implements Parcelable {

    private Date time;
    private String displayTime;

    /**
     * Maps each lane, in order, into a new list.
     */
    public static List<ModelInfographicLane> createModelInfographicLanes(List<InfographicFields.Lane> lanes) {
        List<ModelInfographicLane> modelInfographicLanes = new ArrayList<>();

        for(InfographicFields.Lane lane : lanes) {
            modelInfographicLanes.add(new ModelInfographicLane(lane));
        }

        return modelInfographicLanes;
    }

    /**
     * This constructor does the copying. The lane constructor below only unwraps the fragment and
     * delegates here.
     */
    public ModelInfographicLane(InfographicLaneFields laneFields) {
        this.time = laneFields.time();
        this.displayTime = laneFields.displayTime();
    }

    public ModelInfographicLane(InfographicFields.Lane lane) {
        this(lane.fragments().infographicLaneFields());
    }

    public Date getTime() {
        return time;
    }

    public String getDisplayTime() {
        return displayTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel long cannot hold null, so the date is stored as epoch milliseconds with -1
        // meaning no date. The Parcel constructor turns -1 back into null and any other value into
        // a new Date, so a time of 1000 ms comes back as 1000.
        dest.writeLong(this.time != null ? this.time.getTime() : -1);
        dest.writeString(this.displayTime);
    }

    protected ModelInfographicLane(Parcel in) {
        long tmpTime = in.readLong();
        this.time = tmpTime == -1 ? null : new Date(tmpTime);
        this.displayTime = in.readString();
    }

    public static final Parcelable.Creator<ModelInfographicLane> CREATOR = new Parcelable.Creator<ModelInfographicLane>() {
        @Override
        public ModelInfographicLane createFromParcel(Parcel source) {
            return new ModelInfographicLane(source);
        }

        @Override
        public ModelInfographicLane[] newArray(int size) {
            return new ModelInfographicLane[size];
        }
    };
}
