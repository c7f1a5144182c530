/*
 * Holds the details of a second-level theme along with a summary of its parent theme, and builds
 * itself from a server JSON object. parseJsonObject copies each key into the matching field
 * through its setter. Each read sits in its own try block, so a missing or mistyped key leaves
 * only that field at its Java default (0, null or false) and the rest still load. Nested tags
 * under the key "albumChild" are handed to AlbumTag.parseJsonArray. The getters and setters are
 * plain field access, and instances are Serializable.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题二级分类详情，含听友、主播数量等初略信息
 */
public class AlbumChildDetailEntity implements Serializable {
    private int albumParentId;                 //父级主题id
    private String albumParentName;            //父级主题名称
    private String parentAlbumIcon;                 //父级主题icon
    private int parentAlbumConcernedPersonNum;        //父级主题关注人数
    /**
     * Stored as the raw int read from "parentIsAgencyShow". Unlike albumFavFlag it is not turned
     * into a boolean, so readers compare it against 1 themselves.
     */
    private int parentIsAgencyShow; //0 否 1 是

    private int albumChildId;                //当前主题id

    private String albumIcon;                //主题icon
    private String albumName;                //主题标题
    private String albumShortName;           //主题短标题
    private String albumDesp;                //主题简介
    private int isAgencyShow; //0 否 1 是

    private int albumConcernedPersonNum;     //关注人数
    private int albumMasterTotalNum;        //主播总数
    private int albumNewMasterNum;           //新晋主播数量

    /**
     * True only when the server sent albumFavFlag as the integer 1; see parseJsonObject.
     */
    private boolean albumFavFlag;            //关注标识
    /**
     * Filled from the JSON key "albumChild" (singular), not "albumChilds". It stays null when that
     * key is absent or is not an array.
     */
    private List<AlbumTag> albumChilds;

    /**
     * Returns null only for a null argument; any other object, even an empty one, yields an
     * instance whose unread fields keep their defaults. Example:
     * {"albumChildId":7,"albumFavFlag":1} gives albumChildId 7 and albumFavFlag true, with every
     * other number 0 and every string null.
     */
    public static AlbumChildDetailEntity parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        AlbumChildDetailEntity detail = new AlbumChildDetailEntity();

        // Each key gets its own try block, so one failed read does not abort the rest. getInt
        // throws JSONException when the key is missing or its value cannot be read as a number.
        try {
            detail.setAlbumParentId(jsonObject.getInt("albumParentId"));
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumParentName(jsonObject.getString("albumParentName"));
        } catch (JSONException e) {
        }

        try {
            detail.setParentAlbumIcon(jsonObject.getString("parentAlbumIcon"));
        } catch (JSONException e) {
        }

        try {
            detail.setParentAlbumConcernedPersonNum(jsonObject.getInt("parentAlbumConcernedPersonNum"));
        } catch (JSONException e) {
        }


        try {
            detail.setAlbumChildId(jsonObject.getInt("albumChildId"));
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
            detail.setParentIsAgencyShow(jsonObject.getInt("parentIsAgencyShow"));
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
            // Any value other than 1, such as 0 or 2, gives false. A missing or non-numeric value
            // leaves the field at its default false.
            detail.setAlbumFavFlag(jsonObject.getInt("albumFavFlag") == 1);
        } catch (JSONException e) {
        }

        try {
            detail.setAlbumShortName(jsonObject.getString("albumShortName"));
        } catch (JSONException e) {
        }

        try {
            // AlbumTag.parseJsonArray drops elements that are not objects, so the list may be
            // shorter than the JSON array.
            detail.setAlbumChilds(AlbumTag.parseJsonArray(jsonObject
                    .getJSONArray("albumChild")));
        } catch (JSONException e) {
        }

        return detail;
    }

    public int getAlbumChildId() {
        return albumChildId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this entity.
     */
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

    public String getAlbumParentName() {
        return albumParentName;
    }

    public String getAlbumShortName() {
        return albumShortName;
    }

    public int getIsAgencyShow() {
        return isAgencyShow;
    }

    public int getParentAlbumConcernedPersonNum() {
        return parentAlbumConcernedPersonNum;
    }

    public String getParentAlbumIcon() {
        return parentAlbumIcon;
    }

    public int getParentIsAgencyShow() {
        return parentIsAgencyShow;
    }

    public boolean isAlbumFavFlag() {
        return albumFavFlag;
    }

    public void setAlbumChildId(int albumChildId) {
        this.albumChildId = albumChildId;
    }

    /**
     * Keeps the given list by reference and accepts null.
     */
    public void setAlbumChilds(List<AlbumTag> albumChild) {
        this.albumChilds = albumChild;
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

    public void setAlbumParentName(String albumParentName) {
        this.albumParentName = albumParentName;
    }

    public void setAlbumShortName(String albumShortName) {
        this.albumShortName = albumShortName;
    }

    public void setIsAgencyShow(int isAgencyShow) {
        this.isAgencyShow = isAgencyShow;
    }

    public void setParentAlbumConcernedPersonNum(int parentAlbumConcernedPersonNum) {
        this.parentAlbumConcernedPersonNum = parentAlbumConcernedPersonNum;
    }

    public void setParentAlbumIcon(String parentAlbumIcon) {
        this.parentAlbumIcon = parentAlbumIcon;
    }

    public void setParentIsAgencyShow(int parentIsAgencyShow) {
        this.parentIsAgencyShow = parentIsAgencyShow;
    }

    /**
     * Lists albumParentId and the current theme's fields only. The parent name, parent icon,
     * parent concerned count and parentIsAgencyShow are not included.
     */
    @Override
    public String toString() {
        return "AlbumChildDetailEntity{" +
                "albumParentId=" + albumParentId +
                ", albumChildId=" + albumChildId +
                ", albumIcon='" + albumIcon + '\'' +
                ", albumName='" + albumName + '\'' +
                ", albumShortName='" + albumShortName + '\'' +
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
