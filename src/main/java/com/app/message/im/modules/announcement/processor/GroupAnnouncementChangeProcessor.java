/*
 * Applies a group announcement change notification to local state. The announcement is written to
 * the database unless the stored copy has the same update time. The group is then marked as having
 * a new announcement, the session list is refreshed, and, if requested, each live change listener
 * is called. Control runs from handleNotify through handleNewGroupAnnouncement to
 * saveOrUpdateAnnouncement, then notifyNewAnnouncement.
 */
package com.app.message.im.modules.announcement.processor;

import android.text.TextUtils;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.im.modules.announcement.AnnouncementHelper;
import com.app.message.im.modules.announcement.interfaces.OnGroupAnnouncementChangeListener;
import com.app.message.im.modules.announcement.model.GroupAnnounceNotifyModel;
import com.app.message.im.modules.onlinenotify.processor.AbstractProcessor;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 群公告变更处理
 */
public class GroupAnnouncementChangeProcessor extends AbstractProcessor<OnGroupAnnouncementChangeListener, GroupAnnounceNotifyModel> {

    private final SimpleImManager mManager;

    public GroupAnnouncementChangeProcessor(SimpleImManager manager) {
        mManager = manager;
    }



    /**
     * 处理新增群公告
     * @param notify 变更通知
     * @param isAutoNotify 是否需要回调通知
     */
    private void handleNewGroupAnnouncement(GroupAnnounceNotifyModel notify, boolean isAutoNotify) {
        if (notify == null) {
            return;
        }

        // Null means the notice repeats the stored update time, so no flag, refresh or callback
        // happens.
        GroupBulletinEntity enity = saveOrUpdateAnnouncement(notify);
        if (enity == null) {
            return;
        }

        // 会话列表变更处理
        AnnouncementHelper.setGroupNewAnnounceFlag(mManager.getAppContext(), enity, (int) enity.getGroupId());
        // Runs after the group id is narrowed from long to int and the new-announcement flag is
        // set.
        IMDBHelper.refreshSession(mManager.getAppContext());

        if (isAutoNotify) {
            notifyNewAnnouncement(enity);
        }
    }



    /**
     * 群公告修改后通知
     * @param enity 群公告
     */
    private void notifyNewAnnouncement(GroupBulletinEntity enity) {

        // 通知
        final List<WeakReference<OnGroupAnnouncementChangeListener>> notifyList = mResultListeners;
        // The inherited list is read once into a local, so the check and the loop see the same
        // list; an empty list returns before locking.
        if (notifyList == null || notifyList.size() == 0) {
            return;
        }

        synchronized (notifyList) {

            for (int i = 0; i < notifyList.size(); i++) {

                WeakReference<OnGroupAnnouncementChangeListener> ref = notifyList.get(i);

                OnGroupAnnouncementChangeListener listener = ref != null ? ref.get() : null;
                if (listener != null) {

                    listener.onGroupAnnouncementChanged(enity);

                } else {

                    // A collected listener's entry is removed in place, and i steps back so the
                    // element shifted into this slot is not skipped.
                    notifyList.remove(i);
                    i--;

                }

            }

        }

    }



    /**
     * 更新群公告资料到数据库，最后更新时间与数据库中相同则忽略
     * @param notify 群公告信息
     * @return 保存后的群公告，未更新时返回 null
     */
    private GroupBulletinEntity saveOrUpdateAnnouncement(GroupAnnounceNotifyModel notify) {
        if (notify == null) {
            return null;
        }

        // 1、对比最后更新时间，若相同不处理
        GroupBulletinEntity enity = IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), notify.getGroupId());
        // Stored times are strings, so the long is converted before comparing; stored "1700"
        // against 1700 returns null and nothing is written.
        if (enity != null && TextUtils.equals(enity.getUpdateTime(), String.valueOf(notify.getUpdateTime()))) {
            return null;
        }

        // 2、保存操作
        enity = new GroupBulletinEntity();
        // A fresh entity is built, so only fields set here and by the two helpers reach the save.
        enity.setAnnouncement(notify.getAnnouncement());
        enity.setGroupId((long) notify.getGroupId());
        enity.setCreatorId(notify.getCreatorId());
        enity.setUpdateTime(String.valueOf(notify.getUpdateTime()));

        AnnouncementHelper.setAnnounceEjectFlag(mManager.getAppContext(), enity, -1L);
        AnnouncementHelper.setAnnounceSticky(mManager.getAppContext(), enity, -1L);

        // A successful save is read back from the database; if saving fails, the unsaved entity is
        // still returned, so the flag, refresh and callbacks still run.
        if (IMDBHelper.saveGroupAnnouncement(mManager.getAppContext(), enity)) {
            return IMDBHelper.getAnnouncementFromDB(mManager.getAppContext(), notify.getGroupId());
        }
        return enity;
    }




    @Override
    protected void handleNotify(GroupAnnounceNotifyModel notify, boolean isAutoNotify) {
        handleNewGroupAnnouncement(notify, isAutoNotify);
    }

    @Override
    protected int getNotifyType() {
        // 群公告变更通知类型
        return 14;
    }

}
