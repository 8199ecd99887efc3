/*
 * Builds an app-side session record from three GraphQL shapes (agenda list entries, session detail
 * fields and the session-by-id query) and parcels it between screens. Each constructor funnels
 * into the AgendaSessionFields constructor for the shared fields. The detail path then adds
 * abstract, speakers and attachments, which stay null for agenda-only sessions. The Parcel
 * constructor and writeToParcel must stay in lockstep, field for field. The my flag is the one
 * value that can change after construction, through setMy.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.quaritix.peploevents.SessionByIdQuery;
import me.quaritix.peploevents.fragment.AgendaFields;
import me.quaritix.peploevents.fragment.AgendaSessionFields;
import me.quaritix.peploevents.fragment.SessionDetailFields;

public class ModelSession implements Parcelable {

    private String id;
    private String eventId;
    private String title;
    private String slug;
    private int day;
    private String startAt;
    private String endAt;
    private String displayStartAt;
    private String displayDuration;
    private Date startTime;
    private Date endTime;
    private ModelRoom room;
    private String abstractText;
    private List<String> tags;
    private List<ModelSpeaker> speakers;
    private List<ModelAttachment> attachments;
    private List<ModelLink> moreInformations;
    private boolean my;

    /**
     * Wraps each agenda entry in input order, producing a new list of the same size; an empty
     * input gives an empty list.
     */
    public static List<ModelSession> createModelSessions(List<AgendaFields.Session> sessions) {
        List<ModelSession> modelSessions = new ArrayList<>();
        for (AgendaFields.Session session : sessions) {
            modelSessions.add(new ModelSession(session));
        }
        return modelSessions;
    }

    /**
     * Fills the fields common to list and detail views; room stays null when the session has none.
     */
    public ModelSession(AgendaSessionFields agendaSessionFields) {
        this.id = agendaSessionFields.id();
        this.title = agendaSessionFields.title();
        this.startAt = agendaSessionFields.startAt();
        this.displayStartAt = agendaSessionFields.displayStartAt();
        this.displayDuration = agendaSessionFields.displayDuration();
        this.startTime = agendaSessionFields.startTime();
        this.endTime = agendaSessionFields.endTime();
        if (agendaSessionFields.room() != null) {
            this.room = new ModelRoom(agendaSessionFields.room());
        }
        this.tags = agendaSessionFields.tags();
        // A null my value from the server becomes false, which avoids an unboxing failure.
        Boolean my = agendaSessionFields.my();
        this.my = my != null ? my.booleanValue() : false;
    }

    public ModelSession(SessionDetailFields sessionDetailFields) {
        // Delegates first so the shared fields are set before the detail-only ones are added on
        // top.
        this(sessionDetailFields.fragments().agendaSessionFields());
        this.abstractText = sessionDetailFields.abstract_();
        // Speakers and attachments are converted into model lists by their own factory methods.
        this.speakers = ModelSpeaker.createModelSpeakers(sessionDetailFields.speakers());
        this.attachments = ModelAttachment.createModelAttachmentsForSession(sessionDetailFields.attachments());
    }

    public ModelSession(AgendaFields.Session session) {
        this(session.fragments().agendaSessionFields());
    }

    /**
     * Takes the detail fragment, so sessions loaded by id carry abstract, speakers and
     * attachments, unlike sessions built from AgendaFields.
     */
    public ModelSession(SessionByIdQuery.Session session) {
        this(session.fragments().sessionDetailFields());
    }

    public String getId() {
        return id;
    }

    public String getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }

    public int getDay() {
        return day;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    public String getDisplayStartAt() {
        return displayStartAt;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public ModelRoom getRoom() {
        return room;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<ModelSpeaker> getSpeakers() {
        return speakers;
    }

    public List<ModelAttachment> getAttachments() {
        return attachments;
    }

    public List<ModelLink> getMoreInformations() {
        return moreInformations;
    }

    public boolean isMy() {
        return my;
    }

    public void setMy(boolean my) {
        this.my = my;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.eventId);
        dest.writeString(this.title);
        dest.writeString(this.slug);
        dest.writeInt(this.day);
        dest.writeString(this.startAt);
        dest.writeString(this.endAt);
        dest.writeString(this.displayStartAt);
        dest.writeString(this.displayDuration);
        // Dates go out as epoch milliseconds, with -1 standing for null. The Parcel constructor
        // turns -1 back into null, so a session without an end time survives the round trip.
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        // Room is nested as its own Parcelable and may be null; it is read back with ModelRoom's
        // class loader.
        dest.writeParcelable(this.room, flags);
        dest.writeString(this.abstractText);
        dest.writeStringList(this.tags);
        // Typed lists may be null; Parcel records that, and createTypedArrayList returns null
        // again on the read side.
        dest.writeTypedList(this.speakers);
        dest.writeTypedList(this.attachments);
        dest.writeTypedList(this.moreInformations);
        // The boolean travels as one byte: 1 for true, 0 for false.
        dest.writeByte(this.my ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inserting or moving a field on
     * one side only shifts every later read.
     */
    protected ModelSession(Parcel in) {
        this.id = in.readString();
        this.eventId = in.readString();
        this.title = in.readString();
        this.slug = in.readString();
        this.day = in.readInt();
        this.startAt = in.readString();
        this.endAt = in.readString();
        this.displayStartAt = in.readString();
        this.displayDuration = in.readString();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.room = in.readParcelable(ModelRoom.class.getClassLoader());
        this.abstractText = in.readString();
        this.tags = in.createStringArrayList();
        this.speakers = in.createTypedArrayList(ModelSpeaker.CREATOR);
        this.attachments = in.createTypedArrayList(ModelAttachment.CREATOR);
        this.moreInformations = in.createTypedArrayList(ModelLink.CREATOR);
        this.my = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ModelSession> CREATOR = new Parcelable.Creator<ModelSession>() {
        @Override
        public ModelSession createFromParcel(Parcel source) {
            return new ModelSession(source);
        }

        @Override
        public ModelSession[] newArray(int size) {
            return new ModelSession[size];
        }
    };

}
