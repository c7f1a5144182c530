/*
 * Parses quiz papers from JSON into beans whose fields are all strings. pareQuizzesForJSONArray
 * maps each element through pareQuizzesForJSONObject. That method copies four keys, then sets any
 * recordId rejected by TextHelper.isAllDigits to "0". Unlike the other parsers in these entities,
 * both methods return null for null input.
 */
package com.app.course.entity;

import com.app.core.utils.TextHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuizzesPaperEntity {
	private String paperId;
	private String paperName;
	private String quizzesPaperStatusCode;
	private String recordId;

	public static List<QuizzesPaperEntity> pareQuizzesForJSONArray(JSONArray array) {
		// A null array gives null, not an empty list, so callers must check for it.
		if (array == null) {
			return null;
		}
		List<QuizzesPaperEntity> quizzesPaperList = new ArrayList<>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			// For a non-object element, optJSONObject gives null and a null entry is added, so the
			// list keeps the array's length.
			quizzesPaperList.add(pareQuizzesForJSONObject(object));
		}
		return quizzesPaperList;
	}

	public static QuizzesPaperEntity pareQuizzesForJSONObject(JSONObject object) {
		if (object == null) {
			return null;
		}
		QuizzesPaperEntity paperEntity = new QuizzesPaperEntity();
		paperEntity.setPaperId(object.optString("paperId"));
		paperEntity.setPaperName(object.optString("paperName"));
		paperEntity.setQuizzesPaperStatusCode(object.optString("quizzesPaperStatusCode"));
		paperEntity.setRecordId(object.optString("recordId"));

		// 增加过滤器
		if (!TextHelper.isAllDigits(paperEntity.getRecordId())) {
			paperEntity.setRecordId("0");
		}

		return paperEntity;

	}

	public String getPaperId() {
		return paperId;
	}

	public String getPaperName() {
		return paperName;
	}

	public String getQuizzesPaperStatusCode() {
		return quizzesPaperStatusCode;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setPaperId(String paperId) {
		this.paperId = paperId;
	}

	public void setPaperName(String paperName) {
		this.paperName = paperName;
	}

	public void setQuizzesPaperStatusCode(String quizzesPaperStatusCode) {
		this.quizzesPaperStatusCode = quizzesPaperStatusCode;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

}
