/*
 * Group member change notification carrying the member's id, name, degree and forbid flag on top
 * of the shared notify fields. It can be built directly from values, from the MemberBaseInfoNotify
 * or MemberIdentityNotify protobuf messages, from a deprecated CommonOfflineNotifyModel, or from a
 * UniversalOfflineNotifyModel JSON body. Every constructor that takes a source returns on null, so
 * ids and flags stay 0 and names stay null. The paths fill different subsets; for example, the
 * identity path sets no forbid flag, and no path sets the creator name or group name.
 */
package com.app.message.im.model;

import app.group.proto.MemberIdentityNotify;
import app.group.proto.MemberBaseInfoNotify;

import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 用于存储群成员等级，群用户权限等内容
 */

public class MemberInfoNotifyModel extends BaseNotifyModel implements Serializable {
    protected int mUserId;
    protected String mUserName;
    protected int mDegree;
    protected int mForbid;

    public MemberInfoNotifyModel(){}

    public int getDegree() {
        return mDegree;
    }

    public int getForbid() {
        return mForbid;
    }

    public int getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public void setDegree(int degree) {
        mDegree = degree;
    }

    public void setForbid(int forbid) {
        mForbid = forbid;
    }

    public void setUserId(int userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    /**
     * Assigns the inherited protected fields directly instead of through setters. The creator name
     * and group name are not parameters and stay null.
     */
    public MemberInfoNotifyModel(int type, int creatorId, int groupId, int userId, String userName, int degree, int forbid) {
        this.mType = type;
        this.mCreatorId = creatorId;
        this.mGroupId = groupId;
        this.mUserId = userId;
        this.mUserName = userName;
        this.mDegree = degree;
        this.mForbid = forbid;
    }

    /**
     * Uses getDegree, while the MemberIdentityNotify and offline constructors take the v2 degree. A null
     * argument leaves defaults.
     */
    public MemberInfoNotifyModel(MemberBaseInfoNotify groupInfo7) {
        if (groupInfo7 == null) {
            return;
        }
        setCreatorId(groupInfo7.getCreatorId());
        setGroupId(groupInfo7.getGroupId());
        setType(groupInfo7.getNotifyType());
        setForbid(groupInfo7.getForbidden());
        setDegree(groupInfo7.getDegree());
        setUserId(groupInfo7.getUserId());
        setUserName(groupInfo7.getName());
    }

    /**
     * Sets no forbid value, so getForbid returns 0 for models built from this message.
     */
    public MemberInfoNotifyModel(MemberIdentityNotify groupInfo3) {
        if (groupInfo3 == null) {
            return;
        }
        setCreatorId(groupInfo3.getCreatorId());
        setGroupId(groupInfo3.getGroupId());
        setType(groupInfo3.getNotifyType());
        setDegree(groupInfo3.getDegreeV2());
        setUserId(groupInfo3.getUserId());
        setUserName(groupInfo3.getUserName());
    }

    @Deprecated
    public MemberInfoNotifyModel(int notifyType, CommonOfflineNotifyModel commonOfflineNotifyModel) {
        if (commonOfflineNotifyModel == null || commonOfflineNotifyModel.getContent() == null) {
            return;
        }
        setType(notifyType);
        setUserId(commonOfflineNotifyModel.getContent().getUserId());
        setUserName(commonOfflineNotifyModel.getContent().getUserName());
        setGroupId(commonOfflineNotifyModel.getContent().getGroupId());
        setCreatorId(commonOfflineNotifyModel.getContent().getCreatorId());
        setDegree(commonOfflineNotifyModel.getContent().getDegree());
        setForbid(commonOfflineNotifyModel.getContent().getForbidden());
    }

    /**
     * The caller supplies the type, and the rest comes from snake_case keys in the JSON body.
     * Missing keys give 0 or empty strings, so {"user_id":3,"degree_v2":2} yields user 3, degree
     * 2, an empty user name, group 0 and forbid 0.
     */
    public MemberInfoNotifyModel(int notifyType, UniversalOfflineNotifyModel offlineModel) {
        if (offlineModel == null || offlineModel.getNotifyBody() == null) {
            return;
        }
        JSONObject notifyBbody = offlineModel.getNotifyBody();
        if (notifyBbody == null) {
            return;
        }
        setType(notifyType);
        setUserId(notifyBbody.optInt("user_id"));
        setUserName(notifyBbody.optString("user_name"));
        setGroupId(notifyBbody.optInt("group_id"));
        setCreatorId(notifyBbody.optInt("creator_id"));
        setDegree(notifyBbody.optInt("degree_v2"));
        setForbid(notifyBbody.optInt("forbidden"));
    }
}
