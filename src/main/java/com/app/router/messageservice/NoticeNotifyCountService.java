package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Refreshes the community's notice count.
 */
public interface NoticeNotifyCountService extends IProvider {

    void refreshNoticeCount();
}
