package com.app.message.ui.chat.sunconsult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.ViewIds;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import api.ApiServer;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A teacher consult on an order, opened from its session as the app opens it: the first typed
 * question opens a consult with the order's teacher on the server, is listed in the chat and, once
 * the consult is ready, goes over the IM server to the teacher.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsultChatActivityrvTest {

    @Test
    public void aTypedQuestionOpensTheConsultAndGoesToTheTeacher() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addAccount(20009);
            app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
            SimpleImManager.getInstance().onAppVisible();
            IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
            im.login(20001, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
            for (int i = 0; i < 10 && LoginManager.getInstance().getLoginStatus() != LoginState.LOGIN_OK; i++) {
                Shell.settle();
            }

            SessionEntity session = new SessionEntity();
            session.setSessionId(601);
            session.setSessionType(ConsultType.TEACHER.ordinal());
            session.setSessionName("Accounting course");
            RouteNavigator.openChatSession(session);
            ConsultChatActivityrv activity = Robolectric.buildActivity(ConsultChatActivityrv.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            Shell.settle();

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("When is the mock exam?");
            keyboard.getBtnSend().performClick();
            for (int i = 0; i < 10 && ApiServer.store().find("teacherConsults", "orderDetailId", "601") == null; i++) {
                Shell.settle();
            }

            JsonObject consult = ApiServer.store().find("teacherConsults", "orderDetailId", "601");
            assertEquals(20009, consult.get("teacherId").getAsInt());
            assertEquals(20001, consult.get("studentId").getAsInt());
            boolean listed = false;
            for (MessageEntity m : activity.getMessages()) {
                listed |= "When is the mock exam?".equals(m.getContent());
            }
            assertTrue(listed);
            // held until the consult was ready, then delivered over the IM server to the teacher
            for (int i = 0; i < 10 && server.getMessages().isEmpty(); i++) {
                Shell.settle();
            }
            assertEquals(20009, server.getMessages().get(0).get(2));
            assertEquals("When is the mock exam?", ((ByteString) server.getMessages().get(0).get(8)).toStringUtf8());
        } finally {
            SimpleImManager.getInstance().logOut();
            IMSocketManager.getInstance().reset();
            LoginManager.getInstance().reset();
            ReconnectManager.getInstance().reset();
            server.close();
        }
    }
}
