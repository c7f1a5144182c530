/*
 * Group information change notification, built from one of three sources: the GroupBaseInfoNotify
 * protobuf message, a deprecated CommonOfflineNotifyModel, or a UniversalOfflineNotifyModel JSON
 * body. Each constructor returns early on a null source, leaving ids at 0 and strings and lists
 * null. Beyond the shared notify fields it carries a portrait, a description, a forbid flag and
 * lists of user ids and names. Only the protobuf path fills the portrait, the description and the
 * lists.
 */
package com.app.message.im.model;

import app.group.proto.GroupBaseInfoNotify;

import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

public class GroupInfoNotifyModel extends BaseNotifyModel implements Serializable {
    protected String mGroupPortrait;
    protected String mGroupDesc;
    /**
     * The overridden getGroupName and setGroupName read and write this field, so BaseNotifyModel's
     * own mGroupName is never set for this class.
     */
    protected String mGroupName;
    protected int mForbid;
    protected List<Integer> mUserIds;
    protected List<String> mUserNames;

    public int getForbid() {
        return mForbid;
    }

    public String getGroupDesc() {
        return mGroupDesc;
    }

    @Override
    public String getGroupName() {
        return mGroupName;
    }

    public String getGroupPortrait() {
        return mGroupPortrait;
    }

    public List<Integer> getUserIds() {
        return mUserIds;
    }

    public List<String> getUserNames() {
        return mUserNames;
    }

    public void setForbid(int forbid) {
        mForbid = forbid;
    }

    public void setGroupDesc(String groupDesc) {
        mGroupDesc = groupDesc;
    }

    @Override
    public void setGroupName(String groupName) {
        mGroupName = groupName;
    }

    public void setGroupPortrait(String groupPortrait) {
        mGroupPortrait = groupPortrait;
    }

    public void setUserIds(List<Integer> userIds) {
        mUserIds = userIds;
    }

    public void setUserNames(List<String> userNames) {
        mUserNames = userNames;
    }

    public GroupInfoNotifyModel(){}

    /**
     * Fills the type, ids, name, description, portrait, forbid flag and both user lists from the
     * protobuf notify. The creator name is never read here and stays null.
     */
    public GroupInfoNotifyModel(GroupBaseInfoNotify groupInfo9) {
        if (groupInfo9 == null) {
            return;
        }
        setType(groupInfo9.getNotifyType());
        setGroupId(groupInfo9.getGroupId());
        setCreatorId(groupInfo9.getCreatorId());
        setGroupName(groupInfo9.getGroupName());
        setGroupDesc(groupInfo9.getGroupDescrp());
        setGroupPortrait(groupInfo9.getGroupPortrait());
        setForbid(groupInfo9.getForbidden());
        setUserIds(groupInfo9.getUserIdList());
        setUserNames(groupInfo9.getUserNameList());
    }

    @Deprecated
    public GroupInfoNotifyModel(int notifyType, CommonOfflineNotifyModel commonOfflineNotifyModel) {
        if (commonOfflineNotifyModel == null || commonOfflineNotifyModel.getContent() == null) {
            return;
        }
        setType(notifyType);
        setGroupId(commonOfflineNotifyModel.getContent().getGroupId());
        setCreatorId(commonOfflineNotifyModel.getContent().getCreatorId());
        setForbid(commonOfflineNotifyModel.getContent().getForbidden());
    }

    /**
     * Reads snake_case keys from the JSON body, with the type supplied by the caller. Missing keys
     * give 0 or an empty string, so a body of {"group_id":7} yields group 7, creator 0, forbid 0
     * and empty names. The group name goes through the overridden setter into this class's field.
     */
    public GroupInfoNotifyModel(int notifyType, UniversalOfflineNotifyModel offlineModel) {
        if (offlineModel == null || offlineModel.getNotifyBody() == null) {
            return;
        }
        JSONObject notifyBbody = offlineModel.getNotifyBody();
        if (notifyBbody == null) {
            return;
        }
        setType(notifyType);
        setGroupId(notifyBbody.optInt("group_id"));
        setCreatorId(notifyBbody.optInt("creator_id"));
        setCreatorName(notifyBbody.optString("creator_name"));
        setGroupName(notifyBbody.optString("group_name"));
        setForbid(notifyBbody.optInt("forbidden"));
    }
}
