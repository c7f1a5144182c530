package com.app.core.greendao.entity;

import com.app.core.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A community post as the server sends it, read from its JSON by field name.
 */
public class PostDetailEntity {
    private int postMasterId;

    public int getPostMasterId() {
        return postMasterId;
    }

    public void setPostMasterId(int postMasterId) {
        this.postMasterId = postMasterId;
    }

    /** The post in the object, or null for a null object or one that doesn't parse. */
    public static PostDetailEntity parseJsonObject(JSONObject jsonObject) {
        return jsonObject == null ? null : JsonUtils.fromJson(jsonObject.toString(), PostDetailEntity.class);
    }

    /** The posts of the array in order, skipping entries that aren't objects; empty for null. */
    public static List<PostDetailEntity> parseJsonArray(JSONArray jsonArray) {
        List<PostDetailEntity> posts = new ArrayList<>();
        if (jsonArray == null) {
            return posts;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            PostDetailEntity post = parseJsonObject(jsonArray.optJSONObject(i));
            if (post != null) {
                posts.add(post);
            }
        }
        return posts;
    }
}
