package com.app.message.im.modules.announcement.interfaces;

/**
 * 移除群公告回调
 */
public interface RemoveGroupAnnouncementCallback {

    /**
     * 移除公告成功
     */
    void onRemoveAnnouncementSuccess();

    /**
     * 移除公告失败
     */
    void onRemoveAnnouncementFailed(int errorCode, String error);

}
