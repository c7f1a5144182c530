/*
 * Parses past-exam paper rows from a JSON array into beans holding a code, record id, name,
 * counts, score and submit flag. parseJSONArray never returns null and adds one entity per
 * element. parseJSONObject reads each key with opt* defaults. doneCount is not read from JSON, so
 * it stays 0 unless a caller sets it.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RealExamEntity {
	// 试卷编号
	private String paperCode;
	// 试卷记录ID
	private int recordId;
	// 试卷名称
	private String paperName;
	// 题目已做数量
	private int doneCount;
	// 题目总数
	private int questionAmount;
	// 总分数
	private double score;
	// 是否完成提交
	private int hasSubmit;
	/**
	 * Null or empty input gives an empty list; otherwise the list has one entry per element, in
	 * array order.
	 */
	public static List<RealExamEntity> parseJSONArray(JSONArray array) {
		List<RealExamEntity> datas = new ArrayList<RealExamEntity>();

		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				datas.add(parseJSONObject(array.optJSONObject(i)));
			}
		}
		return datas;
	}

	private static RealExamEntity parseJSONObject(JSONObject object) {
		RealExamEntity data = new RealExamEntity();
		// A null element gives a blank entity with recordId 0 and score 0.0, not the -1 and NaN
		// fallbacks used below.
		if (object == null)
			return data;

		data.setPaperCode(object.optString("paperCode"));
		// A missing or non-numeric recordId reads as -1 instead of 0.
		data.setRecordId(object.optInt("recordId", -1));
		data.setPaperName(object.optString("paperName"));
		data.setQuestionAmount(object.optInt("questionAmount"));
		// optDouble without a fallback returns NaN for a missing or non-numeric score, so test it
		// with Double.isNaN rather than ==.
		data.setScore(object.optDouble("score"));
		data.setHasSubmit(object.optInt("hasSubmit"));

		return data;
	}
	public int getDoneCount() {
		return doneCount;
	}
	public int getHasSubmit() {
		return hasSubmit;
	}
	public String getPaperCode() {
		return paperCode;
	}
	public String getPaperName() {
		return paperName;
	}
	public int getQuestionAmount() {
		return questionAmount;
	}
	public int getRecordId() {
		return recordId;
	}
	public double getScore() {
		return score;
	}
	public void setDoneCount(int doneCount) {
		this.doneCount = doneCount;
	}
	public void setHasSubmit(int hasSubmit) {
		this.hasSubmit = hasSubmit;
	}
	public void setPaperCode(String paperCode) {
		this.paperCode = paperCode;
	}
	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}
	public void setQuestionAmount(int questionAmount) {
		this.questionAmount = questionAmount;
	}
	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}
	public void setScore(double score) {
		this.score = score;
	}
	@Override
	public String toString() {
		return "RealExamEntity{" +
				"paperCode='" + paperCode + '\'' +
				", recordId=" + recordId +
				", paperName='" + paperName + '\'' +
				", doneCount=" + doneCount +
				", questionAmount=" + questionAmount +
				", score=" + score +
				", hasSubmit=" + hasSubmit +
				'}';
	}
}
