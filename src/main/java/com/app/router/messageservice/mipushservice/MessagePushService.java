/*
 * Entry points by which push messages reach the message module: topic messages with a top-bar
 * type, IM notification parameters, or plain messages.
 */
package com.app.router.messageservice.mipushservice;

import java.util.Map;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's handling of push messages.
 */
public interface MessagePushService extends IProvider {

    void onPushMessageArrived(String topic, String msg, String topbar_type);

    void imPushNotifyMessage(Map<String, String> params);

    void normalPushMessage(String topic, String msg);
}
