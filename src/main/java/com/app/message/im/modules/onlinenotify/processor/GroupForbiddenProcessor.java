/*
 * Handles the notification of type 10, a ban on a whole group. It writes the forbid value into the
 * stored group, then on a successful save posts a notice and, only when online, calls listeners. A
 * forbid value of 2 posts the ban notice. Any other value posts the lift notice, which names the
 * creator id from the notification and may need a user lookup, so that notice can arrive after
 * listeners were called. Nothing happens when the group is not stored or the save fails.
 */
package com.app.message.im.modules.onlinenotify.processor;

import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.GroupInfoNotifyModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class GroupForbiddenProcessor extends AbstractProcessor<SimpleImManager.GroupForbiddenListener, GroupInfoNotifyModel> {

    private final SimpleImManager mManager;

    public GroupForbiddenProcessor(SimpleImManager manager) {
        mManager = manager;
    }


    /**
     * Saves a fixed-text group notice and passes the stored message on only when saveNotify
     * returned one.
     */
    private void addGroupForbiddenMsg(int groupId, final int forbiddenId) {
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, groupId, mManager.getAppContext().getResources().getString(StringResources.txt_group_forbidden_msg));
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }

    /**
     * unForbiddenId is the user whose nickname fills the lift notice. The caller passes the
     * creator id from the notification here.
     */
    private void addGroupUnForbiddenMsg(final int groupId, final int unForbiddenId) {

        saveGroupUnForbiddenMsg(groupId, unForbiddenId, StringResources.format_group_unforbidden_msg);

    }

    /**
     * The nickname fills the format argument of strId. Callers pass an empty string when no name
     * is known, which yields the text with an empty name.
     */
    private void addNotifyMsg(final int groupId, final String nickName, final int strId) {
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(),
                ConsultType.GROUP,
                groupId,
                mManager.getAppContext().getResources().getString(strId, nickName));
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }


    private void notifyGroupForbidden(GroupEntity entity) {
        if (mResultListeners == null || mResultListeners.size() == 0) return;
        // Iterates under the list lock, removes collected listeners and steps i back so the
        // element shifted into the freed slot is still visited.
        synchronized (mResultListeners) {
            WeakReference<SimpleImManager.GroupForbiddenListener> listener;
            for (int i = 0; i < mResultListeners.size(); i++) {
                listener = mResultListeners.get(i);
                if (listener != null && listener.get() != null) {
                    listener.get().onGroupForbidden(entity);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private void saveGroupForbiddenState(int createImId, int groupId, int forbidden, boolean isOnline) {
        GroupEntity userGroupInfo = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), groupId);

        if (userGroupInfo == null) {
            return;
        }
        // The forbid value is stored as received. Only the message choice below tells 2 apart from
        // other values, so for example both 1 and 0 lead to the lift notice.
        userGroupInfo.setBanned(forbidden);
        boolean isUpdateSuc = IMDBHelper.saveGroupInfo(mManager.getAppContext(), userGroupInfo);
        if (isUpdateSuc) {
            if (forbidden == 2) {
                addGroupForbiddenMsg(groupId, createImId);
            } else {
                addGroupUnForbiddenMsg(groupId, createImId);
            }

            // Listeners receive the same entity that was saved, even while the lift notice may
            // still be waiting on a user lookup.
            if (isOnline) {
                notifyGroupForbidden(userGroupInfo);
            }
        }
    }

    /**
     * With no stored member or an empty nickname in the group, a user lookup is requested and the notice
     * is posted from its callback, with an empty name on failure or a null result. In that case
     * the notice may be saved after this method has returned, and after listeners were called.
     */
    private void saveGroupUnForbiddenMsg(final int groupId, final int forbiddenId, final int strId) {
        GroupMemberEntity member = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(), groupId, forbiddenId);
        if (member != null && !TextUtils.isEmpty(member.getUserGroupNickName())) {
            addNotifyMsg(groupId, member.getUserGroupNickName(), strId);
        } else {
            mManager.requestUserInfoByImId(forbiddenId, new SimpleImManager.RequestUserInfoCallback() {
                @Override
                public void onGetUserFailed(int code, String msg) {
                    addNotifyMsg(groupId, "", strId);
                }

                @Override
                public void onGetUserSuccess(UserInfoEntity userInfoEntity) {
                    if (userInfoEntity != null) {
                        addNotifyMsg(groupId, userInfoEntity.getNickName(), strId);
                    } else {
                        addNotifyMsg(groupId, "", strId);
                    }
                }
            });
        }
    }

    @Override
    protected void handleNotify(GroupInfoNotifyModel model, boolean isOnline) {
        // A null model is dropped. Otherwise the creator id, group id and forbid value are read
        // once and passed on as they are.
        if (model == null) {
            return;
        }
        int creatorId = model.getCreatorId();
        int groupId = model.getGroupId();
        int forbidden = model.getForbid();
        saveGroupForbiddenState(creatorId, groupId, forbidden, isOnline);
    }

    @Override
    protected int getNotifyType() {
        return 10;
    }
}
