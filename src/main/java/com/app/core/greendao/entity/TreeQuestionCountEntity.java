/*
 * Holds three counters for one node, its id, a total and a completed number, and can be
 * serialized. The no-argument constructor leaves all three at 0 so they can be filled through
 * setters. The three-argument constructor sets all three at once and stores the values exactly as
 * given.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

public class TreeQuestionCountEntity implements Serializable {
    private int nodeId;
    private int totalNum;
    private int completeNum;

    public TreeQuestionCountEntity(){
        super();
    }
    public TreeQuestionCountEntity(int nodeId, int totalNum, int completeNum) {
        this.nodeId = nodeId;
        this.totalNum = totalNum;
        this.completeNum = completeNum;
    }

    public int getCompleteNum() {
        return completeNum;
    }

    public int getNodeId() {
        return nodeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setCompleteNum(int completeNum) {
        this.completeNum = completeNum;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return "TreeQuestionCountEntity{" +
                "nodeId=" + nodeId +
                ", totalNum=" + totalNum +
                ", completeNum=" + completeNum +
                '}';
    }
}
