package com.app.bbs.unreadMessage;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.service.UnreadCountEvent;
import com.app.router.messageservice.NotifyUnReadService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/bbs/UnReadNotifyCountServiceImpl")
public class BbsNotifyUnReadServiceImpl implements NotifyUnReadService {
    @Override
    public void updateUnReadCount(int count) {
        String message = "UnReadNotifyCountServiceImpl count: " + count;
        EventBus.getDefault().post(new UnreadCountEvent(count));
    }

    @Override
    public void init(Context context) {

    }
}
