/*
 * Router service that forwards the message assistant's unread count to the default EventBus as a
 * MsgAssistantUnReadEvent. It keeps no state, and init does nothing.
 */
package com.app.message.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.message.event.MsgAssistantUnReadEvent;
import com.app.router.messageservice.MsgAssistantUnReadService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/message/MsgAssistantUnReadServiceImpl")
public class MsgAssistantUnReadServiceImpl implements MsgAssistantUnReadService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void notifyUnRead(int msgUnRead) {
        // The count is passed on as given, zero included; subscribers receive a new event on each
        // call.
        EventBus.getDefault().post(new MsgAssistantUnReadEvent(msgUnRead));
    }
}
