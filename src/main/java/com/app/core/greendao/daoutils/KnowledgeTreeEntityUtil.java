package com.app.core.greendao.daoutils;

import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the knowledge tree (nodes with nodeId, nodeName, isLastNode and an optional childList) and
 * the per-node question counts (nodeId, totalNum, completeNum) from the server's arrays. Elements
 * that are not objects are skipped; a null array gives an empty list.
 */
public class KnowledgeTreeEntityUtil {
    private KnowledgeTreeEntityUtil() {}

    public static List<KnowledgeTreeEntity> parseFromJsonArray(JSONArray array) {
        List<KnowledgeTreeEntity> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            JSONObject node = array.optJSONObject(i);
            if (node == null) continue;
            KnowledgeTreeEntity entity = new KnowledgeTreeEntity();
            entity.setNodeId(node.optInt("nodeId"));
            entity.setNodeName(node.optString("nodeName", null));
            entity.setIsLastNode(node.optInt("isLastNode"));
            JSONArray children = node.optJSONArray("childList");
            if (children != null) entity.setChildList(parseFromJsonArray(children));
            list.add(entity);
        }
        return list;
    }

    public static List<TreeQuestionCountEntity> parseFromJsonArrayWithCount(JSONArray array) {
        List<TreeQuestionCountEntity> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            JSONObject node = array.optJSONObject(i);
            if (node == null) continue;
            list.add(new TreeQuestionCountEntity(node.optInt("nodeId"), node.optInt("totalNum"),
                    node.optInt("completeNum")));
        }
        return list;
    }
}
