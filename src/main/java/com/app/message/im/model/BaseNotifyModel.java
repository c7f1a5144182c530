/*
 * Serializable holder for the fields shared by group notifications: creator id and name, group id
 * and name, and a notification type. Subclasses fill these through the setters in their
 * constructors, and MemberInfoNotifyModel also assigns the protected fields directly.
 * GroupInfoNotifyModel declares its own mGroupName and overrides the accessors, so this class's
 * group name field is not used by that subclass.
 */
package com.app.message.im.model;

import im.model.BaseModel;

import java.io.Serializable;

public class BaseNotifyModel extends BaseModel implements Serializable{
    protected int mCreatorId;
    protected String mCreatorName;
    protected int mGroupId;
    protected String mGroupName;
    protected int mType;

    public int getCreatorId() {
        return mCreatorId;
    }

    public void setCreatorId(int creatorId) {
        mCreatorId = creatorId;
    }

    public String getCreatorName() {
        return mCreatorName;
    }

    public void setCreatorName(String creatorName) {
        mCreatorName = creatorName;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public void setGroupId(int groupId) {
        mGroupId = groupId;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }
}
