/*
 * Models one timed bar of an infographic: a start and end date, a title, a type string and a list
 * of colour strings. Instances come from the line fragment, either directly or by unwrapping a
 * query line. They are parcelled field by field.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.quaritix.peploevents.fragment.InfographicFields;
import me.quaritix.peploevents.fragment.InfographicLineFields;

public class ModelInfographicLine implements Parcelable {

    private Date startTime;
    private Date endTime;
    private String title;
    private String type;
    private List<String> color;

    /**
     * Builds a new list with one model per query line, keeping the input order.
     */
    public static List<ModelInfographicLine> createModelInfographicLines(List<InfographicFields.Line> lines) {
        List<ModelInfographicLine> modelInfographicLines = new ArrayList<>();

        for(InfographicFields.Line line : lines) {
            modelInfographicLines.add(new ModelInfographicLine(line));
        }

        return modelInfographicLines;
    }

    public ModelInfographicLine(InfographicLineFields lineFields) {
        this.startTime = lineFields.startTime();
        this.endTime = lineFields.endTime();
        this.title = lineFields.title();
        this.type = lineFields.type();
        // After a Parcel round trip, color is rebuilt as a new list of strings by
        // createStringArrayList.
        this.color = lineFields.color();
    }

    public ModelInfographicLine(InfographicFields.Line line) {
        this(line.fragments().infographicLineFields());
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<String> getColor() {
        return color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both dates use -1 as the null marker because a long has no null. The reader checks each
        // value against -1 on its own, so one date can be null while the other is set. For
        // example, start 5000 and end null read back as a Date at 5000 and null.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeString(this.title);
        dest.writeString(this.type);
        // The write order startTime, endTime, title, type, color must match the read order in the
        // Parcel constructor.
        dest.writeStringList(this.color);
    }

    protected ModelInfographicLine(Parcel in) {
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.title = in.readString();
        this.type = in.readString();
        this.color = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ModelInfographicLine> CREATOR = new Parcelable.Creator<ModelInfographicLine>() {
        @Override
        public ModelInfographicLine createFromParcel(Parcel source) {
            return new ModelInfographicLine(source);
        }

        @Override
        public ModelInfographicLine[] newArray(int size) {
            return new ModelInfographicLine[size];
        }
    };
}
