/*
 * Turns a JSON array of knowledge-point practice rows into NodeEntity objects and stamps each one
 * with the caller's tag. parseJSONArray walks the array and passes each element to
 * parseJSONObject. parseJSONObject reads every key with opt* getters, so a missing key falls back
 * to a default instead of throwing. The result is a plain mutable bean that is read back through
 * its getters.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NodeEntity {
	/**
	 * Not read from JSON; it comes from the tag argument of parseJSONArray, so every entity parsed
	 * in one call shares the same tag.
	 */
	private String tag;
	// 最后一级知识点序号
	private int lastLevelNodeId;
	// 最后一级知识点名称
	private String lastLevelNodeName;
	// 总题目数量
	private int questionCount;
	// 已做题目数量
	private int doneQuestionCount;
	// 练习ID
	private int recordId;
	// 练习是否提交完毕
	private int hasSubmit;
	// 收藏题数量
	private int questionCollectionCount;

	/**
	 * Never returns null: a null or empty array gives an empty list. Otherwise each element adds
	 * exactly one entry, even a non-object one, so the list size equals the array length.
	 */
	public static List<NodeEntity> parseJSONArray(String tag, JSONArray array) {
		List<NodeEntity> datas = new ArrayList<NodeEntity>();

		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				datas.add(parseJSONObject(tag, array.optJSONObject(i)));
			}
		}
		return datas;
	}

	private static NodeEntity parseJSONObject(String tag, JSONObject object) {
		NodeEntity data = new NodeEntity();
		// optJSONObject returns null for a non-object element, and that gives a blank entity whose
		// tag is unset and whose recordId stays 0 rather than -1.
		if (object == null)
			return data;

		data.setTag(tag);
		data.setLastLevelNodeId(object.optInt("lastLevelNodeId"));
		data.setLastLevelNodeName(object.optString("lastLevelNodeName"));
		data.setQuestionCount(object.optInt("questionCount"));
		data.setDoneQuestionCount(object.optInt("doneQuestionCount"));
		// recordId falls back to -1 when the key is missing or not numeric, while the other ints
		// fall back to 0, so a missing record reads as -1 and not as 0.
		data.setRecordId(object.optInt("recordId", -1));
		data.setHasSubmit(object.optInt("hasSubmit"));
		data.setQuestionCollectionCount(object
				.optInt("questionCollectionCount"));
		return data;
	}

	public int getDoneQuestionCount() {
		return doneQuestionCount;
	}

	public int getHasSubmit() {
		return hasSubmit;
	}

	public int getLastLevelNodeId() {
		return lastLevelNodeId;
	}

	public String getLastLevelNodeName() {
		return lastLevelNodeName;
	}

	public int getQuestionCollectionCount() {
		return questionCollectionCount;
	}

	public int getQuestionCount() {
		return questionCount;
	}

	public int getRecordId() {
		return recordId;
	}

	public String getTag() {
		return tag;
	}

	public void setDoneQuestionCount(int doneQuestionCount) {
		this.doneQuestionCount = doneQuestionCount;
	}

	public void setHasSubmit(int hasSubmit) {
		this.hasSubmit = hasSubmit;
	}

	public void setLastLevelNodeId(int lastLevelNodeId) {
		this.lastLevelNodeId = lastLevelNodeId;
	}

	public void setLastLevelNodeName(String lastLevelNodeName) {
		this.lastLevelNodeName = lastLevelNodeName;
	}

	public void setQuestionCollectionCount(int questionCollectionCount) {
		this.questionCollectionCount = questionCollectionCount;
	}

	public void setQuestionCount(int questionCount) {
		this.questionCount = questionCount;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public String toString() {
		return "NodeEntity{" +
				"tag='" + tag + '\'' +
				", lastLevelNodeId=" + lastLevelNodeId +
				", lastLevelNodeName='" + lastLevelNodeName + '\'' +
				", questionCount=" + questionCount +
				", doneQuestionCount=" + doneQuestionCount +
				", recordId=" + recordId +
				", hasSubmit=" + hasSubmit +
				", questionCollectionCount=" + questionCollectionCount +
				'}';
	}
}
