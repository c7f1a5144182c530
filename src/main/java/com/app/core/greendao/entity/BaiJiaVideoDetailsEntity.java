/*
 * Holds video download details found under a named child object of a JSON response: the
 * standard-definition video size and link, a package link and size, and a code.
 * parseFromJsonObject returns null when that child cannot be read. Otherwise each value is read in
 * its own try, and a failure prints its stack trace and leaves that field null or 0. Only the "SD"
 * entries of the "sizes" and "urls" objects are read.
 */
package com.app.core.greendao.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiJiaVideoDetailsEntity {

    private String courseNumber;
    private String videoSize;
    private String signalSize;
    private String videoLink;
    private String signalLink;
    private int code;

    public static BaiJiaVideoDetailsEntity parseFromJsonObject(JSONObject jsonObject, String objName) {
        if (jsonObject == null) {
            return null;
        }
        JSONObject object = null;
        try {
            object = jsonObject.getJSONObject(objName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (jsonObject == null || object == null) {
            return null;
        }
        BaiJiaVideoDetailsEntity videoDetailsEntity = new BaiJiaVideoDetailsEntity();
        // node is reused, first for "sizes" and then for "urls"; because each read sits in its own
        // try, a missing "sizes" does not stop "urls" from being read.
        JSONObject node;
        try {
            node = object.getJSONObject("sizes");
            // Example: {"sizes":{"SD":"10MB","HD":"20MB"}} gives videoSize "10MB" and ignores HD.
            // If "sizes" has no "SD", getString throws and videoSize stays null.
            videoDetailsEntity.setVideoSize(node.getString("SD"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // The "package_url" value is stored as signalLink, and the "package_size" value
            // further down is stored as signalSize.
            videoDetailsEntity.setSignalLink(object.getString("package_url"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            node = object.getJSONObject("urls");
            // The video link comes from urls.SD and follows the same rule as the size: a missing
            // "urls" or "SD" leaves it null.
            videoDetailsEntity.setVideoLink(node.getString("SD"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            videoDetailsEntity.setSignalSize(object.getString("package_size"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // A missing or non-integer "code" leaves code at 0.
            videoDetailsEntity.setCode(object.getInt("code"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return videoDetailsEntity;
    }

    public int getCode() {
        return code;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public String getSignalLink() {
        return signalLink;
    }

    public String getSignalSize() {
        return signalSize;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public void setSignalLink(String signalLink) {
        this.signalLink = signalLink;
    }

    public void setSignalSize(String signalSize) {
        this.signalSize = signalSize;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    @Override
    public String toString() {
        // Each field is printed with its label; a null field prints as null.
        return "BaiJiaVideoDetailsEntity{" +
                "courseNumber : " + courseNumber +
                "videoSize : " + videoSize +
                "signalSize : " + signalSize +
                "videoLink : " + videoLink +
                "signalLink : " + signalLink +
                "code : " + code +
                '}';
    }
}
