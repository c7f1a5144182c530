/*
 * Static helpers around one shared default Gson instance for converting between JSON text,
 * JsonElements and Java objects. The parsing methods pass Gson's exceptions to the caller, while
 * toJson catches them, logs, and returns an empty object.
 */
package com.melsanor.melsanor_live_sdk.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JsonUtils {

	public static Gson gson = new GsonBuilder().create();

	public static <T> T fromJson(String json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	public static <T> T fromJsonElement(JsonElement json, Class<T> cls) {
		return gson.fromJson(json, cls);
	}

	public static <T> T[] fromJsonArray(String json, Class<T> cls) {
        // TypeToken.getArray builds the array type at runtime, e.g. cls String gives String[].
        return gson.fromJson(json, TypeToken.getArray(cls).getType());
    }

    public static <K, V> Map<K, V> fromJsonMap (String json, Class<K> kCls, Class<V> vCls) {

        // The parameterized Map type lets Gson convert keys and values to kCls and vCls instead of
        // its default types.
        return  gson.fromJson(json, TypeToken.getParameterized(Map.class, kCls, vCls).getType());
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {

        // getAsJsonArray throws if the top-level JSON is not an array.
        JsonArray ja = new JsonParser().parse(json).getAsJsonArray();
        List<T> result = new ArrayList<>();
        for(JsonElement o : ja) {
            result.add(gson.fromJson(o, cls));
        }
        return result;
    }

    public static <T> List<T> fromJsonArrayElements(JsonArray json, Class<T> cls) {

        List<T> result = new ArrayList<>();
        for(JsonElement o : json) {
            result.add(fromJsonElement(o, cls));
        }
        return result;
    }

	public static String toJson(Object o) {

		try {
			return gson.toJson(o);
		} catch (Exception e) {

		    LiveLog.errorWithTag("JsonParser", e);
			return "{}";
		}
	}
}
