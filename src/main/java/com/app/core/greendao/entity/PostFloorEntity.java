/*
 * Holds one answer under a post, mapped from the server object by field name through JsonUtils.
 * parseJsonArray applies parseJsonObject to each element and keeps only the non-null results. It
 * is a plain object with no change notification, so a screen that edits praise, reply count or
 * text through the setters must refresh its row itself.
 */
package com.app.core.greendao.entity;

import com.app.core.span.at.AtUserEntity;
import com.app.core.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One floor (answer) of a post as the server sends it: its author, text and images, place and time,
 * praise, and the first replies under it.
 */
public class PostFloorEntity {
    private int postSlaveId;
    private int postMasterId;
    private int postMasterUserId;
    private int userId;
    private String userNickname;
    /**
     * A boolean here, where PostDetailPraiseEntity and MyfriendEntity keep isVip as an int.
     */
    private boolean isVip;
    private boolean teacher;
    private String content;
    private String richText;
    private List<AtUserEntity> userInfoList;
    private List<ImageLinkEntity> postLinkList;
    /**
     * The floor number as the server sends it; nothing here derives or renumbers it.
     */
    private int postFloor;
    private String postTime;
    private int isPraise;
    private int praiseCount;
    private int replyCount;
    /**
     * Holds only the replies sent with the floor, so its size can be smaller than replyCount.
     */
    private List<FloorReplyEntity> replyDTOList;
    /**
     * Kept as the server's string; this class compares it with nothing.
     */
    private String liveStatus;
    private boolean externalLinks;

    public int getPostSlaveId() {
        return postSlaveId;
    }

    public void setPostSlaveId(int postSlaveId) {
        this.postSlaveId = postSlaveId;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public int getPostMasterUserId() {
        return postMasterUserId;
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

    public boolean getIsVip() {
        return isVip;
    }

    public boolean isTeacher() {
        return teacher;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRichText() {
        return richText;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public List<AtUserEntity> getUserInfoList() {
        return userInfoList;
    }

    public void setUserInfoList(List<AtUserEntity> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public List<ImageLinkEntity> getPostLinkList() {
        return postLinkList;
    }

    public void setPostLinkList(List<ImageLinkEntity> postLinkList) {
        this.postLinkList = postLinkList;
    }

    public int getPostFloor() {
        return postFloor;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Praise state and count are separate fields. Toggling a praise from 0 to 1 with 4 praises
     * needs both setIsPraise(1) and setPraiseCount(5), or the row shows them out of step.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<FloorReplyEntity> getReplyDTOList() {
        return replyDTOList;
    }

    public void setReplyDTOList(List<FloorReplyEntity> replyDTOList) {
        this.replyDTOList = replyDTOList;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public boolean getExternalLinks() {
        return externalLinks;
    }

    public void setExternalLinks(boolean externalLinks) {
        this.externalLinks = externalLinks;
    }

    /** The entry in the object, or null for a null object or one that doesn't parse. */
    public static PostFloorEntity parseJsonObject(JSONObject jsonObject) {
        // Returns null for a null object, so parseJsonArray can drop non-object elements with one
        // null check.
        return jsonObject == null ? null : JsonUtils.fromJson(jsonObject.toString(), PostFloorEntity.class);
    }

    /** The entries of the array in order, skipping those that aren't objects; empty for null. */
    public static List<PostFloorEntity> parseJsonArray(JSONArray jsonArray) {
        // Never null: a null array gives an empty list.
        List<PostFloorEntity> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            // Order follows the array. A non-object element makes optJSONObject return null and is
            // skipped, so the list can be shorter than the array.
            PostFloorEntity entry = parseJsonObject(jsonArray.optJSONObject(i));
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }
}
