/*
 * Carries a session's FAQ data, a welcome text plus card questions and similar questions keyed by
 * an order id, across components through Parcel. writeToParcel and the Parcel constructor use the
 * same five-value order: orderId, the two typed lists, updateTime, then welcome.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;
import com.app.message.entity.CardQuestionDtosEntity;

import java.util.List;

public class ConsultFaqEntity implements Parcelable, IKeepEntity {

    private long orderId;
    /**
     * The initializer runs before every constructor body, so a new instance is stamped with the
     * current time; the Parcel and full constructors then overwrite it with the given value.
     */
    private long updateTime = System.currentTimeMillis();
    private String welcome;
    public List<CardQuestionDtosEntity> cardQuestionDtos;
    private List<GuessQuestionsEntity> similarQuestions;

    public ConsultFaqEntity() {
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
        // writeTypedList writes a null list as a length of -1, which createTypedArrayList reads
        // back as null, so a null list stays null after a round trip.
        dest.writeTypedList(this.cardQuestionDtos);
        dest.writeTypedList(this.similarQuestions);
        dest.writeLong(this.updateTime);
        dest.writeString(this.welcome);
    }

    protected ConsultFaqEntity(Parcel in) {
        this.orderId = in.readLong();
        // The CREATOR passed here must belong to the element type written at the same position, or
        // every later read is misaligned.
        this.cardQuestionDtos = in.createTypedArrayList(CardQuestionDtosEntity.CREATOR);
        this.similarQuestions = in.createTypedArrayList(GuessQuestionsEntity.CREATOR);
        this.updateTime = in.readLong();
        this.welcome = in.readString();
    }

    public ConsultFaqEntity(long orderId, List<CardQuestionDtosEntity> cardQuestionDtos, List<GuessQuestionsEntity> similarQuestions, long updateTime, String welcome) {
        this.orderId = orderId;
        this.cardQuestionDtos = cardQuestionDtos;
        this.similarQuestions = similarQuestions;
        this.updateTime = updateTime;
        this.welcome = welcome;
    }

    public static final Parcelable.Creator<ConsultFaqEntity> CREATOR = new Parcelable.Creator<ConsultFaqEntity>() {
        @Override
        public ConsultFaqEntity createFromParcel(Parcel source) {
            return new ConsultFaqEntity(source);
        }

        @Override
        public ConsultFaqEntity[] newArray(int size) {
            return new ConsultFaqEntity[size];
        }
    };
}
