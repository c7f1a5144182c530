/*
 * Reads typed values from a JSONObject without throwing. Each getter first calls hasValue, and
 * only then the lenient opt method. The getter returns its default when the object is null, the
 * key is empty, the key is absent or the value is JSON null.
 */
package com.app.core.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSONObject取值工具，取值前先判断字段存在且不为null
 */
public class JsonValueUtils {
    /**
     * 当前json对象是否有某个字段的值
     */
    public static boolean hasValue(JSONObject json, String key) {
        return json != null
                && !TextUtils.isEmpty(key)
                && json.has(key)
                && !json.isNull(key);
    }

    /**
     * 获取json对象的int值
     */
    public static int getInt(JSONObject json, String key) {
        return getInt(json, key, 0);
    }

    /**
     * 获取json对象的int值，提供默认值
     */
    public static int getInt(JSONObject json, String key, int defaultInt) {
        // Passing hasValue is not enough: optInt still falls back to defaultInt for a value it
        // can't read as a number, so "abc" gives the default and "12" gives 12.
        return hasValue(json, key) ? json.optInt(key, defaultInt) : defaultInt;
    }


    /**
     * 获取json对象的JSONArray值
     */
    public static JSONArray getJSONArray(JSONObject json, String key){
        // Gives null, not an empty array, when the value is missing or is not an array.
        return hasValue(json, key) ? json.optJSONArray(key):null;
    }
    /**
     * 获取json对象的string值
     */
    public static String getString(JSONObject json, String key) {
        return getString(json, key, "");
    }

    /**
     * 获取json对象的string值，提供默认值
     */
    public static String getString(JSONObject json, String key, String defaultString) {
        // optString turns non-string values into text, so a number 5 comes back as "5".
        return hasValue(json, key) ? json.optString(key, defaultString) : defaultString;
    }

}
