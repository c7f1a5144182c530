package com.app.core.greendao.daoutils;

import com.app.core.greendao.entity.ScoreRecordEntity;
import com.app.core.utils.JsonUtils;

import org.json.JSONArray;

import java.util.ArrayList;

/** Reads the coin record's recordList. */
public class ScoreRecordEntityUtil {
    /** The records of the array in order, skipping entries that aren't objects; empty for null. */
    public static ArrayList<ScoreRecordEntity> parseFromJsonArray(JSONArray array) {
        ArrayList<ScoreRecordEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                list.add(JsonUtils.fromJson(array.optJSONObject(i).toString(), ScoreRecordEntity.class));
            }
        }
        return list;
    }
}
