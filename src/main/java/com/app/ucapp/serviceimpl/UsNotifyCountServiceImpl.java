/*
 * A router-registered service that posts each notification count it receives as an
 * UnreadCountEvent on the default EventBus, so subscribers update without depending on this class.
 * init does nothing.
 */
package com.app.ucapp.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.service.UnreadCountEvent;
import com.app.router.messageservice.NotifyUnReadService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/app/UsNotifyCountServiceImpl")
public class UsNotifyCountServiceImpl implements NotifyUnReadService {
    @Override
    public void updateNotifyCount(int count) {
        String str = "UnReadNotifyCountServiceImpl count: " + count;
        EventBus.getDefault().post(new UnreadCountEvent(count));
    }

    @Override
    public void init(Context context) {

    }
}
