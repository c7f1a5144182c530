/*
 * Holds the same five topic fields as TopicEntity, as a plain object with no binding, no parcel
 * support and no flags. parseJSONArray turns each array element into an entity through
 * parseJSONObject. parseJSONObject reads each key separately, so one bad key does not stop the
 * others from being read.
 */
package com.app.core.greendao.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListEntity {
    private int topicId;
    private String topicTitle;
    private String topicBrief;
    private int discussCount;
    private String mediaLinks;

    /**
     * Returns an empty list for null or empty input. An element that is not a JSON object throws
     * inside the loop and is dropped, so the list can be shorter than the array.
     */
    public static List<TopicListEntity> parseJSONArray(JSONArray array) {
        List<TopicListEntity> list = new ArrayList<>();
        if (array == null || array.length() == 0) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            try {
                list.add(parseJSONObject(array.getJSONObject(i)));
            } catch (JSONException e) {

            }
        }
        return list;
    }

    /**
     * Never returns null: null input gives an entity with every field left at its default.
     */
    public static TopicListEntity parseJSONObject(JSONObject object) {
        TopicListEntity entity = new TopicListEntity();

        if (object == null) {
            return entity;
        }
        // Each key has its own try block. A missing or mistyped key leaves that field at 0 or
        // null, where TopicEntity would use an empty string. For example, an object without
        // topicBrief keeps topicBrief null while the other four fields are still read.
        try {
            entity.setTopicId(object.getInt("topicId"));
        } catch (JSONException e) {

        }
        try {
            entity.setTopicTitle(object.getString("topicTitle"));
        } catch (JSONException e) {

        }
        try {
            entity.setTopicBrief(object.getString("topicBrief"));
        } catch (JSONException e) {

        }
        try {
            entity.setDiscussCount(object.getInt("discussCount"));
        } catch (JSONException e) {

        }
        try {
            entity.setMediaLinks(object.getString("mediaLinks"));
        } catch (JSONException e) {

        }
        return entity;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public String getMediaLinks() {
        return mediaLinks;
    }

    public String getTopicBrief() {
        return topicBrief;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public void setMediaLinks(String mediaLinks) {
        this.mediaLinks = mediaLinks;
    }

    public void setTopicBrief(String topicBrief) {
        this.topicBrief = topicBrief;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    @Override
    public String toString() {
        return "TopicListEntity{" +
                "topicId=" + topicId +
                ", topicTitle='" + topicTitle + '\'' +
                ", topicBrief='" + topicBrief + '\'' +
                ", discussCount=" + discussCount +
                ", mediaLinks='" + mediaLinks + '\'' +
                '}';
    }
}
