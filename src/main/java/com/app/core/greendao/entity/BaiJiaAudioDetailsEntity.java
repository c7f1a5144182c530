/*
 * Holds audio details found under a named child object of a JSON response: a code, an audio URL, a
 * size and a message. parseFromJsonObject returns null when that child cannot be read; otherwise
 * each key is read on its own, and a missing key leaves its field at the default after the stack
 * trace is printed.
 */
package com.app.core.greendao.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiJiaAudioDetailsEntity {

    private int code;
    private String audioUrl;
    private String message;
    private long size;

    /**
     * Example: with objName "data" and {"data":{"code":0,"url":"u","size":2048}}, the result has
     * code 0, audioUrl "u", size 2048 and message null, because "msg" is absent.
     */
    public static BaiJiaAudioDetailsEntity parseFromJsonObject(JSONObject jsonObject, String objName) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject object = null;
        try {
            // getJSONObject throws when objName is missing or is not an object; object then stays
            // null and the method returns null.
            object = jsonObject.getJSONObject(objName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null || object == null) {
            return null;
        }
        BaiJiaAudioDetailsEntity audioDetailsEntity = new BaiJiaAudioDetailsEntity();

        try {
            audioDetailsEntity.setCode(object.getInt("code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            audioDetailsEntity.setAudioUrl(object.getString("url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Size is read as a long, so values beyond the int range are kept.
            audioDetailsEntity.setSize(object.getLong("size"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            audioDetailsEntity.setMessage(object.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return audioDetailsEntity;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public long getSize() {
        return size;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
