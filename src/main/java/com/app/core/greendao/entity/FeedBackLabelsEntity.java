package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A label a student may pick when rating a lesson, shown for the star ratings rankStart to
 * rankEnd.
 */
public class FeedBackLabelsEntity {
    private int id;
    private String label;
    private int rankStart;
    private int rankEnd;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getRankStart() {
        return rankStart;
    }

    public int getRankEnd() {
        return rankEnd;
    }

    /**
     * The labels of the label list's answer (its resultMessage), listed under "lables" as the
     * feedback record lists them; none when there is no such array.
     */
    public static List<FeedBackLabelsEntity> getListForJSONArray(JSONObject resultMessage) {
        List<FeedBackLabelsEntity> list = new ArrayList<>();
        JSONArray array = resultMessage == null ? null : resultMessage.optJSONArray("lables");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) continue;
            FeedBackLabelsEntity entity = new FeedBackLabelsEntity();
            entity.id = object.optInt("id");
            entity.label = object.optString("label");
            entity.rankStart = object.optInt("rankStart");
            entity.rankEnd = object.optInt("rankEnd");
            list.add(entity);
        }
        return list;
    }
}
