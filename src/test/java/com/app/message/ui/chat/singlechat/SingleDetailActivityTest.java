/*
 * Signs user 1001 in against a fresh IM server and opens the single-chat detail screen from a
 * plain host activity, with 1002 and 10002 as the first two start() arguments. It then drives the
 * screen's blacklist switch and report dialog. Blacklisting is checked by opening the screen a
 * second time and polling until its switch shows the kept state. The failure and report cases
 * check dialogs, toasts and the API store. stop() logs out and stops whichever server the test
 * created.
 */
package com.app.message.ui.chat.singlechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;

/** A chat's details: blacklisting the peer is confirmed, kept by the IM server and shown when the page opens again. */
@RunWith(RobolectricTestRunner.class)
public class SingleDetailActivityTest {
    /**
     * Each test sets this, and stop() hands it to logOut so the server is torn down after every
     * test.
     */
    private ImServer server;

    @After
    public void stop() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    /**
     * Starts the detail page through its start helper and builds the activity from the intent
     * queued on the application. Calling it twice with the same host gives two separate instances.
     */
    private SingleDetailActivity open(Activity chat) {
        SingleDetailActivity.start(chat, 1002, 10002, "Student Two");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(SingleDetailActivity.class, started).setup().get();
    }

    @Test
    public void blacklistingThePeerIsKept() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        server = new ImServer(0);
        server.addAccount(1001);
        server.addAccount(1002);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(1001);

        Activity chat = Robolectric.setupActivity(Activity.class);
        SingleDetailActivity details = open(chat);
        Shell.settle();
        CompoundButton blacklist = details.findViewById(MessageViewIds.m_blacklist_sb);
        assertFalse(blacklist.isChecked());
        blacklist.setChecked(true);
        // Checking the switch opens a confirmation dialog, and clicking its right button confirms
        // the blacklist.
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();

        // A second, new instance reads the state back. A checked switch here shows the state was
        // kept on the server, not merely in the first instance.
        SingleDetailActivity again = open(chat);
        // the peer's blacklist state comes back over the IM link, on its own thread
        for (int i = 0; i < 10 && !((CompoundButton) again.findViewById(MessageViewIds.m_blacklist_sb)).isChecked(); i++) {
            Shell.settle();
        }
        assertTrue(((CompoundButton) again.findViewById(MessageViewIds.m_blacklist_sb)).isChecked());
    }

    /** A failed unblock puts the switch back on, asking nothing and sending nothing more. */
    @Test
    public void aFailedUnblockPutsTheSwitchBackQuietly() throws Exception {
        Shell.signIn("13800000001");
        server = new ImServer(0);
        server.addAccount(1001);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(1001);
        SingleDetailActivity details = open(Robolectric.setupActivity(Activity.class));
        Shell.settle();

        // Calls the failure path of the callback directly, with false as its second argument,
        // rather than going through the server. Afterwards the switch must be checked and no
        // dialog showing.
        new ShieldCallback(details, false).onShieldUserFailed(1, "拉黑用户失败！");
        Shell.settle();
        assertTrue(((CompoundButton) details.findViewById(MessageViewIds.m_blacklist_sb)).isChecked());
        // Passes if either no dialog was ever created or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A report of the peer with a reason picked is received by the server. */
    @Test
    public void reportingThePeerIsReceived() throws Exception {
        Shell.signIn("13800000001");
        server = new ImServer(0);
        server.addAccount(1001);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(1001);
        SingleDetailActivity details = open(Robolectric.setupActivity(Activity.class));
        Shell.settle();

        // Opens the reason dialog, finds the reason by its visible text among the dialog's views,
        // and clicks the first match.
        details.findViewById(MessageViewIds.m_report_tv).performClick();
        java.util.ArrayList<android.view.View> reasons = new java.util.ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(reasons, "骚扰广告",
                android.view.View.FIND_VIEWS_WITH_TEXT);
        reasons.get(0).performClick();
        Shell.settle();
        assertEquals("您的举报已收到，谢谢", Shell.lastToast());
        com.google.gson.JsonObject report = api.ApiServer.store().table("userReports").get(0).getAsJsonObject();
        // The report names the peer by 10002, the second value passed to start(), not by the first
        // value 1002.
        assertEquals("10002", report.get("reportedUserId").getAsString());
    }
}
