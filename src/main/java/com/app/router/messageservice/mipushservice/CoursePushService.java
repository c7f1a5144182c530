package com.app.router.messageservice.mipushservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The course module's handling of course push messages.
 */
public interface CoursePushService extends IProvider {

    void handlePush(String type, String content);
}
