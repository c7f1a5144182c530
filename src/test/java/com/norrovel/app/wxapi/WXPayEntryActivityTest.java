/*
 * Drives a WeChat payment round trip under Robolectric. A signed-in user opens a web page, the
 * page's JavaScript bridge asks for a WeChat payment, and WeChat's cancelled answer, delivered to
 * the pay entry activity, ends up as a call of the page's callback with the word payfail. The
 * callback name goes out in the bridge's second argument and comes back in the response's extData.
 */
package com.norrovel.app.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.app.core.WebPageBuilder;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.web.JSBridge;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.norrovel.app.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The WeChat pay result: a web page asks to pay through WeChat, WeChat answers unpaid, the page is told "payfail". */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void anUnpaidResultReachesThePayingPage() throws Exception {
        Shell.signIn("13800000001");
        // navigation() starts the web activity through an intent rather than directly, so the next
        // line takes that intent from the shadow application to build the activity.
        new WebPageBuilder().setUrl("http://localhost/order/pay.html").build().navigation();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup() runs the lifecycle through resume, so the WebView and its JavaScript interface
        // exist before the bridge is looked up.
        SunlandWebActivity activity = Robolectric.buildActivity(SunlandWebActivity.class, page).setup().get();
        WebView webView = activity.findViewById(R.id.activity_web_webview);
        // The object registered under the name JSBridge is called directly, as the page's script
        // would call it.
        JSBridge bridge = (JSBridge) shadowOf(webView).getJavascriptInterface("JSBridge");
        bridge.doAction("goToWXPay", "{\"succeedCallback\":\"javascript:onPaid\"}",
                "{\"partnerid\":\"1900000109\",\"prepayid\":\"wx201410272009395522657a690389285100\",\"package\":\"Sign=WXPay\","
                        + "\"nonceStr\":\"5K8264ILTKCH16CQ\",\"timeStamp\":\"1412000000\",\"paySign\":\"C380BEC2BFD727A4B6845133519F3AD6\"}");

        // WeChat starts its pay entry with the result: cancelled, the order stays unpaid
        PayResp resp = new PayResp();
        // A cancel code is non-zero, so the page should get the failure word and not a success
        // call.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx201410272009395522657a690389285100";
        resp.extData = "javascript:onPaid";
        // create() alone is enough: the entry handles the result and finishes at once, as the next
        // assertion checks.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, Shell.fromWeChat(resp)).create().get();
        assertTrue(entry.isFinishing());
        // Runs the main looper's queued tasks so that a posted callback load has happened before
        // the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onPaid('payfail')", shadowOf(webView).getLastLoadedUrl());
    }
}
