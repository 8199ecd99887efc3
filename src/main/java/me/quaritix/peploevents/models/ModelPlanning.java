/*
 * Models one day of an event schedule: a day number, its display label and the agendas of that
 * day. The full event query and the my-planning query both produce planning entries that wrap the
 * same planning fragment. Each query type therefore has its own list factory and constructor that
 * unwrap the entry and delegate to the fragment constructor, which builds the agendas.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.EventFields;
import me.quaritix.peploevents.fragment.EventMyPlanningFields;
import me.quaritix.peploevents.fragment.PlanningFields;

public class ModelPlanning implements Parcelable {

    private int day;
    private String displayDay;
    private List<ModelAgenda> agendas;

    public static List<ModelPlanning> createModelPlannings(List<EventFields.Planning> plannings) {
        List<ModelPlanning> modelPlannings = new ArrayList<>();

        for(EventFields.Planning planning : plannings) {
            modelPlannings.add(new ModelPlanning(planning));
        }

        return modelPlannings;
    }

    /**
     * Does the same mapping as createModelPlannings, but for the my-planning query's entry type.
     * The two factories are separate because the input element types differ.
     */
    public static List<ModelPlanning> createModelPlanningsForMyPlanning(List<EventMyPlanningFields.Planning> plannings) {
        List<ModelPlanning> modelPlannings = new ArrayList<>();

        for(EventMyPlanningFields.Planning planning : plannings) {
            modelPlannings.add(new ModelPlanning(planning));
        }

        return modelPlannings;
    }

    public ModelPlanning(PlanningFields planningFields) {
        this.day = planningFields.day();
        this.displayDay = planningFields.displayDay();

        // Agendas are built here, at construction, so the sessions that ModelEvent.findSession
        // later searches are already converted.
        this.agendas = ModelAgenda.createModelAgendas(planningFields.agenda());
    }

    public ModelPlanning(EventFields.Planning planning) {
        this(planning.fragments().planningFields());
    }

    public ModelPlanning(EventMyPlanningFields.Planning planning) {
        this(planning.fragments().planningFields());
    }

    public int getDay() {
        return day;
    }

    public String getDisplayDay() {
        return displayDay;
    }

    public List<ModelAgenda> getAgendas() {
        return agendas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // day is an int and cannot be null, unlike the other two fields. The Parcel constructor
        // reads day, displayDay and agendas in this order.
        dest.writeInt(this.day);
        dest.writeString(this.displayDay);
        dest.writeTypedList(this.agendas);
    }

    protected ModelPlanning(Parcel in) {
        this.day = in.readInt();
        this.displayDay = in.readString();
        this.agendas = in.createTypedArrayList(ModelAgenda.CREATOR);
    }

    public static final Parcelable.Creator<ModelPlanning> CREATOR = new Parcelable.Creator<ModelPlanning>() {
        @Override
        public ModelPlanning createFromParcel(Parcel source) {
            return new ModelPlanning(source);
        }

        @Override
        public ModelPlanning[] newArray(int size) {
            return new ModelPlanning[size];
        }
    };
}
