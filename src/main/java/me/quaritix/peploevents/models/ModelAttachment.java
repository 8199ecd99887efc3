/*
 * Maps attachments from two GraphQL result shapes, event attachments and session-detail
 * attachments, onto one model through their shared AttachmentFields fragment. The model picks an
 * icon from the attachment type and is Parcelable, storing the type as its enum ordinal.
 */
package me.quaritix.peploevents.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.AttachmentsByEventIdQuery;
import me.quaritix.peploevents.R;
import me.quaritix.peploevents.fragment.AttachmentFields;
import me.quaritix.peploevents.fragment.SessionDetailFields;
import me.quaritix.peploevents.type.AttachmentType;

public class ModelAttachment implements Parcelable {

    private String id;
    private String name;
    private String abstractText;
    private AttachmentType type;
    private String url;
    private List<String> tags;

    /**
     * One model is built for each event attachment, in the order received.
     */
    public static List<ModelAttachment> createModelAttachments(List<AttachmentsByEventIdQuery.Attachment> attachments) {

        List<ModelAttachment> modelAttachments = new ArrayList<>();

        for (AttachmentsByEventIdQuery.Attachment attachment : attachments) {
            ModelAttachment modelAttachment = new ModelAttachment(attachment);
            modelAttachments.add(modelAttachment);
        }

        return modelAttachments;
    }

    /**
     * The same as createModelAttachments, for attachments nested in session details.
     */
    public static List<ModelAttachment> createModelAttachmentsForSession(List<SessionDetailFields.Attachment> attachments) {

        List<ModelAttachment> modelAttachments = new ArrayList<>();

        for (SessionDetailFields.Attachment attachment : attachments) {
            ModelAttachment modelAttachment = new ModelAttachment(attachment);
            modelAttachments.add(modelAttachment);
        }

        return modelAttachments;
    }

    /**
     * Both query-specific constructors delegate here, so any new field is mapped in this one
     * place.
     */
    public ModelAttachment(AttachmentFields attachmentFields) {
        this.id = attachmentFields.id();
        this.name = attachmentFields.name();
        this.abstractText = attachmentFields.abstract_();
        this.type = attachmentFields.type();
        this.url = attachmentFields.url();
        this.tags = attachmentFields.tags();
    }

    public ModelAttachment(AttachmentsByEventIdQuery.Attachment attachment) {
        this(attachment.fragments().attachmentFields());
    }

    public ModelAttachment(SessionDetailFields.Attachment attachment) {
        this(attachment.fragments().attachmentFields());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbstractText() {
        return abstractText;
    }

    public AttachmentType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * PDF gets the pdf icon, and every other type falls back to the video icon. A null type makes
     * the switch on the enum throw NullPointerException.
     */
    public Drawable getIcon(Context context) {

        Drawable drawable;

        switch (type) {
            case PDF:
                drawable = ContextCompat.getDrawable(context, R.drawable.pdf);
                break;

            case VIDEO:
                drawable = ContextCompat.getDrawable(context, R.drawable.video);
                break;

            default:
                drawable = ContextCompat.getDrawable(context, R.drawable.video);
                break;
        }

        return drawable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.abstractText);
        // The type is stored as its ordinal, with −1 for null. The reader indexes
        // AttachmentType.values(), so the writer and reader must use the same enum order.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.url);
        // Read back with createStringArrayList, so tags come back as an ArrayList.
        dest.writeStringList(this.tags);
    }

    protected ModelAttachment(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.abstractText = in.readString();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : AttachmentType.values()[tmpType];
        this.url = in.readString();
        this.tags = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ModelAttachment> CREATOR = new Parcelable.Creator<ModelAttachment>() {
        @Override
        public ModelAttachment createFromParcel(Parcel source) {
            return new ModelAttachment(source);
        }

        @Override
        public ModelAttachment[] newArray(int size) {
            return new ModelAttachment[size];
        }
    };
}
