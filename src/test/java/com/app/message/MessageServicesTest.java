/*
 * Robolectric test, run with a plain Application, that looks up two message services through
 * ARouter by interface and checks that each posts its event, by subscribing itself to the default
 * EventBus. Registering in setUp and unregistering in tearDown keep the bus from holding this
 * instance after a test.
 */
package com.app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.message.event.MsgAssistantUnReadEvent;
import com.app.message.serviceimpl.MessageDoubleTapEvent;
import com.app.router.messageservice.MessageDoubleTapService;
import com.app.router.messageservice.MsgAssistantUnReadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The message services other parts reach through ARouter, found by their interfaces as HomeActivity's injector asks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageServicesTest {

    /**
     * Events land here in the order they are posted, which the index-based assertions rely on.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MsgAssistantUnReadEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(MessageDoubleTapEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        ARouter.init(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void servicesFoundByInterfacePostTheirEvents() {
        // ARouter.init in setUp must run first for lookups by interface. The assertions follow the
        // calls with no waiting, so both events must be delivered on this thread.
        ARouter.getInstance().navigation(MsgAssistantUnReadService.class).notifyUnRead(3);
        ARouter.getInstance().navigation(MessageDoubleTapService.class).onDoubleTap();

        assertEquals(2, events.size());
        assertEquals(3, ((MsgAssistantUnReadEvent) events.get(0)).getMsgUnRead());
        assertTrue(events.get(1) instanceof MessageDoubleTapEvent);
    }
}
