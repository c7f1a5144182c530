/*
 * Holds a first-level theme's details and the second-level tags under it, and builds itself from a
 * server JSON object. parseJsonObject reads each key in its own try block, so a missing or
 * mistyped key leaves only that field at its default (0, null or false). Nested tags under
 * "albumChilds" go through AlbumTag.parseJsonArray. Everything else is plain field access, and
 * instances are Serializable.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题一级分类详情，含听友、主播数量等初略信息
 */
public class AlbumParentDetailEntity implements Serializable {
    private int albumParentId;                //主题id

    private String albumIcon;                //icon
    private String albumName;                //主题标题
    private String albumDesp;                //主题简介

    /**
     * Raw int from "isAgencyShow", stored as sent and not turned into a boolean.
     */
    private int isAgencyShow; //0 否 1 是

    private int albumConcernedPersonNum;     //关注人数
    private int albumMasterTotalNum;        //主播总数
    private int albumNewMasterNum;           //新晋主播数量

    /**
     * True only when the server sent albumFavFlag as the integer 1.
     */
    private boolean albumFavFlag;           //关注标识

    private List<AlbumTag> albumChilds;              //二级主题标签

    /**
     * Returns null only for a null argument. Example:
     * {"albumParentId":3,"albumChilds":[{"albumChildId":5}]} gives albumParentId 3 and a
     * one-element tag list whose tag has albumChildId 5, with defaults everywhere else.
     */
    public static AlbumParentDetailEntity parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AlbumParentDetailEntity detail = new AlbumParentDetailEntity();

        // Separate try blocks keep the reads independent. getInt throws JSONException for a
        // missing key or a non-numeric value, and only that one setter is skipped.
        try {
            detail.setAlbumParentId(jsonObject.getInt("albumParentId"));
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
            detail.setIsAgencyShow(jsonObject.getInt("isAgencyShow"));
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
            // Reads the plural key "albumChilds". If it is absent or not an array the tag list
            // stays null, while an empty array gives an empty list.
            detail.setAlbumChilds(AlbumTag.parseJsonArray(jsonObject.getJSONArray("albumChilds")));
        } catch (JSONException e) {
        }

        try {
            // 0, 2 or any value other than 1 gives false. A missing key leaves the default false.
            detail.setAlbumFavFlag(jsonObject.getInt("albumFavFlag") == 1);
        } catch (JSONException e) {
        }


        return detail;
    }


    public List<AlbumTag> getAlbumChilds() {
        return albumChilds;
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

    public int getIsAgencyShow() {
        return isAgencyShow;
    }

    public boolean isAlbumFavFlag() {
        return albumFavFlag;
    }

    /**
     * Stores the list by reference; null is accepted.
     */
    public void setAlbumChilds(List<AlbumTag> albumChilds) {
        this.albumChilds = albumChilds;
    }

    public void setAlbumConcernedPersonNum(int albumConcernedPersonNum) {
        this.albumConcernedPersonNum = albumConcernedPersonNum;
    }

    public void setAlbumDesp(String albumDesp) {
        this.albumDesp = albumDesp;
    }

    public void setAlbumFavFlag(boolean albumFavFlag) {
        this.albumFavFlag = albumFavFlag;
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

    public void setIsAgencyShow(int isAgencyShow) {
        this.isAgencyShow = isAgencyShow;
    }

    /**
     * Prints every field, including albumChilds through the list's own toString. AlbumTag defines
     * no toString, so each tag appears in Object's default form.
     */
    @Override
    public String toString() {
        return "AlbumParentDetailEntity{" +
                "albumParentId=" + albumParentId +
                ", albumIcon='" + albumIcon + '\'' +
                ", albumName='" + albumName + '\'' +
                ", albumDesp='" + albumDesp + '\'' +
                ", isAgencyShow=" + isAgencyShow +
                ", albumConcernedPersonNum=" + albumConcernedPersonNum +
                ", albumMasterTotalNum=" + albumMasterTotalNum +
                ", albumNewMasterNum=" + albumNewMasterNum +
                ", albumFavFlag=" + albumFavFlag +
                ", albumChilds=" + albumChilds +
                '}';
    }
}
