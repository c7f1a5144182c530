/*
 * Wraps Gson for turning JSON text into objects, lists and maps, and objects back into JSON. Each
 * call builds its own Gson with nulls serialized, and parsing calls also use the "yyyy-MM-dd
 * HH:mm:ss" date format. Empty input and JsonSyntaxException give null rather than an exception.
 * toStringMap goes through toJson and then JsonParser to flatten an object's top-level members
 * into strings. The org.json helpers convert JSONObject and JSONArray values so they can use the
 * same Gson parsing.
 */
package com.app.core.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 封装Gson
 */
public class JsonUtils {
    /**
     * 字符串转成对象
     */
    public static <T> T fromJson(String json, Class<T> claxx) {
        // An empty or null string, or a null class, returns null before Gson is built. Only
        // JsonSyntaxException is caught, so malformed JSON also gives null.
        if (TextUtils.isEmpty(json)||claxx==null){
            return null;
        }
        T t = null;
        try {
            GsonBuilder gsonBuider = new GsonBuilder();
			// Date fields in the JSON must match this pattern to be read into Date members.
			gsonBuider.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gsonBuider.serializeNulls();
            Gson gson = gsonBuider.create();
            t = gson.fromJson(json, claxx);
        } catch (com.google.gson.JsonSyntaxException exception) {
        }
        return t;
    }

