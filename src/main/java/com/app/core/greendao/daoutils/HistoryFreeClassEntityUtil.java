/*
 * Converts each array element, in order, through FreeCourseEntity.parseJsonObject, the same parser
 * the free-lesson lists use. A null array gives an empty list, and an element that is not an
 * object throws JSONException.
 */
package com.app.core.greendao.daoutils;

import com.app.core.greendao.entity.FreeCourseEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads the past free lessons of an answer (history and most-watched lists).
 */
public class HistoryFreeClassEntityUtil {

    public static List<FreeCourseEntity> parseFromJsonArray(JSONArray array) throws JSONException {
        List<FreeCourseEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(FreeCourseEntity.parseJsonObject(array.getJSONObject(i)));
        }
        return list;
    }
}
