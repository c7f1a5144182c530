/*
 * Converts JSON course entries into CourseAllAttachmentsEntity objects. parseFromJsonArray walks
 * the array and calls parseFromJsonObject for each element. That method copies the scalar fields
 * and passes the nested make-up courseware object and the attachment array to the database-layer
 * helpers CourseEntityUtil and AttachmentEntityUtil.
 */
package com.app.course.entity;

import com.app.core.greendao.daoutils.AttachmentEntityUtil;
import com.app.core.greendao.daoutils.CourseEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseAllAttachmentEntityUtil {

    /**
     * A null or empty array gives an empty list. getJSONObject throws JSONException when an
     * element is not an object, which aborts the whole array, unlike the per-object method, which
     * catches its own failures.
     */
    public static List<CourseAllAttachmentsEntity> parseFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<CourseAllAttachmentsEntity> list = new ArrayList<CourseAllAttachmentsEntity>();
        int size;
        if (jsonArray == null || (size = jsonArray.length()) < 1) return list;
        for (int i = 0; i < size; i++) {
            list.add(parseFromJsonObject(jsonArray.getJSONObject(i)));
        }
        return list;
    }

    /**
     * Returns null only for a null argument. On a JSONException the setters that already ran keep
     * their values, the later ones (liveProviderMakeUp, replayState, checkout) keep their
     * defaults, and the partly filled object is still returned.
     */
    public static CourseAllAttachmentsEntity parseFromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        CourseAllAttachmentsEntity courseAllAttachmentsEntity = new CourseAllAttachmentsEntity();
        try {
            courseAllAttachmentsEntity.setAttendClassDate(jsonObject.optString("attendClassDate"));
            courseAllAttachmentsEntity.setAttendClassTime(jsonObject.optString("attendClassTime"));
            courseAllAttachmentsEntity.setAudioURL(jsonObject.optString("audioURL"));
            courseAllAttachmentsEntity.setTeachUnitName(jsonObject.optString("teachUnitName"));
            courseAllAttachmentsEntity.setPlayWebcastId(jsonObject.optString("playWebcastId"));
            courseAllAttachmentsEntity.setCourseLiveStatus(jsonObject.optInt("courseLiveStatus"));
            courseAllAttachmentsEntity.setLiveProvider(jsonObject.optString("liveProvider"));
            courseAllAttachmentsEntity.setCourseOnShowId(jsonObject.optString("courseOnShowId"));
            // The JSON key "id" becomes courseId.
            courseAllAttachmentsEntity.setCourseId(jsonObject.optInt("id"));
            courseAllAttachmentsEntity.setAttachmentForMakeUp(CourseEntityUtil
                    .parparseFromCourseEntityJsonObject(jsonObject.optJSONObject("attachmentForMakeUp")));
            courseAllAttachmentsEntity.setAttachmentList(AttachmentEntityUtil.getAttachments(
                    jsonObject.optJSONArray("attachmentList")));

            // The JSON key is "liveProviderForMakeUp", which differs from the field name.
            courseAllAttachmentsEntity.setLiveProviderMakeUp(jsonObject.optString("liveProviderForMakeUp"));
            courseAllAttachmentsEntity.setReplayState(jsonObject.optInt("replayState"));
            // Reached only when no exception was thrown above, so a true value means every
            // preceding setter ran.
            courseAllAttachmentsEntity.setCheckout(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return courseAllAttachmentsEntity;
    }

}
