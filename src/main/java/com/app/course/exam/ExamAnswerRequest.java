/*
 * Bundles a student id, a record id and a list of ExamAnswerEntity answers into one Parcelable
 * value. Equality and hashing cover all three fields. The list comparison relies on
 * ExamAnswerEntity.equals, so two requests match when their answers carry the same question ids in
 * the same order.
 */
package com.app.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamAnswerRequest implements Parcelable {

    private String studentId;
    private int recordId;
    private List<ExamAnswerEntity> answerList;

    public ExamAnswerRequest() {
    }

    public void setStudentId(String id) {
        studentId = id;
    }

    public void setRecordId(int id) {
        recordId = id;
    }

    public void setAnswerList(List<ExamAnswerEntity> list) {
        answerList = list;
    }

    public String getStudentId() {
        return studentId;
    }

    public int getRecordId() {
        return recordId;
    }

    public List<ExamAnswerEntity> getAnswerList() {
        return answerList;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || ExamAnswerRequest.class != obj.getClass()) {
            return false;
        }

        ExamAnswerRequest target = (ExamAnswerRequest) obj;

        if (recordId != target.recordId) {
            return false;
        }

        // Null-aware comparison: two null ids match, while a null and a non-null id do not.
        if (studentId != null ? !studentId.equals(target.studentId) : target.studentId != null) {
            return false;
        }

        return answerList != null ? answerList.equals(target.answerList) : target.answerList == null;
    }

    @Override
    public int hashCode() {
        int result = studentId != null ? studentId.hashCode() : 0;
        result = 31 * result + recordId;
        // Combines the three fields with the usual 31 multiplier. This agrees with equals, because
        // the list hash code is built from the elements' questionId hashes.
        result = 31 * result + (answerList != null ? answerList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ExamAnswerRequest{" +
                "studentId='" + studentId + '\'' +
                ", recordId=" + recordId +
                ", answerList=" + answerList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.studentId);
        dest.writeInt(this.recordId);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null, so a missing list survives the round trip.
        dest.writeTypedList(this.answerList);
    }

    protected ExamAnswerRequest(Parcel in) {
        this.studentId = in.readString();
        this.recordId = in.readInt();
        // Elements are rebuilt with ExamAnswerEntity.CREATOR in the order they were written.
        this.answerList = in.createTypedArrayList(ExamAnswerEntity.CREATOR);
    }

    public static final Creator<ExamAnswerRequest> CREATOR = new Creator<ExamAnswerRequest>() {
        @Override
        public ExamAnswerRequest createFromParcel(Parcel source) {
            return new ExamAnswerRequest(source);
        }

        @Override
        public ExamAnswerRequest[] newArray(int size) {
            return new ExamAnswerRequest[size];
        }
    };
}
