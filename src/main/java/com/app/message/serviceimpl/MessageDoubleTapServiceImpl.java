/*
 * Turns a double tap on the message page, reported through this router service, into a
 * MessageDoubleTapEvent on the default EventBus.
 */
package com.app.message.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.router.messageservice.MessageDoubleTapService;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/message/MessageDoubleTapServiceImpl")
public class MessageDoubleTapServiceImpl implements MessageDoubleTapService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void onDoubleTap() {
        // A new, empty event is posted on each tap; it carries no data.
        EventBus.getDefault().post(new MessageDoubleTapEvent());
    }
}
