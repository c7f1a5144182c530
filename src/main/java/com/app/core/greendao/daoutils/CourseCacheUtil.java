package com.app.core.greendao.daoutils;

import com.app.core.greendao.dao.CoursePackageListEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the user's course packages (the package list's "packageList") into the rows of the local
 * package table. A package's figures ("packageInfo") are kept as their JSON text.
 */
public class CourseCacheUtil {

    public static List<CoursePackageListEntity> parsePackageJsonArray(JSONArray array) throws JSONException {
        List<CoursePackageListEntity> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            Object info = json.opt("packageInfo");
            list.add(new CoursePackageListEntity(null, json.optLong("orderDetailId"), json.optLong("packageId"),
                    json.optInt("isExpired"), json.optInt("isFreezed"), json.optInt("canChangeExamPlan"),
                    json.optString("endDate", null), json.optString("beginDate", null), json.optString("packageName", null),
                    info == null || info == JSONObject.NULL ? null : info.toString(), json.optInt("hasExamPlan")));
        }
        return list;
    }
}
