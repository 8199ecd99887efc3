/*
 * Holds one agenda day from the PlanningFields query: its start time, a display form of that time,
 * and its sessions, which ModelSession builds from the AgendaFields fragment. It is Parcelable,
 * with the sessions written as a typed list.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.AgendaFields;
import me.quaritix.peploevents.fragment.PlanningFields;

public class ModelAgenda implements Parcelable {

    private String startAt;
    private String displayStartAt;
    private List<ModelSession> sessions;

    /**
     * Builds one model for each agenda, keeping the list order; a null list makes the loop throw.
     */
    public static List<ModelAgenda> createModelAgendas(List<PlanningFields.Agenda> agendas) {

        List<ModelAgenda> modelAgendas = new ArrayList<>();
        for (PlanningFields.Agenda agenda : agendas) {
            ModelAgenda modelAgenda = new ModelAgenda(agenda);
            modelAgendas.add(modelAgenda);
        }

        return modelAgendas;
    }

    public ModelAgenda(AgendaFields agendaFields) {

        this.startAt = agendaFields.startAt();
        this.displayStartAt = agendaFields.displayStartAt();
        this.sessions = ModelSession.createModelSessions(agendaFields.sessions());
    }

    /**
     * Unwraps the AgendaFields fragment so that both constructors share one mapping.
     */
    public ModelAgenda(PlanningFields.Agenda agenda) {
        this(agenda.fragments().agendaFields());
    }

    public String getStartAt() {
        return startAt;
    }

    public String getDisplayStartAt() {
        return displayStartAt;
    }

    public List<ModelSession> getSessions() {
        return sessions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.startAt);
        dest.writeString(this.displayStartAt);
        // Written as a typed list and read back with ModelSession.CREATOR, so ModelSession must be
        // Parcelable and keep the same order.
        dest.writeTypedList(this.sessions);
    }

    protected ModelAgenda(Parcel in) {
        this.startAt = in.readString();
        this.displayStartAt = in.readString();
        this.sessions = in.createTypedArrayList(ModelSession.CREATOR);
    }

    public static final Parcelable.Creator<ModelAgenda> CREATOR = new Parcelable.Creator<ModelAgenda>() {
        @Override
        public ModelAgenda createFromParcel(Parcel source) {
            return new ModelAgenda(source);
        }

        @Override
        public ModelAgenda[] newArray(int size) {
            return new ModelAgenda[size];
        }
    };
}
