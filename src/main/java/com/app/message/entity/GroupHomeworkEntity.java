/*
 * Builds homework message entries from org.json objects and exposes them as sticky-header list
 * items. getGroupHomeworkEntityList walks a JSONArray and calls getGroupHomeworkEntity for each
 * element, keeping only non-null results. Missing keys become 0 or empty text through the opt
 * methods. The getters for text and nested message never return null.
 */
package com.app.message.entity;

import com.app.core.greendao.imentity.GroupMessageEntitiy;
import com.app.core.utils.DensityUtils;
import com.app.message.widget.stickylist.ItemMarker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 督学作业对象
 */

public class GroupHomeworkEntity implements ItemMarker {

    private String createTs;

    private GroupMessageEntitiy messageEntitiyList;

    private long messageId;

    private int messageType;
    private int senderDegree;
    private long senderId;
    private String senderName;
    private int senderType;

    public static GroupHomeworkEntity getGroupHomeworkEntity(JSONObject object){

        // A null object yields null, which the list builder uses to skip the element.
        if(object == null){return null; }
        GroupHomeworkEntity homeworkEntity = new GroupHomeworkEntity();
        // The create_ts value is multiplied by 1000 before formatting, so 5 becomes 5000, and a
        // missing key formats 0.
        homeworkEntity.setCreateTs(DensityUtils.formatTime(object.optLong("create_ts") * 1000));
        // optJSONObject returns null when message_data is missing or not an object, and that null
        // is passed on as is.
        homeworkEntity.setMessageEntitiyList(GroupMessageEntitiy.
                getGroupMessageEntity(object.optJSONObject("message_data")));
        homeworkEntity.setMessageId(object.optLong("message_id"));
        homeworkEntity.setMessageType(object.optInt("message_type"));
        homeworkEntity.setSenderDegree(object.optInt("sender_degree"));
        homeworkEntity.setSenderId(object.optLong("sender_id"));
        // optString gives empty text when the key is missing.
        homeworkEntity.setSenderName(object.optString("sender_name"));
        homeworkEntity.setSenderType(object.optInt("sender_type"));

        return homeworkEntity;
    }

    public static List<GroupHomeworkEntity> getGroupHomeworkEntityList(JSONArray array){
        // A null or empty array returns null, not an empty list, so callers must check for null.
        if(array == null || array.length() <= 0){return null; }
        List<GroupHomeworkEntity> list = new ArrayList<>();
        for(int i = 0 ; i < array.length() ; i++){
            // optJSONObject returns null for a non-object element, so such an element is dropped;
            // if every element is dropped the result is an empty list.
            GroupHomeworkEntity homeworkEntity = getGroupHomeworkEntity(array.optJSONObject(i));
            if(homeworkEntity != null){
                list.add(homeworkEntity);
            }
        }
        return list;
    }

    public String getCreateTs() {
        return createTs == null ? "" : createTs;
    }

    public GroupMessageEntitiy getMessageEntitiyList() {
        // When unset, each call returns a new empty GroupMessageEntitiy, so changes made to it are
        // not kept.
        return messageEntitiyList == null ? new GroupMessageEntitiy() : messageEntitiyList;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getSenderDegree() {
        return senderDegree;
    }

    public long getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName == null ? "" : senderName;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setCreateTs(String createTs) {
        this.createTs = createTs;
    }

    public void setMessageEntitiyList(GroupMessageEntitiy messageEntitiyList) {
        this.messageEntitiyList = messageEntitiyList;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setSenderDegree(int senderDegree) {
        this.senderDegree = senderDegree;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    /**
     * Every instance returns true, so each homework item shows a sticky header.
     */
    @Override
    public boolean isShowStickyHeader() {
        return true;
    }
}
