/*
 * Builds a lesson from one JSON object of the server's answer and then carries it as a
 * Serializable bean. The fields are public, so callers may read them directly or through the
 * getters. parseJsonObject copies each key into the field of the same name, with optInt giving 0
 * for a missing number, and it appends the album strings to the list that the field initialiser
 * already made. A few setters (diff, registeredFlag, postSlaveCount) let callers change those
 * values after parsing.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A free (public) lesson as the free-course lists and a post's course card show it: its subject and
 * lesson names, teacher, date and times, live state, the webcast ids it plays from and its post.
 */
public class FreeCourseEntity implements Serializable {
    public int classId;
    public String classSubject;
    public String lessonName;
    public String classOperator;
    public String classOperatorDetail;
    public String imgUrl;
    public String lessonDate;
    public String beginTime;
    public String endTime;
    public String liveStatus;
    public String liveProvider;
    public String liveWebcastid;
    public String playWebcastid;
    public String classVideo;
    public String diff;
    public String registeredFlag;
    public String shareUrl;
    public String circleShareSubject;
    public int postSlaveCount;
    public int postReplyCount;
    public int postMasterId;
    /**
     * Initialised here, so it is an empty list rather than null on a new instance, and also after
     * parsing a lesson that has no album.
     */
    public List<String> albumContent = new ArrayList<>();

    /** Reads the fields of one lesson of the server's answer; a missing text is "". */
    public static FreeCourseEntity parseJsonObject(JSONObject json) {
        FreeCourseEntity e = new FreeCourseEntity();
        // json must not be null: this first call on it would throw NullPointerException.
        e.classId = json.optInt("classId");
        e.classSubject = json.optString("classSubject");
        e.lessonName = json.optString("lessonName");
        e.classOperator = json.optString("classOperator");
        e.classOperatorDetail = json.optString("classOperatorDetail");
        e.imgUrl = json.optString("imgUrl");
        e.lessonDate = json.optString("lessonDate");
        e.beginTime = json.optString("beginTime");
        e.endTime = json.optString("endTime");
        e.liveStatus = json.optString("liveStatus");
        e.liveProvider = json.optString("liveProvider");
        e.liveWebcastid = json.optString("liveWebcastid");
        e.playWebcastid = json.optString("playWebcastid");
        e.classVideo = json.optString("classVideo");
        e.diff = json.optString("diff");
        e.registeredFlag = json.optString("registeredFlag");
        e.shareUrl = json.optString("shareUrl");
        e.circleShareSubject = json.optString("circleShareSubject");
        e.postSlaveCount = json.optInt("postSlaveCount");
        e.postReplyCount = json.optInt("postReplyCount");
        e.postMasterId = json.optInt("postMasterId");
        // optJSONArray gives null when the key is missing or does not hold an array; the loop
        // condition then stops before the first pass and leaves the list empty.
        JSONArray album = json.optJSONArray("albumContent");
        for (int i = 0; album != null && i < album.length(); i++) {
            // optString(i) turns each entry into text, so a non-string entry such as a number
            // becomes its text form. For example, ["a.jpg", 3] gives "a.jpg" and "3", one string
            // per array slot.
            e.albumContent.add(album.optString(i));
        }
        return e;
    }

    public int getClassId() { return classId; }
    public String getClassSubject() { return classSubject; }
    public String getLessonName() { return lessonName; }
    public String getClassOperator() { return classOperator; }
    public String getClassOperatorDetail() { return classOperatorDetail; }
    public String getImgUrl() { return imgUrl; }
    public String getLessonDate() { return lessonDate; }
    public String getBeginTime() { return beginTime; }
    public String getEndTime() { return endTime; }
    public String getLiveStatus() { return liveStatus; }
    public String getLiveProvider() { return liveProvider; }
    public String getLiveWebcastid() { return liveWebcastid; }
    public String getPlayWebcastid() { return playWebcastid; }
    public String getClassVideo() { return classVideo; }
    public String getDiff() { return diff; }
    public void setDiff(String diff) { this.diff = diff; }
    public String getRegisteredFlag() { return registeredFlag; }
    public void setRegisteredFlag(String registeredFlag) { this.registeredFlag = registeredFlag; }
    public String getShareUrl() { return shareUrl; }
    public String getCircleShareSubject() { return circleShareSubject; }
    public int getPostSlaveCount() { return postSlaveCount; }
    public void setPostSlaveCount(int postSlaveCount) { this.postSlaveCount = postSlaveCount; }
    public int getPostReplyCount() { return postReplyCount; }
    /**
     * Returns the list itself, not a copy, so changes a caller makes to it show in this lesson.
     */
    public List<String> getAlbumContent() { return albumContent; }
}
