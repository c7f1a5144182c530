/*
 * Turns course JSON from the server into CourseEntity objects. parseCourseList walks an array and
 * hands each element to parseCourse, which fills one entity field by field. Inside it, the nested
 * make-up courseware object goes through parseCoursewareMakeUp, and the attachments array goes
 * through AttachmentEntityUtil. Fields read with get* are handled one at a time: if a key is
 * missing or has the wrong type, the stack trace is printed, that setter is skipped and parsing
 * goes on. Fields read with opt* never throw and fall back to fixed defaults instead.
 */
package com.app.course.download;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.daoutils.AttachmentEntityUtil;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseJsonParser {

    /**
     * A null or empty array gives an empty list, never null. An element that is not a JSON object
     * makes getJSONObject throw, and the whole call then fails with JSONException.
     */
    public static List<CourseEntity> parseCourseList(JSONArray array) throws JSONException {
        List<CourseEntity> courseEntityList = new ArrayList<>();
        if (array != null && array.length() >= 1) {
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.getJSONObject(i);
                courseEntityList.add(parseCourse(jsonObject));
            }
        }
        return courseEntityList;
    }

    /**
     * Returns null only for a null object. Otherwise it always returns an entity, even when every
     * key is absent; in that case only the opt* defaults are set.
     */
    public static CourseEntity parseCourse(JSONObject object) {
        if (object == null) {
            return null;
        }

        CourseEntity courseEntity = new CourseEntity();

        try {
            courseEntity.setCourseId(object.getInt("teachUnitId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setAttendClassDate(object.getString("attendClassDate"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setCourseLiveStatus(object.getInt("courseLiveStatus"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Missing keys fall back to defaults rather than throwing: "0" here, -1 for the start and
        // end times, and an empty string for the teacher name and the make-up webcast id.
        courseEntity.setPdfReadTimeForMakeUp(object.optString("pdfReadTimeForMakeUp", "0"));

        try {
            courseEntity.setAttendClassTime(object.getString("attendClassTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        courseEntity.setCourseEndTime(object.optLong("courseEndTime", -1));
        try {
            courseEntity.setProductionName(object.getString("productionName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setCourseName(object.getString("courseName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setCourseOnShowId(object.getString("courseOnShowId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        courseEntity.setCourseStartTime(object.optLong("courseStartTime", -1));
        courseEntity.setCourseTeacherName(object.optString("courseTeacherName", ""));
        try {
            // If pdfForMakeUp is absent or is not an object, getJSONObject throws before the
            // setter runs, so the make-up PDF stays unset rather than holding an empty entity.
            courseEntity.setPdfUrlForMakeUp(parseCoursewareMakeUp(object.getJSONObject("pdfForMakeUp")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        courseEntity.setPlayWebcastIdForMakeUp(object.optString("playWebcastIdForMakeUp", ""));
        try {
            courseEntity.setLiveProvider(object.getString("liveProvider"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setPlayWebcastId(object.getString("playWebcastId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setIsTraining(object.getInt("isTraining"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setQuizzesGroupId(object.getString("quizzesGroupId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the exact value 1 counts as true; 0, any other number or a missing key gives false.
        courseEntity.setQuizzesFinished(1 == object.optInt("quizzesFinished", 0));
        courseEntity.setIsAttend(1 == object.optInt("isAttend", 0));
        // Reads productionName again from the same key; unlike the other reads, a failure here is
        // neither printed nor reported.
        try {
            courseEntity.setProductionName(object.getString("productionName"));
        } catch (JSONException e) {
        }
        try {
            courseEntity.setAudioURL(object.getString("audioURL"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setAttachments(AttachmentEntityUtil.getAttachments(object.getJSONArray("attachments")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            courseEntity.setHomeWorkId(object.getString("homeworkId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            courseEntity.setIsExpired(object.getInt("isExpired"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            courseEntity.setExpiredLessonName(object.getString("expiredLessonName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return courseEntity;
    }

    /**
     * Null input gives null. Each of the five fields is read with optString, so absent keys become
     * empty strings and this method never throws.
     */
    public static CoursewareMakeUpEntity parseCoursewareMakeUp(JSONObject object) {
        if (object == null) {
            return null;
        }
        CoursewareMakeUpEntity coursewareMakeUpEntity = new CoursewareMakeUpEntity();
        coursewareMakeUpEntity.setPdfUrlForMakeUp(object.optString("pdfUrlForMakeUp", ""));
        coursewareMakeUpEntity.setPdfUrlForMakeUpPrefix(object.optString("pdfUrlForMakeUpPrefix", ""));
        coursewareMakeUpEntity.setPdfIdForMakeUp(object.optString("pdfIdForMakeUp", ""));
        coursewareMakeUpEntity.setPdfNameForMakeUp(object.optString("pdfNameForMakeUp", ""));
        coursewareMakeUpEntity.setPdfSizeForMakeUp(object.optString("pdfSizeForMakeUp", ""));
        return coursewareMakeUpEntity;
    }

}
