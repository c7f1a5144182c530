/*
 * Builds notification list rows from server JSON and serves them to the UI through
 * NotifyListEntityUIInterface getters. parseJsonArray walks an array and hands each element to
 * parseJsonObject, which copies each known key into a fresh instance. A key that is missing or of
 * the wrong type leaves its field at the Java default. The UI-facing methods derive display values
 * from the stored fields: one message type gets a replacement title, some question types hide the
 * detail link, and the read state comes from the integer readFlag.
 */
package com.app.core.greendao.entity;

import android.text.TextUtils;

import com.app.core.StringResources;
import com.app.core.utils.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotifyListItemEntity implements NotifyListEntityUIInterface {

    private String content;
    private String linkUrl;
    private int messageId;
    private String messageType;
    private String modifyTime;
    private int postMasterId;
    private int postReplyId;
    private int postSlaveId;
    /**
     * 1 means read for isRead. parseJsonObject never sets it, so a parsed entry starts unread
     * until setReadFlag is called.
     */
    private int readFlag;
    private int relId;
    private int scores;
    private int serviceId;
    private String title;
    private int type;

    private String previewImageUrl;

    private String provinceId;
    /**
     * Not filled by parseJsonObject; it gets a value only through setSecondProj.
     */
    private String secondProj;
    private int skipType;


    /**
     * Returns null both for a null array and for an empty one, so callers must null-check rather
     * than test isEmpty. Otherwise elements are parsed in order. getJSONObject throws if an
     * element is not an object, and the elements after it are then never parsed. Example: [{...},
     * 5, {...}] yields a list holding only the first entry.
     */
    public static List<NotifyListItemEntity> parseJsonArray(JSONArray array) {
        if (array != null) {
            int jsonSize = array.length();
            if (jsonSize == 0) {
                return null;
            } else {
                List<NotifyListItemEntity> list = new ArrayList<>();
                try {
                    for (int i = 0; i < jsonSize; i++) {
                        NotifyListItemEntity itemEntity = parseJsonObject(array.getJSONObject(i));
                        // parseJsonObject returns null only for a null argument, and getJSONObject
                        // throws rather than returning null, so this check guards instead of
                        // filtering.
                        if (itemEntity != null) {
                            list.add(itemEntity);
                        }
                    }
                    return list;
                } catch (JSONException e) {
                    e.printStackTrace();
                    // keep the items parsed so far
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Each key sits in its own try block, so one missing or mistyped key does not stop the rest
     * from being read, and a failed key leaves its field at 0 or null. Integers use getInt and
     * strings getString, so a JSON value must match or be coercible by org.json. For example, "7"
     * for relId becomes 7, while "abc" leaves relId at 0.
     */
    public static NotifyListItemEntity parseJsonObject(JSONObject mJsonObject) {
        if (mJsonObject == null) {
            return null;
        } else {
            NotifyListItemEntity entity = new NotifyListItemEntity();
            try {
                entity.setMessageId(mJsonObject.getInt("messageId"));
            } catch (JSONException e) {
            }
            try {
                entity.setMessageType(mJsonObject.getString("messageType"));
            } catch (JSONException e) {
            }
            try {
                entity.setModifyTime(mJsonObject.getString("modifyTime"));
            } catch (JSONException e) {

            }
            try {
                entity.setTitle(mJsonObject.getString("title"));
            } catch (JSONException e) {

            }
            try {
                entity.setRelId(mJsonObject.getInt("relId"));
            } catch (JSONException e) {

            }
            try {
                entity.setContent(mJsonObject.getString("content"));
            } catch (JSONException e) {

            }
            try {
                entity.setLinkUrl(mJsonObject.getString("linkUrl"));
            } catch (JSONException e) {

            }

            try {
                entity.setPostMasterId(mJsonObject.getInt("postMasterId"));
            } catch (JSONException e) {

            }
            try {
                entity.setPostSlaveId(mJsonObject.getInt("postSlaveId"));
            } catch (JSONException e) {

            }
            try {
                entity.setPostReplyId(mJsonObject.getInt("postReplyId"));
            } catch (JSONException e) {

            }

            try {
                entity.setProvinceId(mJsonObject.getString("provinceId"));
            } catch (JSONException e) {

            }
            try {
                entity.setScores(mJsonObject.getInt("scores"));
            } catch (JSONException e) {

            }
            try {
                entity.setServiceId(mJsonObject.getInt("serviceId"));
            } catch (JSONException e) {

            }
            try {
                entity.setType(mJsonObject.getInt("type"));
            } catch (JSONException e) {

            }
            try {
                entity.setPreviewImageUrl(mJsonObject.getString("previewImageUrl"));
            } catch (JSONException e) {

            }
            try {
                entity.setSkipType(mJsonObject.getInt("skipType"));
            } catch (JSONException e) {

            }
            return entity;
        }
    }

    @Override
    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public int getPostReplyId() {
        return postReplyId;
    }

    public int getPostSlaveId() {
        return postSlaveId;
    }

    public int getReadFlag() {
        return readFlag;
    }

    public int getRelId() {
        return relId;
    }

    public int getScores() {
        return scores;
    }

    public int getServiceId() {
        return serviceId;
    }

    @Override
    public String getTitle() {
        // The constant is on the left, so a null messageType falls through to the stored title.
        // For APPOINT_CONSULT the stored title is ignored, and the string AppInfo returns for the
        // core_consult_appointment resource id is shown instead.
        if ("APPOINT_CONSULT".equals(messageType)) {

            String title = AppInfo.getInstance().getStringById(StringResources.core_consult_appointment);
            return title;
        }
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public String getImage() {
        // Same field as getPreviewImageUrl, exposed under the name the UI interface reads.
        return previewImageUrl;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getSecondProj() {
        return secondProj;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPostMasterId(int postMasterId) {
        this.postMasterId = postMasterId;
    }

    public void setPostReplyId(int postReplyId) {
        this.postReplyId = postReplyId;
    }

    public void setPostSlaveId(int postSlaveId) {
        this.postSlaveId = postSlaveId;
    }

    public void setReadFlag(int readFlag) {
        this.readFlag = readFlag;
    }

    public void setReadFlag(boolean isRead) {
        // Maps true to 1 and false to 0, which are the two values isRead tells apart.
        this.readFlag = isRead ? 1 : 0;
    }

    public void setRelId(int relId) {
        this.relId = relId;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPreviewImageUrl(String previewImageUrl) {
        this.previewImageUrl = previewImageUrl;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setSecondProj(String secondProj) {
        this.secondProj = secondProj;
    }

    @Override
    public String toString() {
        // Prints only content, linkUrl, modifyTime, relId and readFlag, under the label
        // TeacherNotifyEntity; relId is wrapped in quotes even though it is an int.
        return "TeacherNotifyEntity{" +
                "content='" + content + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", relId='" + relId + '\'' +
                ", readFlag=" + readFlag +
                '}';
    }

    @Override
    public String getTime() {
        // Returns the raw modifyTime text as received, with no parsing or formatting.
        return modifyTime;
    }

    @Override
    public boolean isShowGotoDetail() {
        // TextUtils.isEmpty covers both null and a zero-length string, so a row without a message
        // type never offers the detail link.
        if (TextUtils.isEmpty(messageType)) {
            return false;
        } else {
            //QUESTION 类型为2，3时，不显示跳转到详情页面
            if ("QUESTION".equals(messageType) && (type == 2 || type == 3)) {
                return false;
            } else {
                // Reached for QUESTION with any type other than 2 or 3, for example type 1, and
                // for every other non-empty message type whatever its type value.
                return true;
            }
        }
    }

    @Override
    public boolean isRead() {
        // Only exactly 1 counts as read; 0, 2 or a negative value set through setReadFlag(int) all
        // report unread.
        return readFlag == 1;
    }
}
