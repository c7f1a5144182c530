/*
 * Carries a mentioned user's id, nickname, image, role text, VIP flag and name. It moves between
 * three forms: Gson through @SerializedName (which also accepts alternate keys), an Android
 * Parcel, and org.json. The org.json methods carry only userId and userNickname, so a round trip
 * through them drops the other four fields.
 */
package com.app.core.span.at;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.utils.CollectionUtils;
import com.app.core.utils.JsonValueUtils;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AtUserEntity implements Parcelable {
    @SerializedName(value ="userId", alternate = {"id"})
    public int userId;

    @SerializedName(value ="userNickname", alternate = {"nickname"})
    public String userNickName;

    /**
     * Lets a Parcel rebuild instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AtUserEntity> CREATOR = new Parcelable.Creator<AtUserEntity>() {
        @Override
        public AtUserEntity createFromParcel(Parcel source) {
            return new AtUserEntity(source);
        }

        @Override
        public AtUserEntity[] newArray(int size) {
            return new AtUserEntity[size];
        }
    };
    public int getVip() {
        return isVip;
    }

    @SerializedName(value ="isVip", alternate = {})
    private int isVip;

    public String getUserCharacter() {
        return userCharacter;
    }

    @SerializedName(value ="userCharacter", alternate = {})
    private String userCharacter;
    public String getUserImg() {
        return userImg;
    }

    @SerializedName(value ="userImg", alternate = {"imageUrl"})
    private String userImg;

    public String getUserName() {
        return userName;
    }

    @SerializedName(value ="userName", alternate = {"trueName"})
    private String userName;
    public String getUserNickName() {
        return userNickName;
    }



    public AtUserEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is a contract. The Parcel constructor reads the same six values in the
        // same sequence, so a new field must be added at the same position in both.
        dest.writeInt(this.userId);
        dest.writeString(this.userNickName);
        dest.writeString(this.userImg);
        dest.writeString(this.userCharacter);
        dest.writeInt(this.isVip);
        dest.writeString(this.userName);
    }

    protected AtUserEntity(Parcel in) {
        this.userId = in.readInt();
        this.userNickName = in.readString();
        this.userImg = in.readString();
        this.userCharacter = in.readString();
        this.isVip = in.readInt();
        this.userName = in.readString();
    }

    // ===================== PARSE =======================

    public static AtUserEntity fromJson(JSONObject json) {
        // Only the primary key names are read here. The alternate keys that Gson accepts, such as
        // "id" and "nickname", are not tried.
        if (json == null) {
            return null;
        }
        AtUserEntity item = new AtUserEntity();
        item.userId = JsonValueUtils.getInt(json, "userId");
        item.userNickName = JsonValueUtils.getString(json, "userNickname");
        return item;
    }

    public static ArrayList<AtUserEntity> fromJsonArray(JSONArray array) {
        ArrayList<AtUserEntity> list = new ArrayList<>();
        // A null or empty array returns null rather than an empty list. An array whose entries are
        // all non-objects returns an empty list, so callers must handle both cases.
        if (array == null) {
            return null;
        }
        int size = array.length();
        if (size == 0) {
            return null;
        }
        JSONObject json;
        AtUserEntity item;
        for (int i = 0; i < size; i++) {
            // optJSONObject gives null for an entry that is not an object, and such entries are
            // skipped.
            json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            item = AtUserEntity.fromJson(json);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static JSONObject toJson(AtUserEntity bean) {
        if (bean == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        // A JSONException is printed and swallowed, so the caller still gets the object with
        // whatever keys were already put.
        try {
            json.put("userId", bean.userId);
            json.put("userNickname", bean.userNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static JSONArray toJsonArray(List<AtUserEntity> list) {
        JSONArray array = new JSONArray();
        // Unlike fromJsonArray, a null or empty list gives an empty array rather than null. Null
        // elements are dropped because toJson returns null for them.
        if (CollectionUtils.isEmpty(list)) {
            return array;
        }
        JSONObject json;
        for (AtUserEntity bean : list) {
            json = AtUserEntity.toJson(bean);
            if (json != null) {
                array.put(json);
            }
        }
        return array;
    }
}
