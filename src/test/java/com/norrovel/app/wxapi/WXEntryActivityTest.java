package com.norrovel.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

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
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // as the WeChat app starts the entry: the answer and its signed envelope
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000D00;
        Intent intent = new Intent().putExtras(bundle)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", checksum(content, sdkVersion, "com.tencent.mm"));
        EventBus.getDefault().register(this);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        EventBus.getDefault().unregister(this);
        assertEquals("wx-code-1", code);
        assertTrue(activity.isFinishing());
    }

    private static byte[] checksum(String content, int sdkVersion, String pkg) throws Exception {
        StringBuilder sb = new StringBuilder();
        sb.append(content).append(sdkVersion).append(pkg).append("mMcShCsTr");
        String md5 = org.apache.commons.codec.digest.DigestUtils.md5Hex(sb.toString().substring(1, 9).getBytes());
        return md5.getBytes();
    }
}
