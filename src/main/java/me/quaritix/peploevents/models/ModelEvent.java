/*
 * Builds an event model from one of three GraphQL query results and carries it between Android
 * components as a Parcelable. Each query constructor fills only the fields its query supplies. The
 * event query sets id, name, infographics and plannings. The my-planning query sets only
 * plannings. The about query sets id, name, when, where, config and FAQs. Fields a constructor
 * does not set stay null, and the parcel write and read pass those nulls through. findSession
 * walks the plannings nested in the event to find one session by id.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import me.quaritix.peploevents.EventAboutByIdQuery;
import me.quaritix.peploevents.EventByIdQuery;
import me.quaritix.peploevents.EventMyPlanningByIdQuery;

public class ModelEvent implements Parcelable {

    private String id;
    private String name;
    private String when;
    private ModelAddress where;
    private List<ModelInfographic> infographics;
    private List<ModelPlanning> plannings;
    private ModelConfig config;
    private List<ModelFaq> faqs;

    public ModelEvent(EventByIdQuery.Event event) {
        this.id = event.fragments().eventFields().id();
        this.name = event.fragments().eventFields().name();

        // Infographics are optional in the event query. When they are absent the list stays null
        // rather than empty, so callers of getInfographics must check for null.
        if(event.fragments().eventFields().infographic() != null) {
            this.infographics = ModelInfographic.createModelInfographics(event.fragments().eventFields().infographic());
        }

        this.plannings = ModelPlanning.createModelPlannings(event.fragments().eventFields().planning());
    }

    public ModelEvent(EventMyPlanningByIdQuery.Event event) {
        this.plannings = ModelPlanning.createModelPlanningsForMyPlanning(event.fragments().eventMyPlanningFields().planning());
    }

    public ModelEvent(EventAboutByIdQuery.Event event) {
        this.id = event.fragments().eventAboutFields().id();
        this.name = event.fragments().eventAboutFields().name();
        this.when = event.fragments().eventAboutFields().when();
        this.where = new ModelAddress(event.fragments().eventAboutFields().eventWhere().fragments().addressFields());
        this.config = new ModelConfig(event.fragments().eventAboutFields().config());
        this.faqs = ModelFaq.createModelFaqs(event.fragments().eventAboutFields().faqs());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getWhen() {
        return when;
    }

    public ModelAddress getWhere() {
        return where;
    }

    public List<ModelInfographic> getInfographics() {
        return infographics;
    }

    public List<ModelPlanning> getPlannings() {
        return plannings;
    }

    public ModelConfig getConfig() {
        return config;
    }

    public List<ModelFaq> getFaqs() {
        return faqs;
    }

    /**
     * Searches the plannings, then each planning's agendas, then each agenda's sessions. It
     * returns the first session whose id matches ignoring case, or null when none matches or when
     * plannings are null or empty. For example, asking for "s1" returns a session with id "S1" if
     * it appears in any agenda.
     */
    public ModelSession findSession(String sessionId) {

        if(this.plannings == null || this.plannings.isEmpty()) {
            return null;
        }

        for(ModelPlanning planning : this.plannings) {

            List<ModelAgenda> agendas = planning.getAgendas();

            // Null or empty agenda and session lists are skipped rather than ending the search, so
            // a day with no agenda does not hide sessions on later days.
            if(agendas == null || agendas.isEmpty()) {
                continue;
            }

            for(ModelAgenda agenda : agendas) {
                List<ModelSession> sessions = agenda.getSessions();
                if(sessions == null || sessions.isEmpty()) {
                    continue;
                }

                for(ModelSession session : sessions) {
                    if(session.getId().equalsIgnoreCase(sessionId)) {
                        return session;
                    }
                }
            }
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor mirrors exactly, so
        // adding or moving a field needs the same change on both sides. Null lists and null nested
        // parcelables are written as markers that read back as null.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.when);
        dest.writeParcelable(this.where, flags);
        dest.writeTypedList(this.infographics);
        dest.writeTypedList(this.plannings);
        dest.writeParcelable(this.config, flags);
        dest.writeTypedList(this.faqs);
    }

    protected ModelEvent(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.when = in.readString();
        this.where = in.readParcelable(ModelAddress.class.getClassLoader());
        this.infographics = in.createTypedArrayList(ModelInfographic.CREATOR);
        this.plannings = in.createTypedArrayList(ModelPlanning.CREATOR);
        this.config = in.readParcelable(ModelConfig.class.getClassLoader());
        this.faqs = in.createTypedArrayList(ModelFaq.CREATOR);
    }

    public static final Parcelable.Creator<ModelEvent> CREATOR = new Parcelable.Creator<ModelEvent>() {
        @Override
        public ModelEvent createFromParcel(Parcel source) {
            return new ModelEvent(source);
        }

        @Override
        public ModelEvent[] newArray(int size) {
            return new ModelEvent[size];
        }
    };
}
