package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Receives the message assistant's unread count.
 */
public interface MsgAssistantUnReadService extends IProvider {

    void notifyUnRead(int msgUnRead);
}
