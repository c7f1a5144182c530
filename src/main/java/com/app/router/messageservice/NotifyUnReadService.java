package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Receives an unread notification count; each module's service takes it under its own name.
 */
public interface NotifyUnReadService extends IProvider {

    default void updateUnReadCount(int count) {
    }

    default void updateNotifyCount(int count) {
    }
}
