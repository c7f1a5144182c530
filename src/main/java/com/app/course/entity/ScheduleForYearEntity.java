/*
 * Parses a JSON array of {date, flag} objects into a list of serializable schedule entries, one
 * per array element.
 */
package com.app.course.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleForYearEntity implements Serializable {

    private String date;
    private int flag;

    public ScheduleForYearEntity() {
    }

    public static List<ScheduleForYearEntity> parseFromJsonArray(JSONArray jsonArray)
            throws JSONException {
        List<ScheduleForYearEntity> list = new ArrayList<>();
        // A null or empty array yields an empty list, never null.
        if (jsonArray == null || jsonArray.length() < 1) return list;

        for (int i = 0; i < jsonArray.length(); i++) {
            // getJSONObject throws JSONException for a non-object element, which aborts the whole
            // parse rather than skipping that entry.
            ScheduleForYearEntity entity = parseFromJsonObject(jsonArray.getJSONObject(i));
            list.add(entity);
        }
        return list;
    }


    public static ScheduleForYearEntity parseFromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        ScheduleForYearEntity entity = new ScheduleForYearEntity();
        // Missing keys fall back to the opt* defaults: an absent date becomes an empty string and
        // an absent flag becomes 0.
        entity.setDate(jsonObject.optString("date"));
        entity.setFlag(jsonObject.optInt("flag"));
        return entity;
    }

    public String getDate() {
        return date;
    }

    public int getFlag() {
        return flag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Sets both fields directly, without going through JSON.
     */
    public ScheduleForYearEntity(String date, int flag) {
        this.date = date;
        this.flag = flag;
    }
}
