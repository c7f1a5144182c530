/*
 * Holds one study group's row data as parsed from the server's JSON, and turns a JSON array into a
 * list of these for the join list. fromJson fills each field through its setter using org.json opt
 * calls, so a missing key yields 0 for numbers and an empty string for text rather than an
 * exception. listFromJson calls fromJson once per array element, in order.
 */
package com.app.message.ui.learngroup.join;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LearnGroupInfo {
    private Integer groupId;
    private String groupName;

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getGroupId() {
        return groupId;
    }
    private String groupPortrait;
    private Integer memberSize;
    private Integer limit;
    private String creatorNickName;

    public String getGroupName() {
        return groupName;
    }

    public void setStatus(Integer status) {
    }

    public String getGroupPortrait() {
        return groupPortrait;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getMemberSize() {
        return memberSize;
    }

    public String getCreatorNickName() {
        return creatorNickName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setGroupPortrait(String groupPortrait) {
        this.groupPortrait = groupPortrait;
    }

    public void setCreatorNickName(String creatorNickName) {
        this.creatorNickName = creatorNickName;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setMemberSize(Integer memberSize) {
        this.memberSize = memberSize;
    }

    /**
     * Returns null only for a null object; otherwise every field is set, with absent keys falling
     * back to optInt's 0 or optString's empty string.
     */
    public static LearnGroupInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        LearnGroupInfo info = new LearnGroupInfo();
        info.setGroupId(jsonObject.optInt("groupId"));
        info.setGroupName(jsonObject.optString("groupName"));
        info.setStatus(jsonObject.optInt("status"));
        info.setGroupPortrait(jsonObject.optString("groupPortrait"));
        info.setCreatorNickName(jsonObject.optString("creatorNickName"));
        info.setMemberSize(jsonObject.optInt("memberSize"));
        info.setLimit(jsonObject.optInt("limit"));
        return info;
    }

    /**
     * Returns null, not an empty list, for a null or zero-length array, so callers must test for
     * both null and empty.
     */
    public static List<LearnGroupInfo> listFromJson(JSONArray array) {
        if (array == null || array.length() == 0) {
            return null;
        }
        List<LearnGroupInfo> ret = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ret.add(fromJson(array.optJSONObject(i)));
        }
        return ret;
    }
}
