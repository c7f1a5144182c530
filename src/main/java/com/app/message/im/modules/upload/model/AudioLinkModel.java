/*
 * Holds one uploaded audio entry read from a JSON object: a link type, a general link with AMR and
 * MP3 links, size, duration and file name. The JSON constructor fills every field with optString,
 * optLong or optInt, so absent keys become empty strings or zero instead of throwing.
 * parseJsonArray applies that constructor to each array element in order.
 */
package com.app.message.im.modules.upload.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AudioLinkModel implements Serializable, Cloneable {
    private String linkType;
    private String linkUrl;
    private String amrLinkUrl;
    private String mp3LinkUrl;
    private long size;
    private int duration;
    private String fileName;

    public String getAmrLinkUrl() {
        return amrLinkUrl;
    }

    public int getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMp3LinkUrl() {
        return mp3LinkUrl;
    }

    public long getSize() {
        return size;
    }

    public void setAmrLinkUrl(String amrLinkUrl) {
        this.amrLinkUrl = amrLinkUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMp3LinkUrl(String mp3LinkUrl) {
        this.mp3LinkUrl = mp3LinkUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public AudioLinkModel() {
    }

    /**
     * A null object leaves every field at its Java default, so strings stay null; a missing key
     * instead yields an empty string.
     */
    public AudioLinkModel(JSONObject jsonObject) {
        if (null == jsonObject) {
            return;
        }
        this.linkType = jsonObject.optString("linkType");
        this.linkUrl = jsonObject.optString("linkUrl");
        this.amrLinkUrl = jsonObject.optString("amrLinkUrl");
        this.mp3LinkUrl = jsonObject.optString("mp3LinkUrl");
        this.size = jsonObject.optLong("size");
        this.duration = jsonObject.optInt("duration");
        this.fileName = jsonObject.optString("fileName");
    }

    /**
     * Returns null, not an empty list, for a null or empty array, so callers must check for both.
     * An element that is not a JSON object still becomes an entry with default fields, because
     * optJSONObject returns null for it.
     */
    public static List<AudioLinkModel> parseJsonArray(JSONArray dataArray) {
        if (null == dataArray || dataArray.length() == 0) {
            return null;
        }

        List<AudioLinkModel> audioLinkModelList = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); i++) {
            AudioLinkModel audioLinkModel = new AudioLinkModel(dataArray.optJSONObject(i));
            audioLinkModelList.add(audioLinkModel);
        }

        return audioLinkModelList;
    }
}
