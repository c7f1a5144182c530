/*
 * Parses practice-record rows from a JSON array into beans with a type, id, name, sequence, date,
 * time taken, question count and submit flag. parseJSONArray hands each element to parseJSONObejct
 * and always returns a list, which is empty for null or empty input. Missing keys take opt*
 * fallbacks: 0 for ints, an empty string for strings, and -1 for recordId.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecordListEntity {
	// 练习记录类型
	private String recordType;
	// 练习Id
	private int recordId;
	// 练习名称
	private String recordName;
	// 练习序号
	private int sequence;
	// 练习日期
	private String recordDate;
	// 用时
	private int timeTakes;
	// 题目数量
	private int questionNum;
	// 是否提交完成
	private int hasSubmit;

	public static List<RecordListEntity> parseJSONArray(JSONArray array) {
		List<RecordListEntity> list = new ArrayList<RecordListEntity>();
		// Both a null array and a zero-length array skip the loop, so the caller gets an empty
		// list, never null.
		if (array != null && array.length() != 0) {
			for (int i = 0; i < array.length(); i++) {
				list.add(parseJSONObejct(array.optJSONObject(i)));
			}
		}
		return list;
	}

	private static RecordListEntity parseJSONObejct(
			JSONObject object) {
		RecordListEntity practice = new RecordListEntity();
		// A non-object element gives a blank record with recordId 0 and null strings. A parsed
		// record instead reads a missing recordId as -1 and missing strings as empty.
		if (object == null)
			return practice;

		practice.setRecordType(object.optString("recordType"));
		practice.setRecordId(object.optInt("recordId", -1));
		practice.setRecordName(object.optString("recordName"));
		practice.setSequence(object.optInt("sequence"));
		// recordDate is kept as the raw string from JSON; no date parsing happens here.
		practice.setRecordDate(object.optString("recordDate"));
		// A missing timeTakes or questionNum reads as 0, which cannot be told apart from a real
		// zero.
		practice.setTimeTakes(object.optInt("timeTakes"));
		practice.setQuestionNum(object.optInt("questionNum"));
		practice.setHasSubmit(object.optInt("hasSubmit"));

		return practice;
	}

	public int getHasSubmit() {
		return hasSubmit;
	}

	public int getQuestionNum() {
		return questionNum;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public int getRecordId() {
		return recordId;
	}

	public String getRecordName() {
		return recordName;
	}

	public String getRecordType() {
		return recordType;
	}

	public int getSequence() {
		return sequence;
	}

	public int getTimeTakes() {
		return timeTakes;
	}

	public void setHasSubmit(int hasSubmit) {
		this.hasSubmit = hasSubmit;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setRecordId(int recordId) {
		this.recordId = recordId;
	}

	public void setRecordName(String recordName) {
		this.recordName = recordName;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTimeTakes(int timeTakes) {
		this.timeTakes = timeTakes;
	}

	@Override
	public String toString() {
		return "RecordListEntity{" +
				"recordType='" + recordType + '\'' +
				", recordId=" + recordId +
				", recordName='" + recordName + '\'' +
				", sequence=" + sequence +
				", recordDate='" + recordDate + '\'' +
				", timeTakes=" + timeTakes +
				", questionNum=" + questionNum +
				", hasSubmit=" + hasSubmit +
				'}';
	}
}
