package com.app.message.ui.chat.sunsale;

import static org.junit.Assert.assertEquals;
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
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import api.ApiServer;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * An after-sale consult on an order, opened from its session as the app opens it, named in its title bar: a typed question
 * opens the consult on the server, goes over the IM server to the order's after-sale teacher and
 * is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class AFTSaleActivityrvTest {

    @Test
    public void aTypedQuestionGoesToTheAfterSaleTeacherAndIsListed() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addAccount(20010);
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);

            SessionEntity session = new SessionEntity();
            session.setSessionId(602);
            session.setSessionType(ConsultType.REFUND.ordinal());
            session.setSessionName("Accounting course");
            RouteNavigator.openChatSession(session);
            AFTSaleActivityrv activity = Robolectric.buildActivity(AFTSaleActivityrv.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            Shell.settle();
            // the title bar names the chat: the order's name (its session from the IM login) and 售后服务
            assertEquals("After-sale service_\u552e\u540e\u670d\u52a1",
                    ((android.widget.TextView) activity.findViewById(com.app.message.MessageViewIds.actionbarTitle)).getText().toString());

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("Where is my refund?");
            keyboard.getBtnSend().performClick();
            // the server's reply comes back over the IM link, on its own thread
            for (int i = 0; i < 10 && (server.getMessages().isEmpty() || activity.getMessages().stream()
                    .noneMatch(m -> "Where is my refund?".equals(m.getContent()) && m.getSendStatus() == 3)); i++) {
                Shell.settle();
            }

            // the consult opened on the server as an after-sale one (service 1) with the order's teacher
            assertEquals(1, ApiServer.store().find("teacherConsults", "orderDetailId", "602").get("service").getAsInt());
            Map<Integer, Object> sent = server.getMessages().get(0);
            assertEquals(20010, sent.get(2));
            assertEquals(602, sent.get(4));
            assertEquals("Where is my refund?", ((ByteString) sent.get(8)).toStringUtf8());
            MessageEntity listed = null;
            for (MessageEntity m : activity.getMessages()) {
                listed = "Where is my refund?".equals(m.getContent()) ? m : listed;
            }
            // sent: the server's reply gave it its id
            assertEquals(3, listed.getSendStatus());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }
}
