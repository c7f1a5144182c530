package com.app.core.greendao.daoutils;

import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the community's sections (albums) of an answer, each by the entity's field names; a row that
 * isn't an object is left out.
 */
public class ConcernedAlbumsEntityUtil {

    public static List<ConcernedAlbumsEntity> parseFromJsonArray(JSONArray array) {
        List<ConcernedAlbumsEntity> list = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object != null) {
                list.add(gson.fromJson(object.toString(), ConcernedAlbumsEntity.class));
            }
        }
        return list;
    }
}
