/*
 * Holds one theme tag, a summary of a theme under a parent, and converts server JSON into tags.
 * parseJsonArray walks the array and calls parseJsonObject on each element, dropping any element
 * that fails. parseJsonObject fills the fields key by key and leaves any missing or mistyped key
 * at its default. The child id can come from either of two keys, which are read in a fixed order.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题标签
 */
public class AlbumTag implements Serializable {
    private int albumParentId;                    //父级id
    private int albumChildId;                    //子-id
    private String albumIcon;                    //icon
    private String albumName;                    //主题名称
    private String albumDesp;                    //主题简介

    private int albumConcernedPersonNum;         //关注总数
    private int albumMasterTotalNum;             //主播总数
    private int albumNewMasterNum;              //新晋主播总数


    public AlbumTag() {
    }

    /**
     * Starts a tag that knows only its parent id; all other fields stay at their defaults.
     */
    public AlbumTag(int pid) {
        this();
        setAlbumParentId(pid);
    }

    /**
     * Returns null for a null array but an empty list for an empty one. Example: [{"albumId":4},
     * 12, {"albumName":"a"}] gives two tags, because getJSONObject throws on the number and that
     * element is logged and skipped.
     */
    public static List<AlbumTag> parseJsonArray(JSONArray jsonArr) {
        if (jsonArr == null) {
            return null;
        }
        List<AlbumTag> result = new ArrayList<>();
        AlbumTag detail;
        int size = jsonArr.length();

        for (int i = 0; i < size; i++) {
            try {
                detail = parseJsonObject(jsonArr.getJSONObject(i));
            } catch (JSONException e) {
                detail = null;
                e.printStackTrace();
            }
            // detail is null here only when the element could not be read as an object. Leaving
            // those out means the list never holds nulls.
            if (detail != null) {
                result.add(detail);
            }
        }

        return result;
    }

    /**
     * Returns null only for null input. Otherwise it always returns a tag, possibly with every
     * field at its default.
     */
    public static AlbumTag parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        AlbumTag detail = new AlbumTag();

        try {
            detail.setAlbumParentId(jsonObject.getInt("albumParentId"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumChildId(jsonObject.getInt("albumChildId"));
        } catch (JSONException e) {
        }

        // Read after "albumChildId", so when both keys are present the value of "albumId" wins.
        // When only "albumChildId" exists, this read fails and the earlier value is kept. Example:
        // {"albumChildId":2,"albumId":9} gives albumChildId 9.
        try {
            detail.setAlbumChildId(jsonObject.getInt("albumId"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumIcon(jsonObject.getString("albumIcon"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumName(jsonObject.getString("albumName"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumDesp(jsonObject.getString("albumDesp"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumConcernedPersonNum(jsonObject.getInt("albumConcernedPersonNum"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumMasterTotalNum(jsonObject.getInt("albumMasterTotalNum"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumNewMasterNum(jsonObject.getInt("albumNewMasterNum"));
        } catch (JSONException e) {
        }

        return detail;
    }

    public int getAlbumChildId() {
        return albumChildId;
    }

    public int getAlbumConcernedPersonNum() {
        return albumConcernedPersonNum;
    }

    public String getAlbumDesp() {
        return albumDesp;
    }

    public String getAlbumIcon() {
        return albumIcon;
    }

    public int getAlbumMasterTotalNum() {
        return albumMasterTotalNum;
    }

    public String getAlbumName() {
        return albumName;
    }

    public int getAlbumNewMasterNum() {
        return albumNewMasterNum;
    }

    public int getAlbumParentId() {
        return albumParentId;
    }

    public void setAlbumChildId(int albumChildId) {
        this.albumChildId = albumChildId;
    }

    public void setAlbumConcernedPersonNum(int albumConcernedPersonNum) {
        this.albumConcernedPersonNum = albumConcernedPersonNum;
    }

    public void setAlbumDesp(String albumDesp) {
        this.albumDesp = albumDesp;
    }

    public void setAlbumIcon(String albumIcon) {
        this.albumIcon = albumIcon;
    }

    public void setAlbumMasterTotalNum(int albumMasterTotalNum) {
        this.albumMasterTotalNum = albumMasterTotalNum;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setAlbumNewMasterNum(int albumNewMasterNum) {
        this.albumNewMasterNum = albumNewMasterNum;
    }

    public void setAlbumParentId(int albumParentId) {
        this.albumParentId = albumParentId;
    }

}
