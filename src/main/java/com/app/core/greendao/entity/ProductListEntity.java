/*
 * Carries one mall product or owned item from the list parse to the product screens.
 * parseJSONArray maps each JSON object onto the fields by name. The Parcelable methods pack the
 * same sixteen fields into a Parcel and read them back when the object is handed to another
 * screen. Most fields are fixed after parsing; only button, isUse and myItemId have setters.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A product of the coins mall (or, from the my-items list, an item the user owns): its id, name, pictures, regular
 * price in coins and the discounted fee, stock, expiry, and the item's state (button: 1 use, 2 in use; isUse,
 * myItemId, count), read from the server's JSON by field name. Parcelable, as the product screens hand it on.
 */
public class ProductListEntity implements Parcelable {
    private int prodId;
    private String prodName;
    private String prodImage;
    private String prodThumbImage;
    private String prodRemark;
    /**
     * The price is an int of coins, while prodFee and the stock stay strings as sent; nothing here
     * converts between them.
     */
    private int prodPrice;
    private String prodFee;
    private String prodRealInventory;
    private String prodDeactivateTime;
    private String validDay;
    private int isSellOut;
    private int isOffSale;
    private int button;
    private int isUse;
    private int myItemId;
    private int count;

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit empty one.
     */
    public ProductListEntity() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes: one int, four strings, one int, four
     * strings, then six ints. Parcel values carry no names, so moving one read (say prodPrice
     * before prodRemark) shifts every later field onto the wrong value.
     */
    protected ProductListEntity(Parcel in) {
        prodId = in.readInt();
        prodName = in.readString();
        prodImage = in.readString();
        prodThumbImage = in.readString();
        prodRemark = in.readString();
        prodPrice = in.readInt();
        prodFee = in.readString();
        prodRealInventory = in.readString();
        prodDeactivateTime = in.readString();
        validDay = in.readString();
        isSellOut = in.readInt();
        isOffSale = in.readInt();
        button = in.readInt();
        isUse = in.readInt();
        myItemId = in.readInt();
        count = in.readInt();
    }

    /**
     * A new field must go here and into the Parcel constructor at the same position, or values
     * already written are read into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(prodId);
        dest.writeString(prodName);
        dest.writeString(prodImage);
        dest.writeString(prodThumbImage);
        dest.writeString(prodRemark);
        dest.writeInt(prodPrice);
        dest.writeString(prodFee);
        dest.writeString(prodRealInventory);
        dest.writeString(prodDeactivateTime);
        dest.writeString(validDay);
        dest.writeInt(isSellOut);
        dest.writeInt(isOffSale);
        dest.writeInt(button);
        dest.writeInt(isUse);
        dest.writeInt(myItemId);
        dest.writeInt(count);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR when it unparcels the class; newArray
     * builds typed arrays of the entity.
     */
    public static final Creator<ProductListEntity> CREATOR = new Creator<ProductListEntity>() {
        @Override
        public ProductListEntity createFromParcel(Parcel in) {
            return new ProductListEntity(in);
        }

        @Override
        public ProductListEntity[] newArray(int size) {
            return new ProductListEntity[size];
        }
    };

    /** The products of the array in order, skipping entries that aren't objects; empty for null. */
    public static ArrayList<ProductListEntity> parseJSONArray(JSONArray array) {
        ArrayList<ProductListEntity> list = new ArrayList<>();
        // The null check sits in the loop condition, so a null array gives an empty list without a
        // separate branch.
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                list.add(JsonUtils.fromJson(array.optJSONObject(i).toString(), ProductListEntity.class));
            }
        }
        return list;
    }

    public int getProdId() {
        return prodId;
    }

    public String getProdName() {
        return prodName;
    }

    public String getProdImage() {
        return prodImage;
    }

    public String getProdThumbImage() {
        return prodThumbImage;
    }

    public String getProdRemark() {
        return prodRemark;
    }

    public int getProdPrice() {
        return prodPrice;
    }

    public String getProdFee() {
        return prodFee;
    }

    public String getProdRealInventory() {
        return prodRealInventory;
    }

    public String getProdDeactivateTime() {
        return prodDeactivateTime;
    }

    public String getValidDay() {
        return validDay;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public int getIsOffSale() {
        return isOffSale;
    }

    public int getButton() {
        return button;
    }

    /**
     * Only these three state fields change after parsing. Each setter just stores the value
     * without notification, so a list on screen must refresh its row.
     */
    public void setButton(int button) {
        this.button = button;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public int getMyItemId() {
        return myItemId;
    }

    public void setMyItemId(int myItemId) {
        this.myItemId = myItemId;
    }

    public int getCount() {
        return count;
    }
}
