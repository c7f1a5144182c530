/*
 * Flattens a date-grouped JSON list of papers into a list of bindable rows. parseJSONArray walks
 * each group, reads its sendDate and paperList, and builds one entity per paper through the
 * private parser, copying the group date into tag. Each setter stores its value, then calls
 * notifyPropertyChanged with the matching BindingVariableIds entry, so bound views refresh when a
 * field changes after parsing.
 */
package com.app.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.course.BindingVariableIds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupWorkItemEntity extends BaseObservable {
    /**
     * Copied from the group's sendDate, so every paper from the same group carries the same tag.
     */
    private String tag; // 考卷的发送日期
    private String paperCode;
    private String paperName;
    private String type;

    private int roundId;
    private int groupId;
    private int hasDone;
    private int recordId;

    // 每项含 sendDate 与 paperList,展开为单个考卷条目
    public static List<GroupWorkItemEntity> parseJSONArray(JSONArray jsonArray) {
        List<GroupWorkItemEntity> list = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() == 0) {
            return list;
        }

        // A group adds nothing if it is null, is not an object, or has a missing or empty
        // paperList. Example: groups with 2, 0 and 1 papers yield 3 rows; the first two carry the
        // first group's date and the last carries the third group's date.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject obj = jsonArray.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            // optString gives "" when sendDate is absent, so those rows get an empty tag, not
            // null.
            String sendDate = obj.optString("sendDate");
            JSONArray paperList = obj.optJSONArray("paperList");
            if (paperList == null || paperList.length() == 0) {
                continue;
            }

            for (int j = 0; j < paperList.length(); j++) {
                // A paper slot that is not an object still adds a row. That row is blank and its
                // tag stays null, because the null check returns before setTag.
                list.add(parseJSONObject(sendDate, paperList.optJSONObject(j)));
            }
        }

        return list;
    }

    private static GroupWorkItemEntity parseJSONObject(String tag, JSONObject jsonObject) {
        GroupWorkItemEntity entity = new GroupWorkItemEntity();
        if (jsonObject == null) {
            return entity;
        }
        entity.setTag(tag);
        entity.setPaperCode(jsonObject.optString("paperCode"));
        entity.setPaperName(jsonObject.optString("paperName"));
        entity.setType(jsonObject.optString("type"));
        entity.setRoundId(jsonObject.optInt("roundId"));
        entity.setGroupId(jsonObject.optInt("groupId"));
        entity.setHasDone(jsonObject.optInt("hasDone"));
        entity.setRecordId(jsonObject.optInt("recordId"));
        return entity;
    }

    @Bindable
    public int getGroupId() {
        return groupId;
    }

    @Bindable
    public int getHasDone() {
        return hasDone;
    }

    @Bindable
    public String getPaperCode() {
        return paperCode;
    }

    @Bindable
    public String getPaperName() {
        return paperName;
    }

    @Bindable
    public int getRecordId() {
        return recordId;
    }

    @Bindable
    public int getRoundId() {
        return roundId;
    }

    @Bindable
    public String getTag() {
        return tag;
    }

    @Bindable
    public String getType() {
        return type;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
        notifyPropertyChanged(BindingVariableIds.groupId);
    }

    public void setHasDone(int hasDone) {
        this.hasDone = hasDone;
        notifyPropertyChanged(BindingVariableIds.hasDone);
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
        notifyPropertyChanged(BindingVariableIds.paperCode);
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
        notifyPropertyChanged(BindingVariableIds.paperName);
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
        notifyPropertyChanged(BindingVariableIds.recordId);
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
        notifyPropertyChanged(BindingVariableIds.roundId);
    }

    public void setTag(String tag) {
        this.tag = tag;
        notifyPropertyChanged(BindingVariableIds.tag);
    }

    public void setType(String type) {
        this.type = type;
        notifyPropertyChanged(BindingVariableIds.type);
    }

    @Override
    public String toString() {
        return "GroupWorkItemEntity{" +
                "tag='" + tag + '\'' +
                ", paperCode='" + paperCode + '\'' +
                ", paperName='" + paperName + '\'' +
                ", type='" + type + '\'' +
                ", roundId=" + roundId +
                ", groupId=" + groupId +
                ", hasDone=" + hasDone +
                ", recordId=" + recordId +
                '}';
    }
}
