/*
 * Router-registered bridge that lets other modules log the IM client in, log it in again or log it
 * out through SimpleImManager, and set the IM client's user id. init keeps nothing.
 */
package com.app.message.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.chat.android.sdk.client.ImClient;

@Route(path = "/message/IMCallbackImpl")
public class IMCallbackImpl implements IMCallback {
    @Override
    public void init(Context context) {

    }

    /**
     * 登录
     */
    @Override
    public void login(int userId, int identity, String phoneNo, int imId) {
        // All four arguments go unchanged to the manager's device-info login.
        SimpleImManager.getInstance().loginWithDeviceInfo(userId, identity, phoneNo, imId);
    }

    /**
     * 重新登录
     */
    @Override
    public void reLogin() {
        SimpleImManager.getInstance().reLogin();
    }

    /**
     * 登出
     */
    @Override
    public void logOut() {
        SimpleImManager.getInstance().logOut();
    }

    @Override
    public void setUserId(String userId) {
        ImClient.setUserId(userId);
    }
}
