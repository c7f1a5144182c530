/*
 * Notification that a group's manager changed, adding the new manager's id and name to the shared
 * notify fields. Three constructors fill it: from the GroupNotify protobuf message, from a
 * UniversalOfflineNotifyModel JSON body, or from a GroupSummary. The last two take the
 * notification type from the caller. Each returns early on a null source and leaves the defaults.
 * Only the protobuf and summary paths set the creator and group names.
 */
package com.app.message.im.model;

import im.model.GroupSummary;
import app.group.proto.GroupNotify;

import com.app.message.im.modules.offlinenotify.model.UniversalOfflineNotifyModel;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * desc : 群主转让之后的通知Model
 */

public class GroupTransferNotifyModel extends BaseNotifyModel implements Serializable {
    protected int mNewManagerId;
    protected String mNewManagerName;

    public GroupTransferNotifyModel(){}

    public int getNewManagerId() {
        return mNewManagerId;
    }

    public String getNewManagerName() {
        return mNewManagerName;
    }

    public void setNewManagerId(int newManagerId) {
        mNewManagerId = newManagerId;
    }

    public void setNewManagerName(String newManagerName) {
        mNewManagerName = newManagerName;
    }

    /**
     * Takes the notify type from the message itself, unlike the other two constructors, which
     * receive it as an argument.
     */
    public GroupTransferNotifyModel(GroupNotify groupNotify) {
        if (groupNotify == null) {
            return;
        }
        setType(groupNotify.getNotifyType());
        setGroupId(groupNotify.getGroupId());
        setCreatorId(groupNotify.getCreatorId());
        setCreatorName(groupNotify.getCreatorName());
        setGroupName(groupNotify.getGroupName());
        setNewManagerId(groupNotify.getNewManagerId());
        setNewManagerName(groupNotify.getNewManagerName());
    }


    /**
     * Missing keys fall back to 0 or an empty string. A body with only new_manager_id 5 gives
     * manager 5, an empty manager name, and group and creator ids of 0; creator and group names
     * stay null.
     */
    public GroupTransferNotifyModel(int notifyType, UniversalOfflineNotifyModel offlineModel) {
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
        setNewManagerId(notifyBbody.optInt("new_manager_id"));
        setNewManagerName(notifyBbody.optString("new_manager_name"));
    }

    /**
     * The summary's peer id and name become the new manager id and name, while the creator and
     * group fields copy across directly.
     */
    public GroupTransferNotifyModel(int notifyType, GroupSummary groupSummary) {
        if (groupSummary == null) {
            return;
        }
        setType(notifyType);
        setCreatorId(groupSummary.getCreatorId());
        setCreatorName(groupSummary.getCreatorName());
        setGroupId(groupSummary.getGroupId());
        setGroupName(groupSummary.getGroupName());
        setNewManagerId(groupSummary.getPeerId());
        setNewManagerName(groupSummary.getPeerName());
    }
}
