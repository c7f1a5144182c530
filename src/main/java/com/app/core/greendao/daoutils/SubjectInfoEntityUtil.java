package com.app.core.greendao.daoutils;

import com.app.core.greendao.entity.SubjectInfoEntity;

import org.json.JSONObject;

/** Reads a subject's counts from the server's answer; absent fields are 0, a null answer gives null. */
public class SubjectInfoEntityUtil {
    private SubjectInfoEntityUtil() {}

    public static SubjectInfoEntity parseJsonObject(JSONObject json) {
        if (json == null) return null;
        SubjectInfoEntity info = new SubjectInfoEntity();
        info.setFinishedNum(json.optInt("finishedNum"));
        info.setTotalNum(json.optInt("totalNum"));
        info.setFalseNum(json.optInt("falseNum"));
        info.setFastFinishedNum(json.optInt("fastFinishedNum"));
        info.setFastTotalNum(json.optInt("fastTotalNum"));
        info.setFavoriteNum(json.optInt("favoriteNum"));
        return info;
    }
}
