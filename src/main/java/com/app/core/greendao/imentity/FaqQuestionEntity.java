/*
 * Holds one FAQ question of a session, with its answer and the ids of its sub-questions, and
 * carries it through Parcel. Two instances are equal when orderId and questionId match, and
 * hashCode is built from the same two values. As a result, sets and maps treat copies that carry
 * different text as the same question. The parcel keeps a null id as null and restores
 * subQuestionId as a fresh list.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;

import java.util.ArrayList;
import java.util.List;

public class FaqQuestionEntity implements Parcelable, IKeepEntity {
    private Long id;
    private int orderId;   //相似问题的会话ID
    private int questionId;  //问题ID
    private String questionContent;  //问题文案
    private String questionName; //问题名称
    private int answerContentType; //答案类型
    private String answerContent; //答案
    private List<Integer> subQuestionId;    //子问题的id列表

    public FaqQuestionEntity() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && FaqQuestionEntity.class == other.getClass()) {
            FaqQuestionEntity entity = (FaqQuestionEntity) other;
            if (this.orderId != entity.orderId) {
                return false;
            } else {
                // Only these two ids decide equality; id, the question text and the answer fields
                // are ignored.
                return this.questionId == entity.questionId;
            }
        } else {
            return false;
        }
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public int getAnswerContentType() {
        return answerContentType;
    }

    public Long getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public List<Integer> getSubQuestionId() {
        return subQuestionId;
    }

    @Override
    public int hashCode() {
        // Combines the two ids as orderId * 31 + questionId; for example, orderId 5 and questionId
        // 7 give 162. Int overflow wraps silently, which only changes the hash value. Equal
        // objects always get equal hashes because equals uses the same two fields.
        int result = this.orderId;
        result = 31 * result + this.questionId;
        return result;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public void setAnswerContentType(int answerContentType) {
        this.answerContentType = answerContentType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setSubQuestionId(List<Integer> subQuestionId) {
        this.subQuestionId = subQuestionId;
    }

    @Override
    public String toString() {
        return "FaqQuestionEntity{id=" + this.id + ", orderId=" + this.orderId + ", questionId=" + this.questionId + ", questionContent='" + this.questionContent + '\'' + ", questionName='" + this.questionName + '\'' + ", answerContentType=" + this.answerContentType + ", answerContent='" + this.answerContent + '\'' + ", subQuestionId=" + this.subQuestionId + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id as null across the parcel; the constructor reads it back with
        // readValue at the same position.
        dest.writeValue(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.questionId);
        dest.writeString(this.questionContent);
        dest.writeString(this.questionName);
        dest.writeInt(this.answerContentType);
        dest.writeString(this.answerContent);
        // writeList writes each Integer element with its type tag; it must stay in the position of
        // the matching readList in the constructor.
        dest.writeList(this.subQuestionId);
    }

    protected FaqQuestionEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderId = in.readInt();
        this.questionId = in.readInt();
        this.questionContent = in.readString();
        this.questionName = in.readString();
        this.answerContentType = in.readInt();
        this.answerContent = in.readString();
        // A new ArrayList is created and then filled by readList, so the rebuilt subQuestionId is
        // never null and is a separate list from the sender's.
        this.subQuestionId = new ArrayList<>();
        in.readList(this.subQuestionId, Integer.class.getClassLoader());
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getSubQuestionId.
     */
    public FaqQuestionEntity(Long id, int orderId, int questionId, String questionContent, String questionName, int answerContentType, String answerContent, List<Integer> subQuestionId) {
        this.id = id;
        this.orderId = orderId;
        this.questionId = questionId;
        this.questionContent = questionContent;
        this.questionName = questionName;
        this.answerContentType = answerContentType;
        this.answerContent = answerContent;
        this.subQuestionId = subQuestionId;
    }

    public static final Parcelable.Creator<FaqQuestionEntity> CREATOR = new Parcelable.Creator<FaqQuestionEntity>() {
        @Override
        public FaqQuestionEntity createFromParcel(Parcel source) {
            return new FaqQuestionEntity(source);
        }

        @Override
        public FaqQuestionEntity[] newArray(int size) {
            return new FaqQuestionEntity[size];
        }
    };
}
