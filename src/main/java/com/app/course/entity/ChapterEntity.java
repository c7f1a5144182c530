/*
 * Parses a JSON array of chapters into beans, each with its id, sequence, name, question counts
 * and a flat list of last-level nodes. For each chapter, parseJSONObject reads the scalar fields
 * and then walks secondLevelNodeList, handing each second-level node's title text and its
 * lastLevelNodeList array to NodeEntity.parseJSONArray and appending the results, so the second
 * level disappears as a layer. isSelected is view state that parsing leaves false.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChapterEntity {

    private int firstLevelNodeId;
    private String firstLevelNodeSequence;
    private String firstLevelNodeName;
    private int questionCount;
    private int doneQuestionCount;

    /**
     * Read from questionCollectionCount alongside the other counts; 0 when the key is absent.
     */
    private int questionCollectionCount;

    public int getQuestionCollectionCount() {
        return questionCollectionCount;
    }

    public void setQuestionCollectionCount(int questionCollectionCount) {
        this.questionCollectionCount = questionCollectionCount;
    }

    /**
     * Package-private, unlike the other fields; null when the chapter had no second-level nodes.
     */
    List<NodeEntity> lastLevelNodeList;

    private boolean isSelected;

    /**
     * Empty list for null or empty input; a null element becomes a default chapter with null
     * strings, zero counts and a null node list.
     */
    public static List<ChapterEntity> parseJSONArray(JSONArray arr){
        List<ChapterEntity> list = new ArrayList<>();

        if(arr == null || arr.length() == 0){
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            list.add(parseJSONObject(arr.optJSONObject(i)));
        }

        return list;
    }

    private static ChapterEntity parseJSONObject(JSONObject obj){
        ChapterEntity entity = new ChapterEntity();
        // Built before the null check but only attached once at least one second-level node
        // exists.
        List<NodeEntity> lastLevelList = new ArrayList<>();

        if(obj == null){
            return entity;
        }

        entity.setFirstLevelNodeId(obj.optInt("firstLevelNodeId"));
        entity.setFirstLevelNodeSequence(obj.optString("firstLevelNodeSequence"));
        entity.setFirstLevelNodeName(obj.optString("firstLevelNodeName"));
        entity.setQuestionCount(obj.optInt("questionCount"));
        entity.setDoneQuestionCount(obj.optInt("doneQuestionCount"));
        entity.setQuestionCollectionCount(obj.optInt("questionCollectionCount"));

        JSONArray secondArr = obj.optJSONArray("secondLevelNodeList");

        // Early return leaves lastLevelNodeList null rather than empty, so readers must handle
        // null.
        if(secondArr == null || secondArr.length() == 0){
            return entity;
        }

        // 二级节点的序号与名称作为末级节点的标题
        for (int i = 0; i < secondArr.length(); i++) {
            JSONObject tempObj = secondArr.optJSONObject(i);
            // Example: sequence "2" and name "Cells" give the title "2：Cells", with a full-width
            // colon joining them; missing keys give empty strings on either side.
            lastLevelList.addAll(NodeEntity.parseJSONArray(tempObj.optString("secondLevelNodeSequence")+"："+ tempObj.optString("secondLevelNodeName"),
                    tempObj.optJSONArray("lastLevelNodeList")));
        }

        // Holds the nodes of all second-level groups in array order, one group after another.
        entity.setLastLevelNodeList(lastLevelList);

        return entity;
    }

    public int getDoneQuestionCount() {
        return doneQuestionCount;
    }

    public int getFirstLevelNodeId() {
        return firstLevelNodeId;
    }

    public String getFirstLevelNodeName() {
        return firstLevelNodeName;
    }

    public String getFirstLevelNodeSequence() {
        return firstLevelNodeSequence;
    }

    public List<NodeEntity> getLastLevelNodeList() {
        return lastLevelNodeList;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDoneQuestionCount(int doneQuestionCount) {
        this.doneQuestionCount = doneQuestionCount;
    }

    public void setFirstLevelNodeId(int firstLevelNodeId) {
        this.firstLevelNodeId = firstLevelNodeId;
    }

    public void setFirstLevelNodeName(String firstLevelNodeName) {
        this.firstLevelNodeName = firstLevelNodeName;
    }

    public void setFirstLevelNodeSequence(String firstLevelNodeSequence) {
        this.firstLevelNodeSequence = firstLevelNodeSequence;
    }

    public void setLastLevelNodeList(List<NodeEntity> lastLevelNodeList) {
        this.lastLevelNodeList = lastLevelNodeList;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ChapterEntity{" +
                "firstLevelNodeId=" + firstLevelNodeId +
                ", firstLevelNodeSequence='" + firstLevelNodeSequence + '\'' +
                ", firstLevelNodeName='" + firstLevelNodeName + '\'' +
                ", questionCount=" + questionCount +
                ", doneQuestionCount=" + doneQuestionCount +
                ", lastLevelNodeList=" + lastLevelNodeList +
                ", isSelected=" + isSelected +
                ", questionCollectionCount=" + questionCollectionCount +
                '}';
    }
}
