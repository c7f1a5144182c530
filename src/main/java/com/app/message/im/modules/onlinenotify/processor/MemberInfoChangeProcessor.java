/*
 * Applies a change to a group member's in-group nickname. The stored member row is updated and
 * saved, the session list is refreshed, and the re-read row goes to registered listeners when the
 * app is in the foreground.
 */
package com.app.message.im.modules.onlinenotify.processor;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.model.MemberInfoNotifyModel;

import java.lang.ref.WeakReference;

/**
 *  成员信息改变处理
 */

public class MemberInfoChangeProcessor extends
        AbstractProcessor<SimpleImManager.MemberInfoChangedListener, MemberInfoNotifyModel> {
    private final SimpleImManager mManager;

    public MemberInfoChangeProcessor(SimpleImManager manager) {
        this.mManager = manager;
    }

    /**
     * Calls live listeners under the list lock; collected references are removed and the index is
     * stepped back so no entry is skipped.
     */
    private void notifyMemberInfoChanged(final GroupMemberEntity memberEntity) {
        if (mResultListeners == null || mResultListeners.size() == 0) {
            return;
        }

        synchronized (mResultListeners) {
            for (int i = 0; i < mResultListeners.size(); i++) {
                WeakReference<SimpleImManager.MemberInfoChangedListener> weakReference = mResultListeners.get(i);
                SimpleImManager.MemberInfoChangedListener listener = weakReference != null ? weakReference.get() : null;
                if (listener != null) {
                    listener.onMemberInfoChanged(memberEntity);
                } else {
                    mResultListeners.remove(i);
                    i--;
                }
            }
        }
    }

    /**
     * Returns null for a null model or for a member missing from the local database, which
     * suppresses any callback. After saving it reads the row back, so listeners get the stored
     * copy rather than the edited object.
     */
    private GroupMemberEntity updateMemberInfo(MemberInfoNotifyModel model) {
        if (model == null) {
            return null;
        }

        GroupMemberEntity memberEntity = IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(),
                model.getGroupId(), model.getUserId());
        if (memberEntity == null) {
            return null;
        }
        memberEntity.setUserGroupNickName(model.getUserName());

        IMDBHelper.saveMemberInfo(mManager.getAppContext(), memberEntity);
        IMDBHelper.refreshSession(mManager.getAppContext());

        return IMDBHelper.getSingleMemberFromDB(mManager.getAppContext(),model.getGroupId(), model.getUserId());
    }

    @Override
    protected void handleNotify(MemberInfoNotifyModel innerModel, boolean isAppForeground) {
        final GroupMemberEntity groupMemberInfo = updateMemberInfo(innerModel);

        // A background update still reaches the database; only the callback is skipped.
        if (groupMemberInfo != null && isAppForeground) {
            notifyMemberInfoChanged(groupMemberInfo);
        }
    }

    @Override
    protected int getNotifyType() {
        return 9;
    }

}
