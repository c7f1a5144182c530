/*
 * Turns the server's array of obtained welfare activities into a list of plain records, one for
 * each JSON object. Each field is read with org.json's opt getters, so an absent key leaves 0 or
 * an empty string instead of throwing. The records are read-only after parsing, since only getters
 * follow.
 */
package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** One welfare the user obtained (getWelfareRecord's "activities"), keyed as the server names them. */
public class MyWelfareEntity {
    private int id;
    private String activities_name;
    private String activities_description;
    private int state;
    private String activities_type_code;
    private int activities_rel_id;
    /**
     * The begin and end dates stay the server's strings; nothing here parses or compares them.
     */
    private String activities_begin_date;
    private String activities_end_date;

    /**
     * Returns an empty list, never null, for a null array, so callers can iterate the result
     * directly.
     */
    public static List<MyWelfareEntity> parseJSONArray(JSONArray array) {
        List<MyWelfareEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            // Elements that aren't objects are dropped, so for [{...}, 5, {...}] the list holds
            // two entries, not three.
            if (o == null) {
                continue;
            }
            MyWelfareEntity e = new MyWelfareEntity();
            e.id = o.optInt("id");
            e.activities_name = o.optString("activities_name");
            e.activities_description = o.optString("activities_description");
            e.state = o.optInt("state");
            e.activities_type_code = o.optString("activities_type_code");
            e.activities_rel_id = o.optInt("activities_rel_id");
            e.activities_begin_date = o.optString("activities_begin_date");
            e.activities_end_date = o.optString("activities_end_date");
            list.add(e);
        }
        return list;
    }

    public int getId() { return id; }
    public String getActivities_name() { return activities_name; }
    public String getActivities_description() { return activities_description; }
    public int getState() { return state; }
    public String getActivities_type_code() { return activities_type_code; }
    public int getActivities_rel_id() { return activities_rel_id; }
    public String getActivities_begin_date() { return activities_begin_date; }
    public String getActivities_end_date() { return activities_end_date; }
}
