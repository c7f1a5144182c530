package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * Where a student last stopped in a subject's knowledge tree: the node, its name, the ids of the
 * path to it (comma separated) and its questions done and in all.
 */
public class QuestionHistoryEntity implements Serializable {
    private int nodeId;
    private String nodeName;
    private String nodeIds;
    private int completeNum;
    private int totalNum;

    public int getNodeId() { return nodeId; }
    public void setNodeId(int nodeId) { this.nodeId = nodeId; }
    public String getNodeName() { return nodeName; }
    public void setNodeName(String nodeName) { this.nodeName = nodeName; }
    public String getNodeIds() { return nodeIds; }
    public void setNodeIds(String nodeIds) { this.nodeIds = nodeIds; }
    public int getCompleteNum() { return completeNum; }
    public void setCompleteNum(int completeNum) { this.completeNum = completeNum; }
    public int getTotalNum() { return totalNum; }
    public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
}
