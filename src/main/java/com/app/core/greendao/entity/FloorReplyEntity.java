package com.app.core.greendao.entity;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One reply under a floor as the server sends it: who wrote it, to whom, its text, and the post and
 * floor author it belongs to.
 */
public class FloorReplyEntity {
    private int replyId;
    private int postSlaveId;
    private int postMasterId;
    private int postMasterUserId;
    private int userId;
    private String userNickname;
    private int replyToUserId;
    private String replyToUserNickname;
    private String content;

    public int getReplyId() {
        return replyId;
    }

    public int getPostSlaveId() {
        return postSlaveId;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public int getPostMasterUserId() {
        return postMasterUserId;
    }

    public void setPostMasterUserId(int postMasterUserId) {
        this.postMasterUserId = postMasterUserId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public int getReplyToUserId() {
        return replyToUserId;
    }

    public String getReplyToUserNickname() {
        return replyToUserNickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The entry in the object, or null for a null object or one that doesn't parse. */
    public static FloorReplyEntity parseJsonObject(JSONObject jsonObject) {
        return jsonObject == null ? null : JsonUtils.fromJson(jsonObject.toString(), FloorReplyEntity.class);
    }

    /** The entries of the array in order, skipping those that aren't objects; empty for null. */
    public static List<FloorReplyEntity> parseJsonArray(JSONArray jsonArray) {
        List<FloorReplyEntity> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            FloorReplyEntity entry = parseJsonObject(jsonArray.optJSONObject(i));
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }
}
