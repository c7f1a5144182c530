package com.app.message.im.modules.announcement.interfaces;

import com.app.core.greendao.imentity.GroupBulletinEntity;

/**
 * 获取群公告回调
 */
public interface RequestGroupAnnouncementCallback {

    /**
     * 获取群公告成功
     * @param announcement 群公告
     */
    void onRequestAnnouncement(GroupBulletinEntity announcement);

}
