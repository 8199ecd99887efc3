/*
 * Turns each line of an infographic into layout weights for a row made of left space, the line
 * itself and right space. Each weight is measured against the span from the first lane's time to
 * the last lane's time. The resulting objects are Parcelable, so they can be passed in a Bundle.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class InfographicLineDrawer implements Parcelable {

    private String title;
    private float weightSum;
    private float lineWeight;
    private float leftSpaceWeight;
    private float rightSpaceWeight;
    private float textWeight;
    private String color;

    /**
     * Takes the timeline span from the first and last lane; a null infographic gives an empty
     * list, and an empty lane list makes get(0) throw. Example: lanes from 9:00 to 13:00 (4 h) and
     * a line from 10:00 to 11:00 give a left weight of 0.25, a line weight of 0.25 and a right
     * weight of 0.5. A line that lies inside the span always has weights summing to 1.
     */
    public static List<InfographicLineDrawer> createInfographicLineDrawers(ModelInfographic infographic) {

        List<InfographicLineDrawer> infographicLineDrawers = new ArrayList<>();

        if (infographic != null) {

            long laneStartTime = infographic.getInfographicLanes().get(0).getTime().getTime();
            long laneEndTime = infographic.getInfographicLanes().get(infographic.getInfographicLanes().size() - 1).getTime().getTime();
            // If the first and last lanes share a time, this is 0, and the float divisions below
            // give NaN or infinity instead of throwing.
            float laneDuration = laneEndTime - laneStartTime;

            for (ModelInfographicLine infographicLine : infographic.getInfographicLines()) {

                long startTime = infographicLine.getStartTime().getTime();
                long endTime = infographicLine.getEndTime().getTime();

                float leftSpaceDuration = startTime - laneStartTime;
                float leftSpaceWeight = leftSpaceDuration / laneDuration;

                float lineDuration = endTime - startTime;
                float lineWeight = lineDuration / laneDuration;

                float rightSpaceDuration = laneEndTime - endTime;
                float rightSpaceWeight = rightSpaceDuration / laneDuration;

                // weightSum is always 1, matching the fractions of the span computed above.
                InfographicLineDrawer infographicLineDrawer = new InfographicLineDrawer(infographicLine, 1, lineWeight, leftSpaceWeight, rightSpaceWeight);
                infographicLineDrawers.add(infographicLineDrawer);
            }
        }

        return infographicLineDrawers;
    }

    private InfographicLineDrawer(ModelInfographicLine infographicLine, float weightSum, float lineWeight, float leftSpaceWeight, float rightSpaceWeight) {
        this.title = infographicLine.getTitle();
        // Only the first colour is used; with no colours, color stays null.
        if (infographicLine.getColor() != null && !infographicLine.getColor().isEmpty()) {
            this.color = infographicLine.getColor().get(0);
        }
        this.weightSum = weightSum;
        this.lineWeight = lineWeight;
        this.leftSpaceWeight = leftSpaceWeight;
        this.rightSpaceWeight = rightSpaceWeight;

        // Covers everything from the line's start to the row's end: with the example weights, 1 −
        // 0.25 = 0.75.
        this.textWeight = weightSum - leftSpaceWeight;
    }

    public String getTitle() {
        return title;
    }

    public float getWeightSum() {
        return weightSum;
    }

    public float getLineWeight() {
        return lineWeight;
    }

    public float getLeftSpaceWeight() {
        return leftSpaceWeight;
    }

    public float getRightSpaceWeight() {
        return rightSpaceWeight;
    }

    public float getTextWeight() {
        return textWeight;
    }

    public String getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field.
        dest.writeString(this.title);
        dest.writeFloat(this.weightSum);
        dest.writeFloat(this.lineWeight);
        dest.writeFloat(this.leftSpaceWeight);
        dest.writeFloat(this.rightSpaceWeight);
        dest.writeFloat(this.textWeight);
        dest.writeString(this.color);
    }

    public static final Parcelable.Creator<InfographicLineDrawer> CREATOR = new Parcelable.Creator<InfographicLineDrawer>() {
        @Override
        public InfographicLineDrawer createFromParcel(Parcel source) {
            return new InfographicLineDrawer(source);
        }

        @Override
        public InfographicLineDrawer[] newArray(int size) {
            return new InfographicLineDrawer[size];
        }
    };

    protected InfographicLineDrawer(Parcel in) {
        this.title = in.readString();
        this.weightSum = in.readFloat();
        this.lineWeight = in.readFloat();
        this.leftSpaceWeight = in.readFloat();
        this.rightSpaceWeight = in.readFloat();
        this.textWeight = in.readFloat();
        this.color = in.readString();
    }
}
