/*
 * Carries one question's answer-card state as ints: question id, sequence number, a correct flag
 * and an answered flag. The fields are public and also have getters and setters. The Parcelable
 * methods copy all four values, so the object can travel in an Intent or Bundle.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamStudentAnswerInfoEntity implements Parcelable {
    public int questionId;
    public int sequence;
    public int correct;
    public int answered;    // 该道题是否作答

    public int getAnswered() {
        return answered;
    }

    public int getCorrect() {
        return correct;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSequence() {
        return sequence;
    }

    public void setAnswered(int answered) {
        this.answered = answered;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order questionId, sequence, correct, answered must match the reads in the
        // Parcel constructor, because a Parcel stores values by position, not by name.
        dest.writeInt(this.questionId);
        dest.writeInt(this.sequence);
        dest.writeInt(this.correct);
        dest.writeInt(this.answered);
    }

    public ExamStudentAnswerInfoEntity() {
    }

    protected ExamStudentAnswerInfoEntity(Parcel in) {
        this.questionId = in.readInt();
        this.sequence = in.readInt();
        this.correct = in.readInt();
        this.answered = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild single instances and arrays of this
     * type from a Parcel.
     */
    public static final Creator<ExamStudentAnswerInfoEntity> CREATOR = new Creator<ExamStudentAnswerInfoEntity>() {
        @Override
        public ExamStudentAnswerInfoEntity createFromParcel(Parcel source) {
            return new ExamStudentAnswerInfoEntity(source);
        }

        @Override
        public ExamStudentAnswerInfoEntity[] newArray(int size) {
            return new ExamStudentAnswerInfoEntity[size];
        }
    };
}
