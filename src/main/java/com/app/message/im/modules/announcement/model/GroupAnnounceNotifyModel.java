/*
 * Holds one group announcement notification: its type, group, creator, text, group name and update
 * time. It can be built from a pushed change notice, a pushed removal notice, an announcement
 * model with a caller-given type, or an offline notification's JSON body. Each constructor copies
 * what its source offers through setters, some inherited from BaseNotifyModel. On null input a
 * constructor returns early and leaves fields at their defaults.
 */
package com.app.message.im.modules.announcement.model;

import im.model.GroupAnnouncement;
import app.group.proto.AnnouncementRemovedNotify;
import app.group.proto.GroupNotice;

import com.app.message.im.model.BaseNotifyModel;
import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 群公告通知实体
 */
public class GroupAnnounceNotifyModel extends BaseNotifyModel implements Serializable {

    /**
     * Stays null when the source has no text, as with removal and offline notices.
     */
    protected String mAnnouncement;
    /**
     * The change processor turns this into a decimal string and compares it with the stored copy
     * to skip repeats.
     */
    protected long mUpdateTime;

    public GroupAnnounceNotifyModel() {
    }

    public String getAnnouncement() {
        return mAnnouncement;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setAnnouncement(String announcement) {
        this.mAnnouncement = announcement;
    }

    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    public GroupAnnounceNotifyModel(GroupNotice notify) {
        if (notify == null) {
            return;
        }

        setType(notify.getNotifyType());
        setGroupId(notify.getGroupId());
        setCreatorId(notify.getCreatorId());
        setCreatorName(notify.getCreatorName());
        setAnnouncement(notify.getAnnounce());
        setGroupName(notify.getGroupName());
        setUpdateTime(notify.getUpdateTime());
    }

    /**
     * A removal notice has no text or names, so only type, group, creator and time are set.
     */
    public GroupAnnounceNotifyModel(AnnouncementRemovedNotify notify) {
        if (notify == null) {
            return;
        }

        setType(notify.getNotifyType());
        setGroupId(notify.getGroupId());
        setCreatorId(notify.getCreatorId());
        setUpdateTime(notify.getUpdateTime());
    }

    public GroupAnnounceNotifyModel(int type, GroupAnnouncement announcement) {
        if (announcement == null) {
            return;
        }

        setType(type);
        setGroupId(announcement.getGroupId());
        setCreatorId(announcement.getUserId());
        setCreatorName(announcement.getCreatorName());
        setAnnouncement(announcement.getAnnouncement());
        setGroupName(announcement.getGroupName());
        setUpdateTime(announcement.getUpdateTime());
    }

    /**
     * optInt returns 0 for a missing or non-numeric key, so an incomplete body gives group and
     * creator id 0 instead of an exception.
     */
    public GroupAnnounceNotifyModel(int type, UniversalOfflineNotifyModel notify) {
        if (notify == null || notify.getNotifyBody() == null) {
            return;
        }

        JSONObject body = notify.getNotifyBody();
        if (body == null) {
            return;
        }

        setType(type);
        setGroupId(body.optInt("group_id"));
        setCreatorId(body.optInt("creator_id"));
    }

}
