package com.norrovel.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.launching.WxLoginEvent;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in with WeChat: the WeChat app hands its auth code back to the entry screen, which passes it on to the login screens. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private String code;

    @Subscribe
    public void onLogin(WxLoginEvent event) {
        code = event.getCode();
    }

    @Test
    public void theAuthCodeReachesTheLoginScreens() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        // as the WeChat app starts the entry
        Intent intent = Shell.fromWeChat(resp);
        EventBus.getDefault().register(this);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        EventBus.getDefault().unregister(this);
        assertEquals("wx-code-1", code);
        assertTrue(activity.isFinishing());
    }
}
