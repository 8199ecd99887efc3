package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.fragment.EventAboutFields;

/**
 * One question of an event's FAQ with its answer, passed along inside ModelEvent as a Parcelable.
 */
public class ModelFaq implements Parcelable {

    private String question;
    private String answer;

    /**
     * The input list must be non-null. One ModelFaq is created per entry, and order is kept.
     */
    public static List<ModelFaq> createModelFaqs(List<EventAboutFields.Faq> faqs) {
        List<ModelFaq> modelFaqs = new ArrayList<>();

        for(EventAboutFields.Faq faq : faqs) {
            modelFaqs.add(new ModelFaq(faq));
        }

        return modelFaqs;
    }

    public ModelFaq(EventAboutFields.Faq faq) {
        this.question = faq.question();
        this.answer = faq.answer();
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor: question
        // first, then answer.
        dest.writeString(this.question);
        dest.writeString(this.answer);
    }

    protected ModelFaq(Parcel in) {
        this.question = in.readString();
        this.answer = in.readString();
    }

    public static final Parcelable.Creator<ModelFaq> CREATOR = new Parcelable.Creator<ModelFaq>() {
        @Override
        public ModelFaq createFromParcel(Parcel source) {
            return new ModelFaq(source);
        }

        @Override
        public ModelFaq[] newArray(int size) {
            return new ModelFaq[size];
        }
    };
}
