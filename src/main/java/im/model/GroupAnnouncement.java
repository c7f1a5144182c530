/*
 * Maps the two group announcement protos onto one serializable model with plain getters and
 * setters. Each proto constructor copies fields through the setters after a null check, and the
 * no-argument constructor leaves everything at defaults for callers that fill it by hand.
 */
package im.model;

import app.group.proto.GroupAnnounce;
import app.group.proto.SetAnnouncementResponse;

import java.io.Serializable;

/**
 * Group announcement built from either GroupAnnounce or SetAnnouncementResponse. A null source leaves ids and
 * time at 0 and strings null.
 */
public class GroupAnnouncement extends BaseModel implements Serializable {

    private String mAnnouncement;
    private String mCreatorName;
    private int mGroupId;
    private String mGroupName;
    /**
     * A long, while both ids are int.
     */
    private long mUpdateTime;
    private int mUserId;

    public GroupAnnouncement(){}

    public String getAnnouncement() {
        return mAnnouncement;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setAnnouncement(String announcement) {
        mAnnouncement = announcement;
    }

    public void setCreatorName(String creatorName) {
        mCreatorName = creatorName;
    }

    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setUpdateTime(long updateTime) {
        mUpdateTime = updateTime;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }


    /**
     * This path has no group name to copy, so mGroupName stays null; callers needing it must call
     * setGroupName afterwards.
     */
    public GroupAnnouncement(GroupAnnounce input) {
        if (input == null) {
            return;
        }
        // The announcing user's id comes from the proto's user id here, while the other
        // constructor uses the creator id.
        setUserId(input.getUserId());
        setGroupId(input.getGroupId());
        setAnnouncement(input.getAnnounce());
        setCreatorName(input.getCreatorName());
        setUpdateTime(input.getUpdateTime());
    }

    /**
     * Copies the same fields as the GroupAnnounce constructor plus the group name, so only this
     * path sets all six fields.
     */
    public GroupAnnouncement(SetAnnouncementResponse input) {
        if (input == null) {
            return;
        }
        // From SetAnnouncementResponse, the creator id is stored as the user id.
        setUserId(input.getCreatorId());
        setCreatorName(input.getCreatorName());
        setUpdateTime(input.getUpdateTime());
        setAnnouncement(input.getAnnounce());
        setGroupId(input.getGroupId());
        setGroupName(input.getGroupName());
    }


}
