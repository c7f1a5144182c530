/*
 * Bundles a welcome text, a list of card questions and a list of similar questions under an order
 * id and an update time. It moves them between components through Parcel in the fixed order
 * orderId, card list, similar list, updateTime, welcome.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;
import com.app.message.entity.CardQuestionDtosEntity;

import java.util.List;

public class FaqRelationEntity implements Parcelable, IKeepEntity {

    private long orderId;
    /**
     * The initializer runs before every constructor body, so the no-arg constructor stamps the
     * creation time, while the Parcel and full constructors replace it.
     */
    private long updateTime = System.currentTimeMillis();
    private String welcome;
    /**
     * Public, so callers can replace it directly as well as through setCardQuestionDtos.
     */
    public List<CardQuestionDtosEntity> cardQuestionDtos;
    private List<GuessQuestionsEntity> similarQuestions;

    public FaqRelationEntity() {
    }

    public List<CardQuestionDtosEntity> getCardQuestionDtos() {
        return cardQuestionDtos;
    }

    public long getOrderId() {
        return orderId;
    }

    public List<GuessQuestionsEntity> getSimilarQuestions() {
        return similarQuestions;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setCardQuestionDtos(List<CardQuestionDtosEntity> cardQuestionDtos) {
        this.cardQuestionDtos = cardQuestionDtos;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSimilarQuestions(List<GuessQuestionsEntity> similarQuestions) {
        this.similarQuestions = similarQuestions;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.orderId);
        // A null list is written as -1 and read back by createTypedArrayList as null, so null
        // survives the round trip and empty lists stay empty.
        dest.writeTypedList(this.cardQuestionDtos);
        dest.writeTypedList(this.similarQuestions);
        dest.writeLong(this.updateTime);
        dest.writeString(this.welcome);
    }

    protected FaqRelationEntity(Parcel in) {
        this.orderId = in.readLong();
        this.cardQuestionDtos = in.createTypedArrayList(CardQuestionDtosEntity.CREATOR);
        this.similarQuestions = in.createTypedArrayList(GuessQuestionsEntity.CREATOR);
        this.updateTime = in.readLong();
        this.welcome = in.readString();
    }

    public FaqRelationEntity(long orderId, List<CardQuestionDtosEntity> cardQuestionDtos, List<GuessQuestionsEntity> similarQuestions, long updateTime, String welcome) {
        this.orderId = orderId;
        this.cardQuestionDtos = cardQuestionDtos;
        this.similarQuestions = similarQuestions;
        this.updateTime = updateTime;
        this.welcome = welcome;
    }

    /**
     * Creator is Parcelable.Creator, reachable unqualified as a member type of the implemented
     * interface; Android looks this field up by the name CREATOR.
     */
    public static final Creator<FaqRelationEntity> CREATOR = new Creator<FaqRelationEntity>() {
        @Override
        public FaqRelationEntity createFromParcel(Parcel source) {
            return new FaqRelationEntity(source);
        }

        @Override
        public FaqRelationEntity[] newArray(int size) {
            return new FaqRelationEntity[size];
        }
    };
}
