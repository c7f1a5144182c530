package com.app.message.im.modules.announcement.interfaces;

import com.app.core.greendao.imentity.GroupBulletinEntity;
import com.app.message.im.common.BaseListener;

/**
 * 群公告变更通知入口
 */
public interface OnGroupAnnouncementChangeListener extends BaseListener {

    /**
     * 群公告改变，收到通知后调用该方法
     * @param announcement 群公告
     */
    void onGroupAnnouncementChanged(GroupBulletinEntity announcement);

}
