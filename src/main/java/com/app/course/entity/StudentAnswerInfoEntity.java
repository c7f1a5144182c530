/*
 * Turns a server JSON array of question-type groups into StudentAnswerInfoEntity objects, each
 * holding a type name and a list of per-question answer records, and lets them travel between
 * Android components as a Parcelable. getStudentAnserInfoList walks the outer array and hands each
 * element to getStudentAnswerInfoEntity, which in turn hands each element of
 * "questionTypeAnswerInfo" to getExamStudentAnswerInfoEntity. writeToParcel and the Parcel
 * constructor must write and read the two fields in the same order.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 批改题型列表
 */

public class StudentAnswerInfoEntity implements Parcelable {
    /**
     * The element type has to be Parcelable, since writeTypedList and createTypedArrayList with
     * its CREATOR move this list through a Parcel.
     */
    public List<ExamStudentAnswerInfoEntity> answerInfoEntityList;
    public String questionName;

    /**
     * Returns null for a null array, otherwise a list exactly as long as the array; an element
     * that is not a JSON object becomes a null entry, because optJSONObject yields null and
     * getStudentAnswerInfoEntity returns null for it.
     */
    public static List<StudentAnswerInfoEntity> getStudentAnserInfoList(JSONArray jsonArray) {
        List<StudentAnswerInfoEntity> infoEntityList = null;
        if (jsonArray == null) {
            return null;
        }
        infoEntityList = new ArrayList<>();
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            StudentAnswerInfoEntity infoEntity = getStudentAnswerInfoEntity(jsonArray.optJSONObject(i));
            infoEntityList.add(infoEntity);
        }
        return infoEntityList;
    }

    public static StudentAnswerInfoEntity getStudentAnswerInfoEntity(JSONObject json) {
        if (json == null) {
            return null;
        }
        StudentAnswerInfoEntity infoEntity = new StudentAnswerInfoEntity();
        infoEntity.setQuestionName(json.optString("questionTypeName"));
        // A missing or non-array "questionTypeAnswerInfo" leaves the list empty, so a parsed group
        // always carries a non-null list.
        JSONArray jsonArray = json.optJSONArray("questionTypeAnswerInfo");
        List<ExamStudentAnswerInfoEntity> infoEntityList = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                ExamStudentAnswerInfoEntity answerInfoEntity = getExamStudentAnswerInfoEntity(jsonArray.optJSONObject(i));
                infoEntityList.add(answerInfoEntity);
            }
        }
        infoEntity.setAnswerInfoEntityList(infoEntityList);
        return infoEntity;
    }

    /**
     * Absent keys read as 0 through optInt, so a record with no "correct" key cannot be told apart
     * from one sent as 0.
     */
    public static ExamStudentAnswerInfoEntity getExamStudentAnswerInfoEntity(JSONObject json) {
        if (json == null) {
            return null;
        }
        ExamStudentAnswerInfoEntity infoEntity = new ExamStudentAnswerInfoEntity();
        infoEntity.setAnswered(json.optInt("answered"));
        infoEntity.setQuestionId(json.optInt("questionId"));
        infoEntity.setSequence(json.optInt("sequence"));
        infoEntity.setCorrect(json.optInt("correct"));
        return infoEntity;
    }

    public List<ExamStudentAnswerInfoEntity> getAnswerInfoEntityList() {
        return answerInfoEntityList;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setAnswerInfoEntityList(List<ExamStudentAnswerInfoEntity> answerInfoEntityList) {
        this.answerInfoEntityList = answerInfoEntityList;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the list first and the name second; reordering either side
        // shifts every value read back.
        dest.writeTypedList(this.answerInfoEntityList);
        dest.writeString(this.questionName);
    }

    public StudentAnswerInfoEntity() {
    }

    protected StudentAnswerInfoEntity(Parcel in) {
        this.answerInfoEntityList = in.createTypedArrayList(ExamStudentAnswerInfoEntity.CREATOR);
        this.questionName = in.readString();
    }

    public static final Parcelable.Creator<StudentAnswerInfoEntity> CREATOR = new Parcelable.Creator<StudentAnswerInfoEntity>() {
        @Override
        public StudentAnswerInfoEntity createFromParcel(Parcel source) {
            return new StudentAnswerInfoEntity(source);
        }

        @Override
        public StudentAnswerInfoEntity[] newArray(int size) {
            return new StudentAnswerInfoEntity[size];
        }
    };
}
