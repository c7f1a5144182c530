/*
 * Builds gift records from an org.json array by hand and passes them between Android components
 * through a Parcel. parseJSONArray is the only JSON entry point; the Parcel constructor and
 * writeToParcel must keep the same field order, one int then eight strings, for a gift to survive
 * the trip unchanged. There are no setters, so within this class fields are assigned only while
 * parsing or unparcelling.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A gift of the user's gift list: its name, the course package and serial number it came with, its state (status
 * code and the name shown), the delivery address and, once sent out, the courier and tracking number. Read from the
 * server's JSON by field name; handed to the address screen as a Parcelable.
 */
public class MyGiftEntity implements Parcelable {
    private int ordDetailId;
    private String giftName;
    private String status;
    private String statusName;
    private String packageName;
    private String serialNo;
    private String fullAddress;
    private String sendDeliveryCompany;
    private String sendDeliveryNumber;

    /**
     * Leaves every field at 0 or null; within this class only parseJSONArray fills a blank
     * instance.
     */
    public MyGiftEntity() {
    }

    /**
     * Returns an empty list, not null, for a null array: the null check sits in the loop
     * condition, so the loop simply does not run.
     */
    public static List<MyGiftEntity> parseJSONArray(JSONArray array) {
        List<MyGiftEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            // Slots that are not objects, such as numbers or nulls, are skipped, so the result can
            // be shorter than the array; for an array of an object, the number 5 and another
            // object it holds two gifts.
            if (object == null) {
                continue;
            }
            MyGiftEntity gift = new MyGiftEntity();
            // optInt yields 0 for a missing or non-numeric ordDetailId, and each optString yields
            // an empty string for a missing key, so parsed gifts never carry null text.
            gift.ordDetailId = object.optInt("ordDetailId");
            gift.giftName = object.optString("giftName");
            gift.status = object.optString("status");
            gift.statusName = object.optString("statusName");
            gift.packageName = object.optString("packageName");
            gift.serialNo = object.optString("serialNo");
            gift.fullAddress = object.optString("fullAddress");
            gift.sendDeliveryCompany = object.optString("sendDeliveryCompany");
            gift.sendDeliveryNumber = object.optString("sendDeliveryNumber");
            list.add(gift);
        }
        return list;
    }

    public int getOrdDetailId() {
        return ordDetailId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public String getSendDeliveryCompany() {
        return sendDeliveryCompany;
    }

    public String getSendDeliveryNumber() {
        return sendDeliveryNumber;
    }

    /**
     * Reads in the order writeToParcel writes: ordDetailId first, then the eight strings from
     * giftName to sendDeliveryNumber. readString gives back null wherever null was written.
     */
    protected MyGiftEntity(Parcel in) {
        ordDetailId = in.readInt();
        giftName = in.readString();
        status = in.readString();
        statusName = in.readString();
        packageName = in.readString();
        serialNo = in.readString();
        fullAddress = in.readString();
        sendDeliveryCompany = in.readString();
        sendDeliveryNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the Parcel layout; a new field must be added at the same position here and
        // in the Parcel constructor, or every later read shifts.
        dest.writeInt(ordDetailId);
        dest.writeString(giftName);
        dest.writeString(status);
        dest.writeString(statusName);
        dest.writeString(packageName);
        dest.writeString(serialNo);
        dest.writeString(fullAddress);
        dest.writeString(sendDeliveryCompany);
        dest.writeString(sendDeliveryNumber);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild gifts from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Creator<MyGiftEntity> CREATOR = new Creator<MyGiftEntity>() {
        @Override
        public MyGiftEntity createFromParcel(Parcel in) {
            return new MyGiftEntity(in);
        }

        @Override
        public MyGiftEntity[] newArray(int size) {
            return new MyGiftEntity[size];
        }
    };
}
