package com.app.core.greendao.entity;

import com.app.core.greendao.imentity.BaseEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend or followed user of the address book and the follow lists, and a share target of a
 * single chat.
 */
public class MyfriendEntity extends BaseEntity {
    private int userId;
    private int imId;
    private String userNickName;
    private String userImg;
    private int isVip;
    /** How this user and the listed one follow each other: 0 not followed, 1 followed, 2 each other. */
    private int relation;

    /**
     * One entity per array element; an element that is not an object gives an entity of defaults.
     */
    public static List<MyfriendEntity> parseJSONArray(JSONArray array) {
        List<MyfriendEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            MyfriendEntity entity = new MyfriendEntity();
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                entity.userId = object.optInt("userId");
                entity.imId = object.optInt("imId");
                entity.userNickName = object.optString("userNickName", "");
                entity.userImg = object.optString("userImg", "");
                entity.isVip = object.optInt("isVip");
                entity.relation = object.optInt("relation");
            }
            list.add(entity);
        }
        return list;
    }

    public int getUserId() {
        return userId;
    }

    public int getImId() {
        return imId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
