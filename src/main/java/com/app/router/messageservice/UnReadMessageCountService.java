package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Receives the unread message count.
 */
public interface UnReadMessageCountService extends IProvider {

    void updateMessageCount(int count, boolean isUp);
}
