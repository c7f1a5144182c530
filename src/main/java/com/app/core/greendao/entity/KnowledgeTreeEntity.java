/*
 * One node of a knowledge tree: a name, an id, an int end-of-branch flag, a question-count entity
 * and a list of child nodes of the same type, so a whole tree hangs off its root node.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.List;

public class KnowledgeTreeEntity implements Serializable {

	private String nodeName;
	private int nodeId;
	private int isLastNode;
	private TreeQuestionCountEntity countEntity;
	/**
	 * May be null, because the no-argument constructor leaves it unset.
	 */
	private List<KnowledgeTreeEntity> childList;

	public List<KnowledgeTreeEntity> getChildList() {
		return childList;
	}

	public TreeQuestionCountEntity getCountEntity() {
		return countEntity;
	}

	public int getIsLastNode() {
		return isLastNode;
	}

	public int getNodeId() {
		return nodeId;
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setChildList(List<KnowledgeTreeEntity> childList) {
		this.childList = childList;
	}

	public void setCountEntity(TreeQuestionCountEntity countEntity) {
		this.countEntity = countEntity;
	}

	public void setIsLastNode(int isLastNode) {
		this.isLastNode = isLastNode;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	/**
	 * Prints the children through List.toString, which calls toString on each child, so the output
	 * covers the whole subtree; nodeId is wrapped in quotes even though it is an int.
	 */
	@Override
	public String toString() {
		return "KnowledgeTreeEntity{" +
				"nodeName='" + nodeName + '\'' +
				", nodeId='" + nodeId + '\'' +
				", isLastNode=" + isLastNode +
				", countEntity=" + countEntity +
				", childList=" + childList +
				'}';
	}

	public KnowledgeTreeEntity(String nodeName, int nodeId, int isLastNode, TreeQuestionCountEntity countEntity, List<KnowledgeTreeEntity> childList) {
		this.nodeName = nodeName;
		this.nodeId = nodeId;
		this.isLastNode = isLastNode;
		this.countEntity = countEntity;
		this.childList = childList;
	}

	public KnowledgeTreeEntity() {
	}
}
