/*
 * Describes one homework paper record and parses lists of them from org.json data. parseJsonArray
 * returns null, not an empty list, when the array is null or empty, so callers must check for
 * null. Otherwise it collects one entity per element that is a JSON object. parseJsonObject reads
 * the three text fields with getString, each guarded on its own, and recordId with optInt.
 */
package com.app.core.greendao.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class CourseHomeWorkIdEntity {

    /**
     * paperId : string
     * paperName : string
     * recordId : 0
     * workPaperStatusCode : string
     */

    private String paperId;
    private String paperName;
    private int recordId;
    private String workPaperStatusCode;

    public CourseHomeWorkIdEntity() {

    }

    /**
     * 解析
     */
    public static List<CourseHomeWorkIdEntity> parseJsonArray(JSONArray array) {
        // Both null and zero-length input give null. By contrast, a one-element array holding a
        // non-object gives an empty list, because that element is skipped in the loop.
        if (array == null) {
            return null;
        }
        int len = array.length();
        if (len < 1) {
            return null;
        }
        List<CourseHomeWorkIdEntity> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            try {
                // A non-object element throws here, the empty catch swallows it, and the loop
                // moves on to the next index.
                JSONObject object = array.getJSONObject(i);
                if (array == null) {
                    continue;
                }
                CourseHomeWorkIdEntity entity = parseJsonObject(object);
                if (entity != null) {
                    list.add(entity);
                }
            } catch (JSONException e) {
            }
        }
        return list;
    }

    /**
     * 解析
     */
    public static CourseHomeWorkIdEntity parseJsonObject(JSONObject object) {
        if (object == null) {
            return null;
        }
        CourseHomeWorkIdEntity instance = new CourseHomeWorkIdEntity();
        try {
            instance.setWorkPaperStatusCode(object.getString("workPaperStatusCode"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setPaperId(object.getString("paperId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            instance.setPaperName(object.getString("paperName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // optInt yields 0 when recordId is absent or not a number, so this read needs no try
        // block.
        instance.setRecordId(object.optInt("recordId"));

        return instance;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getRecordId() {
        return recordId;
    }

    public String getWorkPaperStatusCode() {
        return workPaperStatusCode;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public void setWorkPaperStatusCode(String workPaperStatusCode) {
        this.workPaperStatusCode = workPaperStatusCode;
    }
}
