package com.app.core.greendao.entity;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A topic category of the topic list: its id and name, read from the server's JSON by field name.
 */
public class NiceTopicListClassifyEntity {
    public int classifyId;
    public String classifyName;

    /** The categories of the array in order, skipping entries that aren't objects; empty for null. */
    public static List<NiceTopicListClassifyEntity> parseJsonArray(JSONArray jsonArray) {
        List<NiceTopicListClassifyEntity> list = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
            if (jsonArray.optJSONObject(i) != null) {
                list.add(JsonUtils.fromJson(jsonArray.optJSONObject(i).toString(), NiceTopicListClassifyEntity.class));
            }
        }
        return list;
    }
}
