package com.app.core.greendao.entity;

import com.app.core.span.at.AtUserEntity;
import com.app.core.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a user's activity (a post, question or answer they wrote) as the server sends it; relType
 * 3 is a question.
 */
public class MyDynamicEntity {
    private int relId;
    private int relType;
    private String relTitle;
    private String relContent;
    private int relStyleType;
    private String richText;
    private List<AtUserEntity> userInfoList;
    private List<ImageLinkEntity> postLinkList;
    private String userNickname;
    private String albumParentName;
    private String createTime;
    private int isPraise;
    private int praiseCount;
    private int replyCount;
    private int scores;

    public int getRelId() {
        return relId;
    }

    public int getRelType() {
        return relType;
    }

    public String getRelTitle() {
        return relTitle;
    }

    public String getRelContent() {
        return relContent;
    }

    public int getRelStyleType() {
        return relStyleType;
    }

    public String getRichText() {
        return richText;
    }

    public List<AtUserEntity> getUserInfoList() {
        return userInfoList;
    }

    public List<ImageLinkEntity> getPostLinkList() {
        return postLinkList;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getAlbumParentName() {
        return albumParentName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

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

    public int getScores() {
        return scores;
    }

    /** The entry in the object, or null for a null object or one that doesn't parse. */
    public static MyDynamicEntity parseJsonObject(JSONObject jsonObject) {
        return jsonObject == null ? null : JsonUtils.fromJson(jsonObject.toString(), MyDynamicEntity.class);
    }

    /** The entries of the array in order, skipping those that aren't objects; empty for null. */
    public static List<MyDynamicEntity> parseJSONArray(JSONArray jsonArray) {
        List<MyDynamicEntity> list = new ArrayList<>();
        if (jsonArray == null) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            MyDynamicEntity entry = parseJsonObject(jsonArray.optJSONObject(i));
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }
}
