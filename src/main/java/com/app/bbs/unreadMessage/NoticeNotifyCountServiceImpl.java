package com.app.bbs.unreadMessage;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.utils.DataSync;
import com.app.router.messageservice.NoticeNotifyCountService;

@Route(path = "/bbs/NoticeNotifyCountServiceImpl")
public class NoticeNotifyCountServiceImpl implements NoticeNotifyCountService {
    private Context context;

    @Override
    public void refreshNoticeCount() {
        DataSync.sync(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
