/*
 * Extends ConsultFaqEntity with a page of GuessQuestionsEntity items and four paging counters, and
 * makes the whole object Parcelable. writeToParcel writes the parent's fields first and then the
 * new ones, and the Parcel constructor reads them back in the same order. CREATOR rebuilds
 * instances through that constructor.
 */
package com.app.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;
import com.app.core.greendao.imentity.ConsultFaqEntity;
import com.app.core.greendao.imentity.GuessQuestionsEntity;

import java.util.List;

public class FaqWrapper extends ConsultFaqEntity implements IKeepEntity {

    private List<GuessQuestionsEntity> questions;
    private int pageNo;
    private int pageSize;
    private int totalNo;
    private int total;

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<GuessQuestionsEntity> getQuestions() {
        return questions;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalNo() {
        return totalNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQuestions(List<GuessQuestionsEntity> questions) {
        this.questions = questions;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalNo(int totalNo) {
        this.totalNo = totalNo;
    }

    /**
     * 更新orderId
     */
    public void updateOrderId(int orderId) {
        // Forwards to the inherited setOrderId; this class keeps no order id of its own.
        setOrderId(orderId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first because the Parcel constructor calls super(in) before reading
        // anything else. Changing the order or count of the writes below without matching the
        // reads would shift every later value.
        super.writeToParcel(dest, flags);
        // A null list is written as a -1 count, and createTypedArrayList then returns null, so
        // null survives the round trip.
        dest.writeTypedList(this.questions);
        dest.writeInt(this.pageNo);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.totalNo);
        dest.writeInt(this.total);
    }

    public FaqWrapper() {
    }

    protected FaqWrapper(Parcel in) {
        super(in);
        // Reads in exactly the order writeToParcel wrote: questions, pageNo, pageSize, totalNo,
        // total.
        this.questions = in.createTypedArrayList(GuessQuestionsEntity.CREATOR);
        this.pageNo = in.readInt();
        this.pageSize = in.readInt();
        this.totalNo = in.readInt();
        this.total = in.readInt();
    }

    public static final Parcelable.Creator<FaqWrapper> CREATOR = new Parcelable.Creator<FaqWrapper>() {
        @Override
        public FaqWrapper createFromParcel(Parcel source) {
            return new FaqWrapper(source);
        }

        @Override
        public FaqWrapper[] newArray(int size) {
            return new FaqWrapper[size];
        }
    };
}
