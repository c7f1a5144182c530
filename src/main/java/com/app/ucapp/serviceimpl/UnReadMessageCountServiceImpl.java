/*
 * A router-registered service that forwards an unread message count and its isUp flag to EventBus
 * subscribers as an IntBooleanHolder event. init does nothing.
 */
package com.app.ucapp.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.service.IntBooleanHolder;
import com.app.router.messageservice.UnReadMessageCountService;

@Route(path = "/app/UnReadMessageCountServiceImpl")
public class UnReadMessageCountServiceImpl implements UnReadMessageCountService{
    @Override
    public void updateMessageCount(int count, boolean isUp) {
        String str = "UnReadMessageCountServiceImpl count: " + count;
        org.greenrobot.eventbus.EventBus.getDefault().post(new  IntBooleanHolder(count, isUp));
    }

    @Override
    public void init(Context context) {

    }
}
