/*
 * Holder for one lowest-level node's statistics: id, name, mastery, assessment count and total
 * assessment score. Everything is set and read through accessors, with no parsing, defaults or
 * validation of its own, so unset ints read 0 and the name reads null.
 */
package com.app.course.entity;

public class LastLevelNodeListEntity {

    /**
     * 最小二级节点id
     */
    private int lastLevelNodeId;
    /**
     * 最小二级节点名称
     */
    private String lastLevelNodeName;
    /**
     * 最小二级节点名掌握程度
     */
    private int lastLevelNodeMastery;
    /**
     * 最小二级节点考核数
     */
    private int lastLevelNodeExamineNum;
    /**
     * 最小二级节点考核总得分
     */
    private int lastLevelNodeExamineScore;
    /**
     * Count and total score are kept as separate ints, so a per-assessment average must be derived
     * by the caller. For example, a score of 180 over 3 assessments averages 60.
     */
    public int getLastLevelNodeExamineNum() {
        return lastLevelNodeExamineNum;
    }

    public int getLastLevelNodeExamineScore() {
        return lastLevelNodeExamineScore;
    }

    public int getLastLevelNodeId() {
        return lastLevelNodeId;
    }

    public int getLastLevelNodeMastery() {
        return lastLevelNodeMastery;
    }

    public String getLastLevelNodeName() {
        return lastLevelNodeName;
    }

    public void setLastLevelNodeExamineNum(int lastLevelNodeExamineNum) {
        this.lastLevelNodeExamineNum = lastLevelNodeExamineNum;
    }

    public void setLastLevelNodeExamineScore(int lastLevelNodeExamineScore) {
        this.lastLevelNodeExamineScore = lastLevelNodeExamineScore;
    }

    public void setLastLevelNodeId(int lastLevelNodeId) {
        this.lastLevelNodeId = lastLevelNodeId;
    }

    public void setLastLevelNodeMastery(int lastLevelNodeMastery) {
        this.lastLevelNodeMastery = lastLevelNodeMastery;
    }

    public void setLastLevelNodeName(String lastLevelNodeName) {
        this.lastLevelNodeName = lastLevelNodeName;
    }

    @Override
    public String toString() {
        // The printed prefix is lastLevelNodeList, not the class name, so log searches must use
        // that label.
        return "lastLevelNodeList{" +
                "lastLevelNodeId=" + lastLevelNodeId +
                ", lastLevelNodeName='" + lastLevelNodeName + '\'' +
                ", lastLevelNodeMastery=" + lastLevelNodeMastery +
                ", lastLevelNodeExamineNum=" + lastLevelNodeExamineNum +
                ", lastLevelNodeExamineScore=" + lastLevelNodeExamineScore +
                '}';
    }
}