    /**
     * 对象转Json
     */
    public static <T> String toJson(T object) {
        // A null object gives null. serializeNulls writes null fields as explicit JSON nulls,
        // which toStringMap later skips.
        if (object == null) return null;
        String json = null;
        try {
            GsonBuilder gsonBuider = new GsonBuilder();
            gsonBuider.serializeNulls();
            Gson mGson = gsonBuider.create();
            json = mGson.toJson(object);
        } catch (com.google.gson.JsonIOException exception) {
        }
        return json;
    }
    /**
     * Json转对象  自动将为null的String字段填充为""
     */
    public static <T> T fromJsonFillEmptyStrings(String json, Class<T> claxx) {
        // Parses like fromJson, then fills null String fields with empty strings.
        if (TextUtils.isEmpty(json)||claxx==null){
            return null;
        }
        T t = null;
        try {
            GsonBuilder gsonBuider = new GsonBuilder();
            gsonBuider.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gsonBuider.serializeNulls();
            Gson gson = gsonBuider.create();
            t = gson.fromJson(json, claxx);

            //自动填充""
            Class tType = t.getClass();
            // Only fields declared on the runtime class itself are visited, not inherited ones. A
            // field counts as a String field when the text of its generic type contains "String".
            // For example, {"name":null,"age":3} leaves name as "".
            Field[] declaredFields = tType.getDeclaredFields();
            for (Field declaredField : declaredFields) {
                // setAccessible lets private fields be read and written.
                declaredField.setAccessible(true);
                Type fieldType = declaredField.getGenericType();
                Object o = declaredField.get(t);
                if (o == null) {
                    if (fieldType.toString().contains("String")) {
                        declaredField.set(t, "");
                    }
                }
            }
        } catch (com.google.gson.JsonSyntaxException exception) {
        } catch (IllegalAccessException e) {
            // An access failure is printed, and the object is returned with whatever fields were
            // already filled.
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 复杂JSON对象解析: the type a TypeToken names, null for empty input or bad JSON.
     */
    public static <T> T fromJson(String json, TypeToken<T> typeToken) {
        if (TextUtils.isEmpty(json) || typeToken == null) {
            return null;
        }
        try {
            // The TypeToken carries the full generic type, such as a Map or a nested List, that a
            // plain Class can't express.
            return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
                    .fromJson(json, typeToken.getType());
        } catch (com.google.gson.JsonSyntaxException exception) {
            return null;
        }
    }

    /**
     * 复杂JSON对象解析
     */
    public static <T> List<T> fromJsonList(String json, TypeToken<List<T>> typeToken){
        if (TextUtils.isEmpty(json)||typeToken==null){
            return null;
        }
        List<T> t=null;
        try {
            GsonBuilder gsonBuider = new GsonBuilder();
            gsonBuider.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gsonBuider.serializeNulls();
            Gson gson = gsonBuider.create();
            // Same guards and null-on-syntax-error behavior as fromJson; the element type comes
            // from the TypeToken.
            t=gson.fromJson(json, typeToken.getType());
        } catch (com.google.gson.JsonSyntaxException exception) {
        }
        return t;
    }

    /**
     * Json转Map
     */

    public static Map<String,Object> jsonToMap(String json){
        if (TextUtils.isEmpty(json)){
            return null;
        }
        Map<String,Object> map=null;
        try {
            GsonBuilder gsonBuider = new GsonBuilder();
            gsonBuider.setDateFormat("yyyy-MM-dd HH:mm:ss");
            gsonBuider.serializeNulls();
            Gson gson = gsonBuider.create();
            // With the raw Map.class, Gson picks its default types for values: numbers come back
            // as Double, so {"n":1} maps n to 1.0, and nested objects become maps.
            map=gson.fromJson(json,Map.class);
        } catch (com.google.gson.JsonSyntaxException exception) {
        }
        return map;
    }

    /**
     * 对象转Json
     */
    public static <T> String listToJson(List<T> objectList) {
        // When CollectionUtils.isEmpty reports the list empty, the result is an empty string, not
        // "[]".
        if (CollectionUtils.isEmpty(objectList)) return "";
        GsonBuilder gsonBuider = new GsonBuilder();
        gsonBuider.serializeNulls();
        Gson gson = gsonBuider.create();
        JsonArray jsonArray = new JsonArray();
        for (T t : objectList) {
            // Each element is converted on its own and appended in list order.
            JsonElement jsonElement = gson.toJsonTree(t);//对象转JsonElement
            if (jsonElement != null) {
                jsonArray.add(jsonElement);
            }
        }
        return jsonArray.toString();
    }

    public static Map<String, String> toStringMap(Object object) {
        if (object == null) return null;
        // The object is serialized first, so only fields that Gson writes appear in the map.
        String jsonStr = JsonUtils.toJson(object);
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Map<String, String> jsonStringMap = new HashMap<>();
        JsonParser jsonParser = new JsonParser();
        try {
            JsonElement jsonElement = jsonParser.parse(jsonStr);
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            Iterator<Map.Entry<String, JsonElement>> entryIterator = jsonObject.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = entryIterator.next();
                // A null field (toJson writes nulls) is left out; JsonNull has no string form.
                if (entry.getValue().isJsonNull()) continue;
                // Nested objects and arrays keep their JSON text, while primitives use their plain
                // string form. For example, {"id":5,"tags":["a"]} gives id to "5" and tags to the
                // text ["a"].
                if (entry.getValue() instanceof JsonObject || entry.getValue().isJsonArray()) {
                    jsonStringMap.put(entry.getKey(), entry.getValue().toString());
                } else {
                    jsonStringMap.put(entry.getKey(), entry.getValue().getAsString());
                }
            }
        } catch (com.google.gson.JsonSyntaxException e) {
        }
        return jsonStringMap;
    }

	/** The objects of the array in order, entries that aren't objects left out; empty for null. */
	public static List<JSONObject> toJsonObjectList(org.json.JSONArray array) {
		List<JSONObject> list = new java.util.ArrayList<>();
		for (int i = 0; array != null && i < array.length(); i++) {
			// optJSONObject returns null for entries that are not objects, and those entries are
			// skipped.
			if (array.optJSONObject(i) != null) {
				list.add(array.optJSONObject(i));
			}
		}
		return list;
	}

	public static <T> T fromJsonObject(JSONObject jsonObject, Class<T> classOfT) {
        if (jsonObject == null) return null;
        // The object is turned back into text so the Class-based fromJson can parse it, with the
        // same null-on-failure rules.
        return fromJson(jsonObject.toString(), classOfT);
    }
}
