/*
 * Holds one impression score record and parses lists of them with org.json opt calls, so a missing
 * key falls back to "" for text and 0 for numbers instead of throwing. isShowAll and hasEllipsis
 * are never read from JSON; they change only when callers use their setters.
 */
package com.app.core.greendao.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc 印象分实体类
 */

public class CounselorImpressionEntity {

    /**
     * commentTime : string
     * context : string
     * headImageUrl : string
     * isDeal : 0
     * nickName : string
     * recordId : 0
     * score : 0
     * tags : string
     */

    private String context;
    private String commentTime;
    private int score;
    private int recordId;
    private int isDeal;
    private String headImageUrl;
    private String nickName;
    private String tags;
    // 自定义添加字段
    private boolean isShowAll;
    /**
     * Boxed, so it starts as null, a third state apart from true and false, until setHasEllipsis
     * is called.
     */
    private Boolean hasEllipsis;

    public CounselorImpressionEntity() {

    }

    /**
     * Returns an empty list for null or empty input. optJSONObject gives null for an element that
     * is not an object, and parseJSONObject turns that into a blank entity, so the result always
     * has exactly array.length() entries.
     */
    public static List<CounselorImpressionEntity> parseJSONArray(JSONArray array) {
        List<CounselorImpressionEntity> list = new ArrayList<>();
        if (array == null || array.length() == 0) {
            return list;
        }
        CounselorImpressionEntity child = null;
        for (int i = 0; i < array.length(); i++) {
            child = parseJSONObject(array.optJSONObject(i));
            list.add(child);
        }
        return list;
    }

    /**
     * Never returns null. A null object gives an entity whose fields keep Java defaults (null
     * strings, 0 numbers), while an object that only lacks some keys gets "" and 0 from the opt
     * calls.
     */
    private static CounselorImpressionEntity parseJSONObject(JSONObject object) {
        CounselorImpressionEntity entity = new CounselorImpressionEntity();
        if (object == null) {
            return entity;
        }
        entity.setContext(object.optString("context", ""));
        entity.setCommentTime(object.optString("commentTime", ""));
        entity.setScore(object.optInt("score", 0));
        entity.setRecordId(object.optInt("recordId", 0));
        entity.setIsDeal(object.optInt("isDeal", 0));
        entity.setHeadImageUrl(object.optString("headImageUrl", ""));
        entity.setNickName(object.optString("nickName", ""));
        entity.setTags(object.optString("tags", ""));
        return entity;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getContext() {
        return context;
    }

    public Boolean getHasEllipsis() {
        return hasEllipsis;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public int getIsDeal() {
        return isDeal;
    }

    public String getNickName() {
        return nickName;
    }

    public int getRecordId() {
        return recordId;
    }

    public int getScore() {
        return score;
    }

    public String getTags() {
        return tags;
    }

    public boolean isShowAll() {
        return isShowAll;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public void setHasEllipsis(Boolean hasEllipsis) {
        this.hasEllipsis = hasEllipsis;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public void setIsDeal(int isDeal) {
        this.isDeal = isDeal;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShowAll(boolean showAll) {
        isShowAll = showAll;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "CounselorImpressionEntity{" +
                       "context='" + context + '\'' +
                       ", commentTime='" + commentTime + '\'' +
                       ", score=" + score +
                       ", recordId=" + recordId +
                       ", isDeal=" + isDeal +
                       ", headImageUrl='" + headImageUrl + '\'' +
                       ", nickName='" + nickName + '\'' +
                       ", tags='" + tags + '\'' +
                       ", isShowAll=" + isShowAll +
                       ", hasEllipsis=" + hasEllipsis +
                       '}';
    }
}
