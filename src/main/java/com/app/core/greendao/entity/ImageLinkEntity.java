/*
 * Converts picture records between org.json objects and this bean in both directions.
 * parseJsonObject and parseJsonArray read JSON, and toJsonObject writes the four fields back under
 * the same keys; the list, array and toString helpers all build on it. The keys on both sides must
 * match for a round trip to keep every value.
 */
package com.app.core.greendao.entity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture uploaded to the server: its id, the link the server gives (linkUrl), the original it was
 * made from (realUrl) and the kind of picture (imageType).
 */
public class ImageLinkEntity {
    private int id;
    private String linkUrl;
    private String realUrl;
    private int imageType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public int getImageType() {
        return imageType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    /**
     * Uses opt lookups, so a missing key yields 0 for the ints and an empty string for the text
     * fields instead of throwing; a null json argument throws NullPointerException.
     */
    public static ImageLinkEntity parseJsonObject(JSONObject json) {
        ImageLinkEntity entity = new ImageLinkEntity();
        entity.id = json.optInt("id");
        entity.linkUrl = json.optString("linkUrl");
        entity.realUrl = json.optString("realUrl");
        entity.imageType = json.optInt("imageType");
        return entity;
    }

    /** The pictures of a JSON array; none for a missing array. */
    public static List<ImageLinkEntity> parseJsonArray(JSONArray array) {
        List<ImageLinkEntity> list = new ArrayList<>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for a slot holding a number, string or null, and such
            // slots are dropped, so the result can be shorter than the array.
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                list.add(parseJsonObject(json));
            }
        }
        return list;
    }

    public JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null, so a null linkUrl or realUrl
            // is left out of the output rather than written as null.
            json.put("id", id);
            json.put("linkUrl", linkUrl);
            json.put("realUrl", realUrl);
            json.put("imageType", imageType);
        } catch (JSONException e) {
            // put only throws for a null key or a non-finite number, which these four fixed keys
            // and int values cannot produce, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return json;
    }

    public static JSONArray parseList2JsonArray(List<ImageLinkEntity> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            // Each element must be non-null; a null one throws NullPointerException on
            // toJsonObject.
            for (ImageLinkEntity entity : list) {
                array.put(entity.toJsonObject());
            }
        }
        return array;
    }

    public static JSONArray parseArray2JsonArray(ImageLinkEntity[] entities) {
        JSONArray array = new JSONArray();
        if (entities != null) {
            for (ImageLinkEntity entity : entities) {
                array.put(entity.toJsonObject());
            }
        }
        return array;
    }

    @Override
    public String toString() {
        // Goes through toJsonObject, so the text has the same keys and the same omitted null
        // fields as the JSON form.
        return toJsonObject().toString();
    }
}
