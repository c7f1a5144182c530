package com.app.core.greendao.entity;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A hot activity shown on the community home: its picture, title and status, and where a tap leads
 * (skipType, skipName, skipId), read from the server's JSON by field name.
 */
public class ActivityEntity {
    public int hotActivityId;
    public String title;
    public String imageUrl;
    public int status;
    public int skipType;
    public String skipName;
    public int skipId;

    /** The activities of the array in order, skipping entries that aren't objects; empty for null. */
    public static List<ActivityEntity> parseJsonArray(JSONArray jsonArray) {
        List<ActivityEntity> list = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            if (jsonArray.optJSONObject(i) != null) {
                list.add(JsonUtils.fromJson(jsonArray.optJSONObject(i).toString(), ActivityEntity.class));
            }
        }
        return list;
    }
}
