/*
 * Handles the notification of type 15, a transfer of group management. It moves the creator id on
 * the stored group to the new manager, sets the old manager's member row to role 3 and the new
 * one's to role 1. It then saves a notice whose text depends on whether the new manager is the
 * current user, and calls listeners when needNotify is set. Nothing happens for a null model or
 * for a group not found in the database.
 */
package com.app.message.im.modules.onlinenotify.processor;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.GroupTransferNotifyModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupTransferProcessor extends AbstractProcessor<SimpleImManager.GroupManagementTransferListener, GroupTransferNotifyModel> {
    private final SimpleImManager mManager;

    public GroupTransferProcessor(SimpleImManager manager) {
        mManager = manager;
    }

    /**
     * A null group name is replaced by an empty string before formatting, so the notice is still
     * posted.
     */
    private void addMyNewManagementMsg(int groupId, String groupName) {
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(),
                ConsultType.GROUP,
                groupId,
                mManager.getAppContext().getResources().getString(StringResources.format_group_manager_me, groupName == null ? "" : groupName));
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }

    /**
     * newManagerName comes straight from the notification and is formatted as is. Only the group
     * name gets the empty-string fallback.
     */
    private void addOtherNewManagementMsg(int groupId, String groupName, String newManagerName) {
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(),
                ConsultType.GROUP,
                groupId,
                mManager.getAppContext().getResources().getString(StringResources.format_group_manager_other, newManagerName, groupName == null ? "" : groupName)
        );
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }


    private void handleGroupManagementTransfer(GroupTransferNotifyModel model, boolean needNotify) {
        if (model == null) {
            return;
        }
        GroupEntity group = updateGroupManagement(model.getGroupId(), model.getNewManagerId());
        if (group == null) {
            return;
        }
        // The comparison uses the singleton manager's id rather than mManager.
        if (model.getNewManagerId() == SimpleImManager.getInstance().getMyImId()) {
            addMyNewManagementMsg(model.getGroupId(), group.getGroupName());
        } else {
            addOtherNewManagementMsg(model.getGroupId(),
                    group.getGroupName(),
                    model.getNewManagerName());
        }

        // Listeners are notified after the notice is saved, and they see the group already
        // carrying its new creator id.
        if (needNotify) {
            notifyGroupManagementChanged(group);
        }
    }

    private void notifyGroupManagementChanged(GroupEntity group) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        WeakReference<SimpleImManager.GroupManagementTransferListener> l;
        // Iterates under the list lock, removes collected listeners and steps i back so the
        // element shifted into the freed slot is still visited.
        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                l = mResultListeners.get(i);
                if (l != null && l.get() != null) {
                    l.get().onGroupManagementTransferred(group);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private GroupEntity updateGroupManagement(int groupId, int newCreatorId) {
        GroupEntity group = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), groupId);
        if (group == null) {
            return null;
        }

        // The old manager is found through the creator id still on the group, so this lookup must
        // run before setCreatorImId below. Reversing the order would demote the new manager
        // instead.
        GroupMemberEntity oldMember = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(), (int) group.getGroupId(), group.getCreatorImId());
        if (oldMember != null) {
            oldMember.setGroupRole(3);//变成旧的普通成员
            IMDBHelper.saveMemberInfo(mManager.getAppContext(), oldMember);
        }
        group.setCreatorImId(newCreatorId);//变成新管理
        // The caller receives the group whenever it was found in the database, with its creator id
        // already changed in memory.
        IMDBHelper.saveGroupInfo(mManager.getAppContext(), group);
        GroupMemberEntity newMember = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(), (int) group.getGroupId(), newCreatorId);
        if (newMember != null) {
            newMember.setGroupRole(1);//变成新的管理成员
            IMDBHelper.saveMemberInfo(mManager.getAppContext(), newMember);
        }
        return group;
    }


    @Override
    protected void handleNotify(GroupTransferNotifyModel model, boolean needNotify) {
        handleGroupManagementTransfer(model, needNotify);
    }

    @Override
    protected int getNotifyType() {
        return 15;
    }
}
