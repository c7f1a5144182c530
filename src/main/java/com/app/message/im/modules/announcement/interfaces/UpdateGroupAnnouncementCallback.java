package com.app.message.im.modules.announcement.interfaces;

import com.app.core.greendao.imentity.GroupBulletinEntity;

/**
 * 修改群公告回调
 */
public interface UpdateGroupAnnouncementCallback {

    /**
     * 修改群公告成功
     * @param announcement 修改后的群公告
     */
    void onUpdateAnnouncementSuccess(GroupBulletinEntity announcement);

    /**
     * 修改群公告失败
     */
    void onUpdateAnnouncementFailed(int errorCode, String error);

}
