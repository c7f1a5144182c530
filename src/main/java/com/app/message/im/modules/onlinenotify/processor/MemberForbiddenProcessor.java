/*
 * Handles the notification of type 7, a ban on one member. It writes the forbid value onto the
 * stored member row, and on a successful save posts a notice only when that member is the current
 * user, then calls listeners when online. A value of 2 posts the ban notice, 1 posts the lift
 * notice, and any other value posts nothing but still reaches listeners. A missing member or a
 * failed save ends processing with no notice and no listener call.
 */
package com.app.message.im.modules.onlinenotify.processor;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.message.StringResources;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.NotifyUtils;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberInfoNotifyModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MemberForbiddenProcessor extends AbstractProcessor<SimpleImManager.MemberForbiddenListener, MemberInfoNotifyModel> {

    private final SimpleImManager mManager;

    public MemberForbiddenProcessor(SimpleImManager manager) {
        mManager = manager;
    }

    /**
     * The id check uses the singleton manager. For any other member no message is saved, although
     * the caller still notifies listeners.
     */
    private void addMemberForbiddenMessage(final int groupImId, GroupMemberEntity member) {
        if (member.getUserImId() != SimpleImManager.getInstance().getMyImId()) {//只能是自己才能被禁言
            return;
        }
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(),
                ConsultType.GROUP,
                groupImId,
                mManager.getAppContext().getResources().getString(StringResources.txt_forbidden_msg));
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }

    /**
     * Works like the ban notice but uses the lift text, with the same own-id check.
     */
    private void addMemberUnForbiddenMessage(final int groupId, GroupMemberEntity member) {
        if (member.getUserImId() != SimpleImManager.getInstance().getMyImId()) {//只能是自己才能被解除禁言
            return;
        }
        MessageEntity message = NotifyUtils.saveNotify(mManager.getAppContext(),
                ConsultType.GROUP,
                groupId,
                mManager.getAppContext().getResources().getString(StringResources.txt_unforbidden_msg));
        if (message != null) {
            mManager.checkAndNotifyNewMessageReceived(message);
        }
    }

    private void notifyMemberForbidden(GroupMemberEntity member) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }
        WeakReference<SimpleImManager.MemberForbiddenListener> l;
        // Iterates under the list lock, removes collected listeners and steps i back so the
        // element shifted into the freed slot is still visited.
        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                l = mResultListeners.get(i);
                if (l != null && l.get() != null) {
                    l.get().onMemberForbidden(member);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    private GroupMemberEntity saveMemberForbiddenStatus(int groupId, int memberId, int forbidden) {

        GroupMemberEntity member = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(), groupId, memberId);
        if (member == null) {
            return null;
        }
        member.setBaned(forbidden);
        boolean isUpdateSuc = IMDBHelper.saveMemberInfo(mManager.getAppContext(), member);

        if (!isUpdateSuc) {
            return null;
        } else {
            return member;
        }
    }

    /**
     * Returns without effect when saveMemberForbiddenStatus yields null, which covers both a
     * member missing from the database and a failed save.
     */
    public void saveMemberForbiddenState(int createImId, int groupId, int memberId, int forbidden, boolean isOnline) {
        GroupMemberEntity member = saveMemberForbiddenStatus(groupId, memberId, forbidden);
        if (member != null) {
            if (member.getBaned() == 2) {
                addMemberForbiddenMessage(groupId, member);
            } else if (member.getBaned() == 1) {
                addMemberUnForbiddenMessage(groupId, member);
            }
            if (isOnline) {
                notifyMemberForbidden(member);
            }
        }
    }

    @Override
    protected void handleNotify(MemberInfoNotifyModel model, boolean needNotify) {
        if (model == null) {
            return;
        }
        // The model's user id identifies the member whose ban changed, and needNotify becomes the
        // isOnline flag that controls listener calls.
        saveMemberForbiddenState(model.getCreatorId(), model.getGroupId(), model.getUserId(), model.getForbid(), needNotify);
    }

    @Override
    protected int getNotifyType() {
        return 7;
    }


}
