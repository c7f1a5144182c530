package com.app.router.messageservice.mipushservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app shell's handling of push messages.
 */
public interface UserCenterPushService extends IProvider {

    void handlePushMessage(String pushType, String msgContent);

    void openLaunchPage();
}
