/*
 * Handles a change to a group member's role. The stored member row gets the new role, a group
 * notice is written for the chat, and, when the app is in the foreground, registered identity
 * listeners receive the updated entity. handleNotify passes the model's group, user and degree to
 * saveAndNotifyMemberIdentityChanged, which branches on whether the member is the current account.
 * Each notice-writing method builds its text from a string resource and a label resolved from the
 * degree, then hands the saved message to the manager.
 */
package com.app.message.im.modules.onlinenotify.processor;

import android.text.TextUtils;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberInfoNotifyModel;
import com.app.message.im.modules.message.IMMessageHelper;

import java.lang.ref.WeakReference;

/**
 *  成员身份改变通知处理
 */

public class MemberIdentityChangeProcessor extends
        AbstractProcessor<SimpleImManager.MemberIdentityUpdateListener, MemberInfoNotifyModel> {
    /**
     * Manager that supplies the app context for database, resources and notices, and receives each
     * saved notice.
     */
    private final SimpleImManager mManager;

    public MemberIdentityChangeProcessor(SimpleImManager manager) {
        this.mManager = manager;
    }

    /**
     * Writes the notice for a change to the current user's own role. In the cancel case the label
     * shows the role being left: oldDegree 2 with currentDegree 3 gives the label for 2 in the
     * cancelled format, and any other currentDegree labels that degree in the set-up format.
     * Nothing is written when the group is not in the local database or the degree has no label.
     */
    private void addMyIdentityChangeMessage(GroupMemberEntity memberEntity, int oldDegree,
                                            int currentDegree) {
        if (memberEntity == null) {
            return;
        }

        GroupEntity groupEntity = IMDBHelper.getSingleGroupFromDB(mManager.getAppContext(), memberEntity.getGroupId());
        if (groupEntity == null) {
            return;
        }

        int displayDegree;
        int formatResId;
        if (currentDegree == 3){//如果是取消管理身份,则显示原有身份状态
            displayDegree = oldDegree;
            formatResId = StringResources.format_msg_group_identity_cancelled_mine;
        }else{
            displayDegree = currentDegree;
            formatResId = StringResources.format_msg_group_identity_set_up_mine;
        }

        String labelString = IMMessageHelper.getLabelByDegree(mManager.getAppContext(), displayDegree);
        if (TextUtils.isEmpty(labelString)) {
            return;
        }

        MessageEntity messageEntity =
                NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, memberEntity.getGroupId(),
                        mManager.getAppContext().getResources().getString(formatResId,
                                groupEntity.getGroupName(), labelString));
        if (messageEntity != null) {
            mManager.checkAndNotifyNewMessageReceived(messageEntity);
        }
    }

    /**
     * Writes the notice for another member gaining a role. The cancel case writes nothing, and so
     * does a degree without a label.
     */
    private void addOtherIdentityChangeMessage(GroupMemberEntity memberEntity, int currentDegree) {
        if (memberEntity == null) {
            return;
        }

        if (currentDegree == 3){//取消管理身份,忽略
            return;
        }

        // Falls back to the current account's nickname when the member has no nickname in the group.
        String userName = memberEntity.getUserGroupNickName();
        if (TextUtils.isEmpty(userName)) {
            userName = AccountUtils.getNickName(mManager.getAppContext());
        }

        String labelString = IMMessageHelper.getLabelByDegree(mManager.getAppContext(), currentDegree);
        if (TextUtils.isEmpty(labelString)) {
            return;
        }

        MessageEntity messageEntity =
                NotifyUtils.saveNotify(mManager.getAppContext(), ConsultType.GROUP, memberEntity.getGroupId(),
                        mManager.getAppContext().getResources().getString(StringResources.format_msg_group_identity_set_up_other,
                                userName, labelString));
        if (messageEntity != null) {
            mManager.checkAndNotifyNewMessageReceived(messageEntity);
        }
    }

    /**
     * Delivers the updated member to each live listener while holding the list's lock. A reference
     * whose listener has been collected is removed, and i is stepped back so the element shifted
     * into slot i is not skipped.
     */
    private void notifyMemberIdentityChanged(final GroupMemberEntity memberEntity) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }

        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.MemberIdentityUpdateListener> weakReference = mResultListeners.get(i);
                SimpleImManager.MemberIdentityUpdateListener listener = weakReference != null ? weakReference.get() : null;
                if (listener != null) {
                    listener.onMemberIdentityUpdate(memberEntity);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private void saveAndNotifyMemberIdentityChanged(int groupId, int memberId, int degree, boolean isAppForeground) {
        GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(), groupId, memberId);

        if (memberEntity == null) {
            return;
        }
        // Read before the overwrite below, because the own-role notice needs the previous role for
        // the cancel case.
        int oldDegree = memberEntity.getGroupRole();

        memberEntity.setGroupRole(degree);

        boolean success = IMDBHelper.saveMemberInfo(mManager.getAppContext(), memberEntity);

        // If the save fails, no notice is written and no listener hears of the change.
        if (!success) {
            return;
        }

        if (memberEntity.getUserImId() == SimpleImManager.getInstance().getMyImId()) {
            addMyIdentityChangeMessage(memberEntity, oldDegree, degree);
        } else {
            addOtherIdentityChangeMessage(memberEntity, degree);
        }

        // The notice is saved whatever the app state; only the listener callbacks depend on being
        // in the foreground.
        if (isAppForeground) {
            notifyMemberIdentityChanged(memberEntity);
        }
    }

    @Override
    protected void handleNotify(MemberInfoNotifyModel innerModel, boolean isAppForeground) {
        if (innerModel == null) {
            return;
        }

        saveAndNotifyMemberIdentityChanged(innerModel.getGroupId(), innerModel.getUserId(),
                innerModel.getDegree(), isAppForeground);
    }

    @Override
    protected int getNotifyType() {
        return 8;
    }

}
