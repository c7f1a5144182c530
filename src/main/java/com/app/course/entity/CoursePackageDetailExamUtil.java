/*
 * Turns a mock-exam page from a JSON response into CoursePackageDetailExamEntity objects.
 * getAttachments reads the paging numbers and the "rows" array, then calls getAttachmentBean once
 * per element to copy the known keys into a new row. Both methods use opt lookups, so missing keys
 * give defaults instead of errors; only a non-object element in rows throws.
 */
package com.app.course.entity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.course.entity.CoursePackageDetailExamEntity.CoursePackageDetailMockExamList;

public class CoursePackageDetailExamUtil {


    /**
     * Returns null for a null object. Otherwise every key is looked up with an opt call, so a
     * missing number becomes 0 and a missing string becomes the empty string. The fields
     * mockExamId, mockExamName, exercisePaperId, recordId and exerciseRecordId are not read and
     * keep their defaults.
     */
    public static CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity getAttachmentBean(JSONObject object) {
        if (object == null) {
            return null;
        }

        CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity entity = new CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity();

        entity.setEndTime(object.optInt("endTime"));
        entity.setEndTimeStr(object.optString("examEndTime"));
        entity.setStartTimeStr(object.optString("examStartTime"));
        entity.setExamUrl(object.optString("examUrl"));
        entity.setExerciseExamId(object.optInt("exerciseExamId"));
        entity.setWaitDays(object.optInt("leftDay"));
        entity.setShowDetailUrl(object.optString("showDetailUrl"));
        entity.setStartTime(object.optInt("startTime"));
        entity.setStatusCode(object.optString("studentExamStatus"));
        entity.setSubjectName(object.optString("subjectName"));
        entity.setExamName(object.optString("examName"));
        entity.setExamId(object.optInt("examId"));
        entity.setSubjectId(object.optInt("subjectId"));
        entity.setPaperIdSource(object.optString("paperIdSource"));
        entity.setLeftTime(object.optInt("leftTime"));
        entity.setPaperId(object.optInt("paperId"));
        entity.setOrdDetailId(object.optInt("ordDetailId"));
        entity.setQuestionAmount(object.optInt("questionAmount"));
        // optDouble yields NaN when the key is missing, so in that case score is NaN rather than
        // 0.
        entity.setScore((float) object.optDouble("score"));


        return entity;
    }


    /**
     * A null object returns an entity whose mock exam list is null.
     */
    public static CoursePackageDetailExamEntity getAttachments(JSONObject object) throws JSONException {
        CoursePackageDetailExamEntity attachmentBean = new CoursePackageDetailExamEntity();

        if (object == null) {
            return attachmentBean;
        }
        CoursePackageDetailMockExamList coursePackageDetailExamList = new CoursePackageDetailMockExamList();

        coursePackageDetailExamList.setPageNo(object.optInt("pageNo"));
        coursePackageDetailExamList.setPageSize(object.optInt("pageSize"));
        coursePackageDetailExamList.setTotal(object.optInt("total"));

        JSONArray jsonArray = object.optJSONArray("rows");
        // The list object, including its paging numbers, is attached only when rows exists and has
        // at least one element. For an absent or empty array the result has no list at all; for
        // example, {"total":0,"rows":[]} gives getMockExamList() == null.
        if (jsonArray != null && jsonArray.length() > 0) {
            ArrayList<CoursePackageDetailMockExamList.CoursePackageDetailExamInnerEntity> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException when an element is not an object, which
                // aborts the whole parse and passes the exception to the caller.
                rows.add(CoursePackageDetailExamUtil.getAttachmentBean(jsonArray.getJSONObject(i)));
            }

            coursePackageDetailExamList.setCoursePackageDetailExamList(rows);


            attachmentBean.setMockExamList(coursePackageDetailExamList);
        }


        return attachmentBean;
    }


}
