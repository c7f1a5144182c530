package com.app.message.ui.chat.sungroup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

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
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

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
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A group chat opened from its session as the app opens it: a typed text goes out through the IM
 * server to the group and shows in the list as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityrvTest {

    @Test
    public void aTypedTextIsSentToTheGroupAndListed() throws Exception {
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

            SessionEntity session = new SessionEntity();
            session.setSessionId(3003);
            session.setSessionType(ConsultType.GROUP.ordinal());
            session.setSessionName("Accounting class");
            RouteNavigator.openChatSession(session);
            GroupChatActivityrv activity = Robolectric.buildActivity(GroupChatActivityrv.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            Shell.settle();

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("See you at nine");
            keyboard.getBtnSend().performClick();
            for (int i = 0; i < 10 && server.getMessages().isEmpty(); i++) {
                Shell.settle();
            }
            Shell.settle();

            assertEquals(1, server.getMessages().size());
            assertEquals("See you at nine", ((ByteString) server.getMessages().get(0).get(6)).toStringUtf8());
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
            assertEquals(1, list.getAdapter().getItemCount());
            MessageEntity listed = activity.getMessages().get(0);
            assertEquals("See you at nine", listed.getContent());
            // sent: the server's reply gave it its id
            assertEquals(3, listed.getSendStatus());
        } finally {
            SimpleImManager.getInstance().logOut();
            IMSocketManager.getInstance().reset();
            LoginManager.getInstance().reset();
            ReconnectManager.getInstance().reset();
            server.close();
        }
    }
}
