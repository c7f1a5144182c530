/*
 * Turns JSON from the course APIs into CourseEntity objects field by field, using org.json's opt
 * getters so a missing key gives a default instead of throwing. parseFromJsonArray hands each
 * element to parseFromJsonObject. That method fills the make-up handout through
 * parparseFromCourseEntityJsonObject and the handout list through
 * AttachmentEntityUtil.getAttachments. Defaults vary by field: 0, -1, null, "lesson", "0" or an
 * empty string.
 */
package com.app.core.greendao.daoutils;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads lessons (and the mock exams listed among them) from the course APIs' JSON. The lesson's
 * id comes as teachUnitId, its make-up handout as attachmentForMakeUp, the make-up provider as
 * liveProviderForMakeUp; flags given as 1/0 become booleans.
 */
public class CourseEntityUtil {

    /** Null gives an empty list; an element that is not an object throws. */
    public static List<CourseEntity> parseFromJsonArray(JSONArray array) throws JSONException {
        List<CourseEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            // getJSONObject throws rather than returning null, so the returned list never contains
            // null entries.
            list.add(parseFromJsonObject(array.getJSONObject(i)));
        }
        return list;
    }

    public static CourseEntity parseFromJsonObject(JSONObject json) throws JSONException {
        if (json == null) return null;
        CourseEntity course = new CourseEntity();
        course.setCourseId(json.optInt("teachUnitId"));
        // The inner optString runs first and serves as the fallback, so {"teachUnitName":"A"}
        // gives "A", and with both keys absent the name is null; productionName and
        // courseTeacherName follow the same pattern.
        course.setCourseName(json.optString("courseName", json.optString("teachUnitName", null)));
        course.setProductionName(json.optString("productionName", json.optString("packageName", null)));
        course.setAttendClassDate(json.optString("attendClassDate", null));
        course.setAttendClassTime(json.optString("attendClassTime", null));
        course.setCourseLiveStatus(json.optInt("courseLiveStatus"));
        course.setCourseOnShowId(json.optString("courseOnShowId", null));
        course.setCourseTeacherName(json.optString("courseTeacherName", json.optString("attendClassTeacher", null)));
        // An absent start or end time reads as -1 here, whereas startTime and endTime below read
        // as 0; readers must test for the right default.
        course.setCourseStartTime(json.optLong("courseStartTime", -1));
        course.setCourseEndTime(json.optLong("courseEndTime", -1));
        course.setLiveProvider(json.optString("liveProvider", null));
        course.setLiveProviderMakeUp(json.optString("liveProviderForMakeUp", null));
        course.setPlayWebcastId(json.optString("playWebcastId", null));
        // The key is spelled playWebCastIdForMakeUp, and its absence gives an empty string rather
        // than null; pdfReadTimeForMakeUp defaults to the text "0".
        course.setPlayWebcastIdForMakeUp(json.optString("playWebCastIdForMakeUp", ""));
        course.setPdfReadTimeForMakeUp(json.optString("pdfReadTimeForMakeUp", "0"));
        // optJSONObject gives null when the key is absent or its value is not an object, which
        // leaves the make-up handout null.
        course.setPdfUrlForMakeUp(parparseFromCourseEntityJsonObject(json.optJSONObject("attachmentForMakeUp")));
        course.setIsTraining(json.optInt("isTraining"));
        course.setIsExpired(json.optInt("isExpired"));
        course.setExpiredLessonName(json.optString("expiredLessonName", null));
        // Only exactly 1 counts as true; 0, 2 and a missing key all give false. The same rule
        // applies to quizzesFinished and isWorkFinished.
        course.setIsAttend(json.optInt("isAttend") == 1);
        course.setQuizzesGroupId(json.optString("quizzesGroupId", null));
        course.setQuizzesFinished(json.optInt("quizzesFinished") == 1);
        course.setAudioURL(json.optString("audioURL", null));
        // A missing array gives an empty list, not null, but an element that is not an object
        // makes this whole method throw JSONException.
        course.setAttachments(AttachmentEntityUtil.getAttachments(json.optJSONArray("attachments")));
        course.setHasAttachment(json.optInt("hasAttachment"));
        // The JSON key is homeworkId with a lowercase w.
        course.setHomeWorkId(json.optString("homeworkId", null));
        course.setIsWorkFinished(json.optInt("isWorkFinished") == 1);
        course.setPreparePostUrl(json.optString("preparePostUrl", null));
        course.setTeacherId(json.optInt("teacherId"));
        course.setTeacherAvatar(json.optString("teacherAvatar", null));
        course.setTeacherEmail(json.optString("teacherEmail", null));
        course.setReplayState(json.optInt("replayState"));
        course.setHasFragment(json.optInt("hasFragment"));
        course.setVideoTimeForReplay(json.optInt("videoTimeForReplay"));
        course.setVideoTimeForMakeup(json.optInt("videoTimeForMakeup"));
        // An entry with no type key is treated as "lesson".
        course.setType(json.optString("type", "lesson"));
        course.setStatusCode(json.optString("statusCode", null));
        course.setMockExamName(json.optString("mockExamName", null));
        course.setExerciseExamId(json.optInt("exerciseExamId"));
        course.setExercisePaperId(json.optInt("exercisePaperId"));
        course.setOrdDetailId(json.optInt("ordDetailId"));
        course.setPaperIdSource(json.optString("paperIdSource", null));
        course.setStartTime(json.optLong("startTime"));
        course.setEndTime(json.optLong("endTime"));
        course.setLeftTime(json.optLong("leftTime"));
        course.setWaitDays(json.optInt("waitDays"));
        course.setScore(json.optString("score", null));
        course.setShowDetailUrl(json.optString("showDetailUrl", null));
        course.setExamUrl(json.optString("examUrl", null));
        return course;
    }

    /** A lesson's make-up handout; null for null. */
    public static CoursewareMakeUpEntity parparseFromCourseEntityJsonObject(JSONObject json) {
        if (json == null) return null;
        // Missing string keys read as empty strings and missing numbers as 0. Here
        // pdfReadTimeForMakeUp is read as a long, while the lesson object reads a key of the same
        // name as text.
        return new CoursewareMakeUpEntity(json.optString("pdfNameForMakeUp"), json.optLong("pdfReadTimeForMakeUp"),
                json.optString("pdfIdForMakeUp"), json.optString("pdfUrlForMakeUp"),
                json.optString("pdfSizeForMakeUp"), json.optInt("teachUnitId"),
                json.optString("pdfUrlForMakeUpPrefix"));
    }
}
