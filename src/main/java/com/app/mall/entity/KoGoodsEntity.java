/*
 * Holds one goods record (ids, name, exam date, product number, original price as text, and an int
 * state) and lets it be written to and read from an Android Parcel. writeToParcel and the Parcel
 * constructor form a pair that must handle fields in exactly the same order.
 */
package com.app.mall.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KoGoodsEntity implements Parcelable{
    private int activityId;
    private String examDate;
    private int id;
    private String name;
    private String originPrice;
    private String productNo;
    private int state;

    /**
     * Android uses this to rebuild instances. createFromParcel delegates to the protected Parcel
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<KoGoodsEntity> CREATOR = new Creator<KoGoodsEntity>() {
        @Override
        public KoGoodsEntity createFromParcel(Parcel in) {
            return new KoGoodsEntity(in);
        }

        @Override
        public KoGoodsEntity[] newArray(int size) {
            return new KoGoodsEntity[size];
        }
    };

    public int getActivityId() {
        return this.activityId;
    }

    public String getExamDate() {
        return this.examDate;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOriginPrice() {
        return this.originPrice;
    }

    public String getProductNo() {
        return this.productNo;
    }

    public int getState() {
        return this.state;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, activityId, name, examDate, productNo, originPrice, state in that order. Adding
     * or reordering a field here without the same change in the constructor shifts every later
     * read.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(activityId);
        dest.writeString(name);
        dest.writeString(examDate);
        dest.writeString(productNo);
        dest.writeString(originPrice);
        dest.writeInt(state);
    }

    protected KoGoodsEntity(Parcel src) {
        id = src.readInt();
        activityId = src.readInt();
        name = src.readString();
        examDate = src.readString();
        productNo = src.readString();
        originPrice = src.readString();
        state = src.readInt();
    }

    /**
     * No-arg constructor for building an empty record and filling it with setters.
     */
    public KoGoodsEntity() {
    }
}
