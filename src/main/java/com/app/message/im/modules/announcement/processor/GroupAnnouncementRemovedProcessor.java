/*
 * Deletes a group's stored announcement when a removal notification arrives, then refreshes the
 * session list. If requested, it also calls each live removal listener with the deleted entity.
 * handleNotify enters through handleRemoveGroupAnnouncement, which looks the announcement up by
 * group id before removing it. Listeners are weak references in the inherited mResultListeners
 * list, and cleared entries are pruned while notifying.
 */
package com.app.message.im.modules.announcement.processor;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.interfaces.OnGroupAnnouncementRemoveListener;
import com.app.message.im.modules.announcement.model.GroupAnnounceNotifyModel;
import com.app.message.im.modules.onlinenotify.processor.AbstractProcessor;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 群公告被移除通知处理
 */

public class GroupAnnouncementRemovedProcessor extends AbstractProcessor<OnGroupAnnouncementRemoveListener, GroupAnnounceNotifyModel> {

    private final SimpleImManager mManager;

    public GroupAnnouncementRemovedProcessor(SimpleImManager manager) {
        mManager = manager;
    }


    /**
     * 处理移除群公告
     * @param notify 变更通知
     * @param isAutoNotify 是否需要回调通知
     */
    private void handleRemoveGroupAnnouncement(GroupAnnounceNotifyModel notify, boolean isAutoNotify) {
        if (notify == null) {
            return;
        }

        // If nothing is stored for the group, the method returns before deleting, refreshing or
        // notifying, so repeated removal notices do nothing.
        GroupBulletinEntity enity = IMDBHelper.getAnnouncementFromDB(
                mManager.getAppContext(), notify.getGroupId());
        if (enity == null) {
            return;
        }

        // 删除群公告
        IMDBHelper.removeGroupAnnouncement(mManager.getAppContext(), enity);

        // 刷新会话列表群公告状态
        IMDBHelper.refreshSession(mManager.getAppContext());

        // Listeners get the entity as it was read before deletion.
        if (isAutoNotify) {
            notifyRemoveAnnouncement(enity);
        }
    }


    /**
     * 群公告被移除通知
     * @param enity 群公告
     */
    private void notifyRemoveAnnouncement(GroupBulletinEntity enity) {

        // 通知
        final List<WeakReference<OnGroupAnnouncementRemoveListener>> notifyList = mResultListeners;
        // A null or empty list returns before the lock on the list itself is taken.
        if (notifyList == null || notifyList.size() == 0) {
            return;
        }

        synchronized (notifyList) {

            for (int i = 0; i < notifyList.size(); i++) {

                WeakReference<OnGroupAnnouncementRemoveListener> ref = notifyList.get(i);

                OnGroupAnnouncementRemoveListener listener = ref != null ? ref.get() : null;
                if (listener != null) {

                    listener.onGroupAnnouncementRemoved(enity);

                } else {

                    // A cleared reference is removed in place, and i steps back so the element
                    // shifted into this slot is not skipped.
                    notifyList.remove(i);
                    i--;

                }

            }

        }

    }

    @Override
    protected void handleNotify(GroupAnnounceNotifyModel notify, boolean isAutoNotify) {
        handleRemoveGroupAnnouncement(notify, isAutoNotify);
    }

    @Override
    protected int getNotifyType() {
        // 群公告移除通知类型
        return 17;
    }

}
