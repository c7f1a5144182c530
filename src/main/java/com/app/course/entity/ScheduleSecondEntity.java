/*
 * Parses a JSON array of project objects into a list of id/name pairs, one per element.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleSecondEntity {
    private int projectId;
    private String projectName;

    public static List<ScheduleSecondEntity> parseFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<ScheduleSecondEntity> list = new ArrayList<>();

        // Null or empty input returns an empty list, not null.
        if (jsonArray == null || jsonArray.length() < 1) return list;

        for (int i = 0; i < jsonArray.length(); i++) {
            // A non-object element makes getJSONObject throw, which ends the whole parse with that
            // exception.
            ScheduleSecondEntity entity = parseFromJsonObject(jsonArray.getJSONObject(i));
            list.add(entity);
        }

        return list;
    }


    public static ScheduleSecondEntity parseFromJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) return null;

        ScheduleSecondEntity entity = new ScheduleSecondEntity();
        // Each key is read in its own try block. A missing or mistyped projectId leaves the id at
        // 0 while projectName is still read, and a missing name stays null while the id is kept.
        // The error is only printed, not rethrown.
        try {
            entity.setProjectId(jsonObject.getInt("projectId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            entity.setProjectName(jsonObject.getString("projectName"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public int getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
