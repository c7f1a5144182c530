/*
 * Handles a notice that members were removed from a group. If the current user is among them, a
 * kicked notice is saved and the stored group gets dismiss flag 2. Removed members found in the
 * local database are deleted from it and, in the foreground, passed to listeners. A user who is
 * kicked while missing from the local member table is reported with a built entity.
 */
package com.app.message.im.modules.onlinenotify.processor;

import com.app.core.utils.CollectionUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberListNotifyModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *  移除群成员通知处理
 */
public class UserKickedProcessor extends AbstractProcessor<SimpleImManager.MemberKickedListener, MemberListNotifyModel> {
    private final SimpleImManager mManager;

    public UserKickedProcessor(SimpleImManager manager) {
        this.mManager = manager;
    }

    /**
     * Returns true on the first id equal to the current user's id. Before returning it saves the
     * notice and, when the group is stored locally, updates it and refreshes sessions. The notice
     * is saved even when the group row is missing.
     */
    private boolean addMemberKickedMsg(int groupId, int creatorId, List<Integer> kickedMembers) {
        int myImId = SimpleImManager.getInstance().getMyImId();
        for (Integer id : kickedMembers) {
            if (id == myImId) {
                MessageEntity messageEntity =
                        NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId,
                                mManager.getAppContext().getResources().getString(StringResources.txt_kicked_msg));

                if (messageEntity != null) {
                    mManager.checkAndNotifyNewMessageReceived(messageEntity);
                }

                // 收到移除自己的消息时, 本地群组解散状态标志位置位
                GroupEntity groupEntity = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), groupId);
                if (groupEntity != null) {
                    groupEntity.setDismissGroup(2);
                    IMDBHelper.saveGroupInfo(mManager.getAppContext(), groupEntity);
                    // 刷新最近消息列表
                    IMDBHelper.refreshSession(mManager.getAppContext());
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Live listeners get the list under the lock; collected references are removed and the index
     * is stepped back.
     */
    private void notifyKickedMembers(List<GroupMemberEntity> memberEntityList) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }

        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.MemberKickedListener> weakReference = mResultListeners.get(i);
                SimpleImManager.MemberKickedListener listener = weakReference != null ? weakReference.get() : null;
                if (listener != null) {
                    listener.onMemberKicked(memberEntityList);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private void setMemberKickedState(int creatorId, int groupId, List<Integer> kickedMembers,
                                      boolean isAppForeground) {

        // Runs before the member lookup, so the self notice and group flag are written even when
        // no member rows exist.
        boolean deleteSelf = addMemberKickedMsg(groupId, creatorId, kickedMembers);
        // Looked up before removal, so listeners receive the full stored entities.
        List<GroupMemberEntity> kickList = IMDBHelper
                .getMembersByIDsFromDB(mManager.getAppContext(), groupId, kickedMembers);

        // If nothing is stored and the user was not removed, there is no callback. If nothing is
        // stored but the user was removed, a one-entry list holding only the user's id and group
        // lets listeners see the removal.
        if (CollectionUtils.isEmpty(kickList)) {
            if (!deleteSelf) {
                return;
            } else {
                kickList = new ArrayList<>();
                GroupMemberEntity mineEntity = new GroupMemberEntity();
                mineEntity.setUserImId(SimpleImManager.getInstance().getMyImId());
                mineEntity.setGroupId(groupId);
                kickList.add(mineEntity);
            }
        } else {
            IMDBHelper.removeMembers(mManager.getAppContext(), kickList);
        }

        // The database changes happen regardless; only the callback waits on the foreground.
        if (isAppForeground) {
            notifyKickedMembers(kickList);
        }
    }

    @Override
    protected void handleNotify(MemberListNotifyModel innerModel, boolean isAppForeground) {
        if (innerModel == null) {
            return;
        }

        setMemberKickedState(innerModel.getCreatorId(), innerModel.getGroupId(), innerModel.getUserIds(), isAppForeground);
    }

    @Override
    protected int getNotifyType() {
        return 1;
    }

}
