/*
 * Handles the notification of type 5, a dismissed group. It sets status 2 on the stored group, and
 * only if the lookup and the save succeed does it save a group notice, refresh sessions and, when
 * the notification arrived online, call listeners. A group missing from the database or a failed
 * save makes the whole notification a no-op. Listeners are held as weak references and pruned
 * while being notified.
 */
package com.app.message.im.modules.onlinenotify.processor;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberListNotifyModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupDismissProcessor extends AbstractProcessor<SimpleImManager.GroupDismissedListener, MemberListNotifyModel> {


    private final SimpleImManager mManager;

    public GroupDismissProcessor(SimpleImManager manager) {
        mManager = manager;
    }


    /**
     * Picks the notice text by comparing the creator id with the current user's id. The creator
     * gets the dismiss-success text, and any other user gets the dismiss message. The saved
     * message is passed on only when saveNotify returned one.
     */
    private void addDismissMsg(int createImId, int groupId) {
        MessageEntity message = null;
        if (mManager.getMyImId() == createImId) {
            message = NotifyUtils.saveNotify(mManager.getAppContext(),
                    ConsultType.GROUP,
                    groupId,
                    mManager.getAppContext().getResources().getString(StringResources.txt_group_dismiss_success));
        } else {
            message = NotifyUtils.saveNotify(mManager.getAppContext(),
                    ConsultType.GROUP,
                    groupId,
                    mManager.getAppContext().getResources().getString(StringResources.txt_group_dismiss_msg));
        }
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }


    private void notifyGroupDismissed(GroupEntity entity) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        WeakReference<SimpleImManager.GroupDismissedListener> l;
        // Holds the list lock for the whole pass. An entry whose referent was collected is
        // removed, and i is stepped back so the element shifted into slot i is not skipped. For
        // example, with [A, cleared, B] the pass calls A, removes index 1, then calls B at index
        // 1.
        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                l = mResultListeners.get(i);
                if (l != null && l.get() != null) {
                    l.get().onGroupDismissed(entity);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private GroupEntity saveGroupDismissed(int groupId) {

        GroupEntity group = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), groupId);
        if (group == null) {
            return null;
        }
        // The status is set before saving. Null is returned both when the group is not stored and
        // when the save fails, so callers cannot tell these cases apart.
        group.setGroupStatus(2);
        boolean isUpdateSuc = IMDBHelper.saveGroupInfo(mManager.getAppContext(), group);
        if (!isUpdateSuc) {
            return null;
        } else {

            return group;
        }
    }

    private void saveGroupDismissedState(int createImId, int groupId, boolean isOnline) {

        GroupEntity entity = saveGroupDismissed(groupId);

        if (entity != null) {
            addDismissMsg(createImId, groupId);
            IMDBHelper.refreshSession(mManager.getAppContext());
            if (isOnline) {
                notifyGroupDismissed(entity);
            }
        }
    }

    @Override
    protected void handleNotify(MemberListNotifyModel model, boolean isOnline) {
        if (model == null) {
            return;
        }
        int creatorId = model.getCreatorId();
        int groupId = model.getGroupId();

        saveGroupDismissedState(creatorId, groupId, isOnline);
    }


    @Override
    protected int getNotifyType() {
        return 5;
    }

}
