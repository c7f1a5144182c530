package com.app.message.ui.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.converter.TopStatus;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;

/** A group's detail opened from its chat as the chat opens it: pinning the group sets its session on top. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    @Test
    public void pinningTheGroupSetsItsSessionOnTop() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addGroup(3003, 20009, "Accounting class", 20001, 20002);
            app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
            SimpleImManager.getInstance().onAppVisible();
            IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
            im.login(20001, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
            for (int i = 0; i < 10 && LoginManager.getInstance().getLoginStatus() != LoginState.LOGIN_OK; i++) {
                Shell.settle();
            }

            // the group's session, as the chat it is opened from has it
            SessionEntity session = new SessionEntity();
            session.setSessionId(3003);
            session.setSessionType(ConsultType.GROUP.ordinal());
            IMDBHelper.saveSession(context, session);
            Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
            GroupDetailActivity.start(chat, 3003, 8738, null, true);
            GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                    shadowOf(chat).getNextStartedActivity()).setup().get();
            Shell.settle();

            activity.groupOnTopSb.setChecked(true);
            Shell.settle();
            assertEquals(TopStatus.ON_TOP, IMDBHelper.getSessionFromDB(context, 3003).getTopStatus());
            assertTrue(server.getGroup(3003).pinnedBy.contains(20001));
        } finally {
            SimpleImManager.getInstance().logOut();
            IMSocketManager.getInstance().reset();
            LoginManager.getInstance().reset();
            ReconnectManager.getInstance().reset();
            server.close();
        }
    }
}
