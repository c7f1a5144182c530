/*
 * Carries one coupon's ten text fields and moves them between org.json, Java serialization and
 * Android Parcels. parseJsonArray passes each array element to parseJsonObject, which reads every
 * key under its own try, so an absent key leaves only that field null. writeToParcel and
 * readFromParcel must handle the fields in the same order, because a Parcel stores values by
 * position, not by name. CREATOR is the entry point Android uses to rebuild an instance through
 * the Parcel constructor.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class CouponItemEntity implements Serializable, Parcelable, Cloneable {
    /**
     * 用户id
     */
    private String stuId;
    /**
     * 优惠券券号
     */
    private String couponNumber;
    /**
     * 优惠券券类型编码
     */
    private String couponType;

    /**
     * 优惠券金额
     */
    private String couponValue;
    /**
     * 优惠券状态
     */
    private String couponStatus;
    /**
     * 优惠券使用开始时间
     */
    private String validBegin;
    /**
     * 优惠券使用到期时间
     */
    private String validEnd;
    /**
     * 优惠券使用时间
     */
    private String useTime;
    /**
     * 卖家id
     */
    private String sellerId;
    /**
     * 优惠券描述
     */
    private String couponDescrib;

    public CouponItemEntity() {

    }

    /**
     * 解析优惠券集合
     */
    public static List<CouponItemEntity> parseJsonArray(JSONArray array) {
        List<CouponItemEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        int len = array.length();
        if (len < 1) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            try {
                JSONObject object = array.getJSONObject(i);
                CouponItemEntity entity = parseJsonObject(object);
                list.add(entity);
            } catch (JSONException e) {
            }
        }
        return list;
    }

    /**
     * 解析优惠券对象
     */
    public static CouponItemEntity parseJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        CouponItemEntity instance = new CouponItemEntity();
        try {
            instance.setStuId(object.getString("stuId"));
        } catch (JSONException e) {
        }
        try {
            instance.setCouponNumber(object.getString("couponNumber"));
        } catch (JSONException e) {
        }
        try {
            instance.setCouponStatus(object.getString("couponStatus"));
        } catch (JSONException e) {
        }
        try {
            instance.setCouponType(object.getString("couponType"));
        } catch (JSONException e) {
        }
        try {
            instance.setCouponValue(object.getString("couponValue"));
        } catch (JSONException e) {
        }
        try {
            instance.setValidBegin(object.getString("validBegin"));
        } catch (JSONException e) {
        }
        try {
            instance.setValidEnd(object.getString("validEnd"));
        } catch (JSONException e) {
        }
        try {
            instance.setUseTime(object.getString("useTime"));
        } catch (JSONException e) {
        }
        try {
            instance.setSellerId(object.getString("sellerId"));
        } catch (JSONException e) {
        }
        try {
            instance.setCouponDescrib(object.getString("couponDescrib"));
        } catch (JSONException e) {
        }
        return instance;
    }

    public String getCouponDescrib() {
        return couponDescrib;
    }

    public String getCouponNumber() {
        return couponNumber;
    }

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getStuId() {
        return stuId;
    }

    public String getUseTime() {
        return useTime;
    }

    public String getValidBegin() {
        return validBegin;
    }

    public String getValidEnd() {
        return validEnd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCouponDescrib(String couponDescrib) {
        this.couponDescrib = couponDescrib;
    }

    public void setCouponNumber(String couponNumber) {
        this.couponNumber = couponNumber;
    }

    public void setCouponStatus(String couponStatus) {
        this.couponStatus = couponStatus;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public void setValidBegin(String validBegin) {
        this.validBegin = validBegin;
    }

    public void setValidEnd(String validEnd) {
        this.validEnd = validEnd;
    }

    //将数据写入外部提供的Parcel中
    @Override
    public void writeToParcel(Parcel dest, int arg1) {
        dest.writeString(stuId);
        dest.writeString(couponNumber);
        dest.writeString(couponType);
        dest.writeString(couponValue);
        dest.writeString(couponStatus);
        dest.writeString(validBegin);
        dest.writeString(validEnd);
        dest.writeString(useTime);
        dest.writeString(sellerId);
        dest.writeString(couponDescrib);
    }

    //初始化我们的属性信息，将parcel中的值 以正确的进行设置
    public CouponItemEntity(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Android reads this public static field when rebuilding a coupon from a Parcel. newArray
     * supplies typed arrays when a list of coupons is unparcelled.
     */
    public final static Creator<CouponItemEntity> CREATOR = new Creator<CouponItemEntity>() {

        @Override
        public CouponItemEntity createFromParcel(Parcel source) {
            //将Parcel中的数据，读入我们实现的实体对应的属性上
            return new CouponItemEntity(source);
        }

        @Override
        public CouponItemEntity[] newArray(int size) {
            return new CouponItemEntity[size];
        }
    };

    /**
     * Mirrors writeToParcel's order exactly. writeString accepts null and readString returns it as
     * null, so unset fields come back null after the round trip.
     */
    private void readFromParcel(Parcel source) {
        this.stuId = source.readString();
        this.couponNumber = source.readString();
        this.couponType = source.readString();
        this.couponValue = source.readString();
        this.couponStatus = source.readString();
        this.validBegin = source.readString();
        this.validEnd = source.readString();
        this.useTime = source.readString();
        this.sellerId = source.readString();
        this.couponDescrib = source.readString();
    }
}
