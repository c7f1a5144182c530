package com.app.message.im.modules.announcement.interfaces;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.BaseListener;

/**
 * 群公告被移除通知入口
 */

public interface OnGroupAnnouncementRemoveListener extends BaseListener {

    /**
     * 群公告被移除通知入口，收到通知后调用该方法
     * @param announcement 群公告
     */
    void onGroupAnnouncementRemoved(GroupBulletinEntity announcement);

}
