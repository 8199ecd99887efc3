/*
 * Models a quiz with an id, a link, a QuizState and a done flag, built from the quiz fragment of a
 * quizzes query. canPlay combines the flag and the state to decide whether the quiz can still be
 * started.
 */
package me.quaritix.peploevents.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import me.quaritix.peploevents.QuizzesByEventIdQuery;
import me.quaritix.peploevents.fragment.QuizFields;
import me.quaritix.peploevents.type.QuizState;

public class ModelQuiz implements Parcelable {

    private String id;
    private ModelLink link;
    private QuizState quizState;
    private boolean done;

    /**
     * Produces one model per query quiz, in order.
     */
    public static List<ModelQuiz> createModelQuizzes(List<QuizzesByEventIdQuery.Quiz> quizzes) {
        List<ModelQuiz> modelQuizzes = new ArrayList<>();

        for(QuizzesByEventIdQuery.Quiz quiz : quizzes) {
            modelQuizzes.add(new ModelQuiz(quiz));
        }

        return modelQuizzes;
    }

    public ModelQuiz(QuizFields quizFields) {
        this.id = quizFields.id();
        this.link = new ModelLink(quizFields.link().fragments().linkFields());
        this.done = quizFields.done();
        this.quizState = quizFields.state();
    }

    public ModelQuiz(QuizzesByEventIdQuery.Quiz quiz) {
        this(quiz.fragments().quizFields());
    }

    public String getId() {
        return id;
    }

    public ModelLink getLink() {
        return link;
    }

    public QuizState getQuizState() {
        return quizState;
    }

    public boolean isDone() {
        return done;
    }

    /**
     * Returns true only when the quiz is not done and its state is OPEN. For example, done=false
     * with OPEN gives true, while done=true or any other state gives false.
     */
    public boolean canPlay() {
        return !this.done && this.quizState == QuizState.OPEN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.link, flags);
        // The enum is stored by ordinal, with -1 for null. The reader indexes QuizState.values(),
        // so it depends on the enum keeping the same constant order. The boolean is written as one
        // byte, 1 or 0.
        dest.writeInt(this.quizState == null ? -1 : this.quizState.ordinal());
        dest.writeByte(this.done ? (byte) 1 : (byte) 0);
    }

    protected ModelQuiz(Parcel in) {
        this.id = in.readString();
        this.link = in.readParcelable(ModelLink.class.getClassLoader());
        int tmpQuizState = in.readInt();
        this.quizState = tmpQuizState == -1 ? null : QuizState.values()[tmpQuizState];
        // Any nonzero byte reads back as true.
        this.done = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ModelQuiz> CREATOR = new Parcelable.Creator<ModelQuiz>() {
        @Override
        public ModelQuiz createFromParcel(Parcel source) {
            return new ModelQuiz(source);
        }

        @Override
        public ModelQuiz[] newArray(int size) {
            return new ModelQuiz[size];
        }
    };
}
