/*
 * Builds lists of score-raising suggestions from a server JSON array and carries them between
 * Android components as a Parcelable. getReportQuickForService walks the outer array and creates
 * one entry per first-level node. It hands each entry's nested array to getLastLeveNodeListEntity,
 * which turns that array into last-level node entries, and it forwards the isMaster flag to that
 * step unchanged. The Parcel write order in writeToParcel must match the read order in the Parcel
 * constructor exactly.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportQuickIncreaseScoreEntity implements Parcelable {
    private int firstLevelNodeId;
    private String firstLevelNodeName;
    private int estimateIncreaseScore;
    private List<LastLevelNodeListEntity> lastLevelNodeList;

    /**
     * Private, so outside this class instances come only from the JSON factory or from the Parcel
     * CREATOR.
     */
    private ReportQuickIncreaseScoreEntity() {
    }

    /**
     * Returns null, not an empty list, for a null or empty array, so getLastLevelNodeList can
     * yield null. Elements that are not JSON objects are skipped. A missing int key reads 0 and a
     * missing name reads an empty string, through the opt* defaults.
     */
    private static List<LastLevelNodeListEntity> getLastLeveNodeListEntity(JSONArray lastLevelNodeList, boolean isMaster) {
        if (null == lastLevelNodeList || lastLevelNodeList.length() <= 0)
            return null;
        List<LastLevelNodeListEntity> list = new ArrayList<>();
        for (int i = 0; i < lastLevelNodeList.length(); i++) {
            LastLevelNodeListEntity lastLevelNode = new LastLevelNodeListEntity();
            JSONObject item = lastLevelNodeList.optJSONObject(i);
            if (null != item) {
                lastLevelNode.setLastLevelNodeExamineNum(item.optInt("lastLevelNodeExamineNum"));
                lastLevelNode.setLastLevelNodeExamineScore(item.optInt("lastLevelNodeExamineScore"));
                lastLevelNode.setLastLevelNodeId(item.optInt("lastLevelNodeId"));
                lastLevelNode.setLastLevelNodeName(item.optString("lastLevelNodeName"));
                // isMaster picks which key fills lastLevelNodeMastery. Given
                // {lastLevelNodeMastery: 3, lastLevelNodeFrequentness: 5}, the field becomes 3
                // when isMaster is true and 5 when it is false, so the same field holds two kinds
                // of value depending on the caller.
                if (isMaster) {
                    lastLevelNode.setLastLevelNodeMastery(item.optInt("lastLevelNodeMastery"));
                } else {
                    lastLevelNode.setLastLevelNodeMastery(item.optInt("lastLevelNodeFrequentness"));
                }
                list.add(lastLevelNode);
            }
        }
        return list;
    }

    /**
     * A null or zero-length array returns null. An array whose items are all non-objects returns
     * an empty list instead.
     */
    public static List<ReportQuickIncreaseScoreEntity> getReportQuickForService(JSONArray data, boolean isMaster) {
        if (null == data || data.length() <= 0)
            return null;
        List<ReportQuickIncreaseScoreEntity> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            ReportQuickIncreaseScoreEntity quick = new ReportQuickIncreaseScoreEntity();
            JSONObject item = data.optJSONObject(i);
            if (null != item) {
                quick.setEstimateIncreaseScore(item.optInt("estimateIncreaseScore"));
                quick.setFirstLevelNodeId(item.optInt("firstLevelNodeId"));
                quick.setFirstLevelNodeName(item.optString("firstLevelNodeName"));
                quick.setLastLevelNodeList(getLastLeveNodeListEntity(item.optJSONArray("lastLevelNodeList"), isMaster));
                list.add(quick);
            }
        }
        return list;
    }

    public int getEstimateIncreaseScore() {
        return estimateIncreaseScore;
    }

    public int getFirstLevelNodeId() {
        return firstLevelNodeId;
    }

    public String getFirstLevelNodeName() {
        return firstLevelNodeName;
    }

    public List<LastLevelNodeListEntity> getLastLevelNodeList() {
        return lastLevelNodeList;
    }

    public void setEstimateIncreaseScore(int estimateIncreaseScore) {
        this.estimateIncreaseScore = estimateIncreaseScore;
    }

    public void setFirstLevelNodeId(int firstLevelNodeId) {
        this.firstLevelNodeId = firstLevelNodeId;
    }

    public void setFirstLevelNodeName(String firstLevelNodeName) {
        this.firstLevelNodeName = firstLevelNodeName;
    }

    public void setLastLevelNodeList(List<LastLevelNodeListEntity> lastLevelNodeList) {
        this.lastLevelNodeList = lastLevelNodeList;
    }

    @Override
    public String toString() {
        return "ReportQuickIncreaseScoreEntity{" +
                "firstLevelNodeId=" + firstLevelNodeId +
                ", firstLevelNodeName='" + firstLevelNodeName + '\'' +
                ", estimateIncreaseScore=" + estimateIncreaseScore +
                ", lastLevelNodeList=" + lastLevelNodeList +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the written contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.firstLevelNodeId);
        dest.writeString(this.firstLevelNodeName);
        dest.writeInt(this.estimateIncreaseScore);
        // writeList writes each element through Parcel's generic value writer, so every node entry
        // must be of a type Parcel can write, or writing throws.
        dest.writeList(this.lastLevelNodeList);
    }

    protected ReportQuickIncreaseScoreEntity(Parcel in) {
        this.firstLevelNodeId = in.readInt();
        this.firstLevelNodeName = in.readString();
        this.estimateIncreaseScore = in.readInt();
        // The list is created here before readList fills it, so after unparcelling
        // lastLevelNodeList is never null, unlike an instance built from JSON.
        this.lastLevelNodeList = new ArrayList<LastLevelNodeListEntity>();
        // The class loader of this class is used to resolve the element type while reading.
        in.readList(this.lastLevelNodeList, ReportQuickIncreaseScoreEntity.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild instances. createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ReportQuickIncreaseScoreEntity> CREATOR = new Parcelable.Creator<ReportQuickIncreaseScoreEntity>() {
        @Override
        public ReportQuickIncreaseScoreEntity createFromParcel(Parcel source) {
            return new ReportQuickIncreaseScoreEntity(source);
        }

        @Override
        public ReportQuickIncreaseScoreEntity[] newArray(int size) {
            return new ReportQuickIncreaseScoreEntity[size];
        }
    };
}
