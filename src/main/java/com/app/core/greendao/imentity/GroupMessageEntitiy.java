/*
 * Parses exam paper references (name, round, id and code) from org.json data into simple holder
 * objects. getGroupMessageEntitiys walks an array and hands each element to getGroupMessageEntity,
 * which fills a fresh instance through the setters.
 */
package com.app.core.greendao.imentity;

import com.app.core.IKeepEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupMessageEntitiy implements IKeepEntity {
    /**
     * 试卷名称
     */
    private String paperName;
    /**
     * 试卷轮次
     */
    private int roundId;
    /**
     * 试卷名试卷Id
     */
    private String paperId;
    /**
     * 试卷code
     */
    private String paperCode;

    public GroupMessageEntitiy() {
        super();
    }

    public static List<GroupMessageEntitiy> getGroupMessageEntitiys(JSONArray jsonArray) {
        // Null or an empty array returns null, not an empty list. An array whose elements are all
        // non-objects, such as [1, 2], returns an empty list instead.
        if (null == jsonArray || jsonArray.length() <= 0) {
            return null;
        }

        List<GroupMessageEntitiy> groupMessageEntitiies = new ArrayList<>();
        GroupMessageEntitiy entitiy;
        for (int i = 0; i < jsonArray.length(); i++) {
            // optJSONObject yields null for elements that are not objects, and those are skipped.
            entitiy = GroupMessageEntitiy.getGroupMessageEntity(jsonArray.optJSONObject(i));

            if (null != entitiy) {
                groupMessageEntitiies.add(entitiy);
            }
        }

        return groupMessageEntitiies;
    }

    public static GroupMessageEntitiy getGroupMessageEntity(JSONObject json) {
        if (null == json) {
            return null;
        }
        GroupMessageEntitiy entitiy = new GroupMessageEntitiy();
        // A missing key yields an empty string from optString and 0 from optInt.
        entitiy.setPaperCode(json.optString("paperCode"));
        entitiy.setPaperName(json.optString("paperName"));
        entitiy.setRoundId(json.optInt("roundId"));
        entitiy.setPaperId(json.optString("paperId"));
        return entitiy;
    }

    public String getPaperCode() {
        // Maps a null paperCode, as on a fresh instance or after setPaperCode(null), to an empty
        // string; getPaperId has no such guard.
        return paperCode == null ? "" : paperCode;
    }

    public String getPaperId() {
        return paperId;
    }

    public String getPaperName() {
        return paperName == null ? "" : paperName;
    }

    public int getRoundId() {
        return roundId;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }
}
