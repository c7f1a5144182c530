package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's IM session, driven by sign-in, launch and sign-out.
 */
public interface IMCallback extends IProvider {

    void login(int userId, int identity, String phoneNo, int imId);

    void reLogin();

    void logOut();

    void setUserId(String userId);
}
