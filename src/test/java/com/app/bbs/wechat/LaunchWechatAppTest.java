/*
 * Routes "/bbs/LaunchWechatApp" with a mini-program user name and path, then builds
 * LaunchWechatApp from the started intent. It checks the confirmation dialog the activity shows,
 * and then what pressing the right-hand button does when WeChat is not installed in Robolectric's
 * package manager. In that case the activity finishes and a toast carries the message.
 */
package com.app.bbs.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Opening a WeChat mini program asks first; with no WeChat on the device it says so and closes. */
@RunWith(RobolectricTestRunner.class)
public class LaunchWechatAppTest {
    @Test
    public void confirmingWithoutWeChatInstalledSaysSoAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/bbs/LaunchWechatApp").withString("wxUserName", "gh_0001").withString("wxPath", "pages/index").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        LaunchWechatApp relay = Robolectric.buildActivity(LaunchWechatApp.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The confirmation dialog is already shown by the time setup() returns, so it is the
        // latest dialog recorded by ShadowDialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("即将离开示例学堂\n打开微信小程序", ((TextView) ask.findViewById(AppIds.base_content)).getText().toString());

        ask.findViewById(AppIds.base_right_btn).performClick();
        // Idling runs whatever the click posted, including the finish and the toast, before those
        // are asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(relay.isFinishing());
        assertEquals("抱歉，您未安装微信，无法打开小程序",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
    }
}
