/*
 * Turns the infographic entries of an event query into models that each hold a list of lanes and a
 * list of lines, and lets them travel in a Parcel. createModelInfographics maps a query list one
 * to one. Each constructor hands lane and line conversion to the lane and line factories.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.EventFields;

public class ModelInfographic implements Parcelable {

    private List<ModelInfographicLane> infographicLanes;
    private List<ModelInfographicLine> infographicLines;

    /**
     * Returns a new list in the same order as the input, with one model per entry. An empty input
     * gives an empty list.
     */
    public static List<ModelInfographic> createModelInfographics(List<EventFields.Infographic> infographics) {
        List<ModelInfographic> modelInfographics = new ArrayList<>();

        for(EventFields.Infographic infographic : infographics) {
            modelInfographics.add(new ModelInfographic(infographic));
        }

        return modelInfographics;
    }

    public ModelInfographic(EventFields.Infographic infographic) {
        this.infographicLanes = ModelInfographicLane.createModelInfographicLanes(infographic.fragments().infographicFields().lanes());
        this.infographicLines = ModelInfographicLine.createModelInfographicLines(infographic.fragments().infographicFields().lines());
    }

    public List<ModelInfographicLane> getInfographicLanes() {
        return infographicLanes;
    }

    public List<ModelInfographicLine> getInfographicLines() {
        return infographicLines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lanes are written before lines and read back in that order by the Parcel constructor,
        // each through its own class's CREATOR.
        dest.writeTypedList(this.infographicLanes);
        dest.writeTypedList(this.infographicLines);
    }

    protected ModelInfographic(Parcel in) {
        this.infographicLanes = in.createTypedArrayList(ModelInfographicLane.CREATOR);
        this.infographicLines = in.createTypedArrayList(ModelInfographicLine.CREATOR);
    }

    public static final Parcelable.Creator<ModelInfographic> CREATOR = new Parcelable.Creator<ModelInfographic>() {
        @Override
        public ModelInfographic createFromParcel(Parcel source) {
            return new ModelInfographic(source);
        }

        @Override
        public ModelInfographic[] newArray(int size) {
            return new ModelInfographic[size];
        }
    };
}
