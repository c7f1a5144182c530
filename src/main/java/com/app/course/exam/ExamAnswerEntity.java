/*
 * Holds one student answer to an exam question and carries it between components as a Parcelable
 * and to the server as JSON. Equality and hashing use questionId alone, so two answers to the same
 * question match in lists and sets whatever their other fields hold. toJson and toDetailJson
 * produce two JSON shapes, and the array helpers apply them element by element.
 */
package com.app.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamAnswerEntity implements Parcelable {

    private int questionId;
    private String questionType;
    private int questionSubId;
    private String answer;
    private int answerTime;
    private int sequence;

    public ExamAnswerEntity() {
    }

    public void setAnswer(String answerVal) {
        this.answer = answerVal;
    }

    public String getAnswer() {
        return answer;
    }

    public void setQuestionId(int id) {
        questionId = id;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionType(String type) {
        questionType = type;
    }

    public void setQuestionSubId(int subId) {
        questionSubId = subId;
    }

    public int getQuestionSubId() {
        return questionSubId;
    }

    public void setAnswerTime(int time) {
        answerTime = time;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setSequence(int seq) {
        sequence = seq;
    }

    public int getSequence() {
        return sequence;
    }

    public String getQuestionType() {
        return questionType;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || ExamAnswerEntity.class != obj.getClass()) {
            return false;
        }

        ExamAnswerEntity target = (ExamAnswerEntity) obj;

        // Only questionId is compared; answers that differ in sub-id, text or time are still
        // equal.
        return questionId == target.questionId;
    }

    @Override
    public int hashCode() {
        // Returns questionId directly, which keeps it consistent with equals.
        return questionId;
    }

    @Override
    public String toString() {
        return "ExamAnswerEntity{" +
                "questionId=" + questionId +
                ", questionType='" + questionType + '\'' +
                ", questionSubId=" + questionSubId +
                ", answer='" + answer + '\'' +
                ", answerTime=" + answerTime +
                ", sequence=" + sequence +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below, or
        // values land in the wrong fields.
        dest.writeInt(this.questionId);
        dest.writeString(this.questionType);
        dest.writeInt(this.questionSubId);
        dest.writeString(this.answer);
        dest.writeInt(this.answerTime);
        dest.writeInt(this.sequence);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected ExamAnswerEntity(Parcel in) {
        this.questionId = in.readInt();
        this.questionType = in.readString();
        this.questionSubId = in.readInt();
        this.answer = in.readString();
        this.answerTime = in.readInt();
        this.sequence = in.readInt();
    }

    /**
     * ExamAnswerRequest passes this creator to createTypedArrayList to rebuild its answer list
     * from a parcel.
     */
    public static final Creator<ExamAnswerEntity> CREATOR = new Creator<ExamAnswerEntity>() {
        @Override
        public ExamAnswerEntity createFromParcel(Parcel source) {
            return new ExamAnswerEntity(source);
        }

        @Override
        public ExamAnswerEntity[] newArray(int size) {
            return new ExamAnswerEntity[size];
        }
    };

    /**
     * A null input gives an empty object. Writes questionId, questionType, questionSubId, answer
     * and answerTime but not sequence. With org.json, putting a null value removes the key, so a
     * missing type or answer is left out.
     */
    public static JSONObject toJson(ExamAnswerEntity answerEntity) {
        JSONObject answerJson = new JSONObject();

        if (answerEntity == null) {
            return answerJson;
        }

        try {
            answerJson.put("questionId", answerEntity.questionId);
            answerJson.put("questionType", answerEntity.questionType);
            answerJson.put("questionSubId", answerEntity.questionSubId);
            answerJson.put("answer", answerEntity.answer);
            answerJson.put("answerTime", answerEntity.answerTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return answerJson;
    }

    /**
     * Same as toJson, but it adds sequence and leaves out questionSubId when it is 0.
     */
    public static JSONObject toDetailJson(ExamAnswerEntity answerEntity) {
        JSONObject answerJson = new JSONObject();

        if (answerEntity == null) {
            return answerJson;
        }

        try {
            answerJson.put("questionId", answerEntity.questionId);
            answerJson.put("questionType", answerEntity.questionType);
            if (answerEntity.questionSubId != 0) {
                answerJson.put("questionSubId", answerEntity.questionSubId);
            }
            answerJson.put("sequence", answerEntity.sequence);
            answerJson.put("answer", answerEntity.answer);
            answerJson.put("answerTime", answerEntity.answerTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return answerJson;
    }

    /**
     * A null or empty list gives an empty array. A null element becomes an empty object through
     * toJson, so the array length always equals the list size.
     */
    public static JSONArray toJsonArray(List<ExamAnswerEntity> answerList) {
        int size;
        ExamAnswerEntity answerEntity;
        JSONArray answerArray = new JSONArray();

        if (answerList != null && (size = answerList.size()) >= 1) {
            for (int i = 0; i < size; i++) {
                answerEntity = answerList.get(i);
                answerArray.put(toJson(answerEntity));
            }
        }

        return answerArray;
    }

    /**
     * Detail counterpart of toJsonArray, with the same handling of null lists, empty lists and
     * null elements.
     */
    public static JSONArray toDetailJsonArray(List<ExamAnswerEntity> answerList) {
        int size;
        ExamAnswerEntity answerEntity;
        JSONArray answerArray = new JSONArray();

        if (answerList != null && (size = answerList.size()) >= 1) {
            for (int i = 0; i < size; i++) {
                answerEntity = answerList.get(i);
                answerArray.put(toDetailJson(answerEntity));
            }
        }

        return answerArray;
    }

}
