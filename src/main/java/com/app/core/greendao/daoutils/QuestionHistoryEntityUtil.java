/*
 * Copies five fields of the answer into a new QuestionHistoryEntity; missing numbers read as 0,
 * and a missing nodeName or nodeIds reads as null.
 */
package com.app.core.greendao.daoutils;

import com.app.core.greendao.entity.QuestionHistoryEntity;

import org.json.JSONObject;

/** Reads the last practice position from the server's answer; a null answer gives null. */
public class QuestionHistoryEntityUtil {
    /**
     * Private, so the class is used only through its static method.
     */
    private QuestionHistoryEntityUtil() {}

    public static QuestionHistoryEntity parseFromJsonObject(JSONObject json) {
        if (json == null) return null;
        QuestionHistoryEntity history = new QuestionHistoryEntity();
        history.setNodeId(json.optInt("nodeId"));
        history.setNodeName(json.optString("nodeName", null));
        // Stores nodeIds as the raw text from the answer, without splitting it.
        history.setNodeIds(json.optString("nodeIds", null));
        history.setCompleteNum(json.optInt("completeNum"));
        history.setTotalNum(json.optInt("totalNum"));
        return history;
    }
}
