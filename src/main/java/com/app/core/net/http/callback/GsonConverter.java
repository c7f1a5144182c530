package com.app.core.net.http.callback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One shared Gson for turning answers into beans.
 */
public class GsonConverter {
    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
