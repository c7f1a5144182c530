package com.app.message.ui.chat.sungroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.RouteNavigator;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.net.security.AesCipher;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.ViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.signin.SignInListActivity;
import com.app.course.questionbank.groupguide.GroupWorkGuideActivity;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.Socket;

import app.group.proto.ChatMessage4;
import app.group.proto.LoginRequest;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import app.proto.packet.DataBuffer;
import app.proto.packet.RequestHeader;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * A group chat opened from its session as the app opens it: a typed text goes out through the IM
 * server to the group and shows in the list as sent; sign-in, homework and teacher-notice cards another
 * member sends show their content and open their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityrvTest {

    /** Logs in to the IM stand-in as 20001 (a group with 20002; the local store outlives a test, so each test has its own group) and opens its chat from its session. */
    private GroupChatActivityrv openGroupChat(ImServer server, int groupId) throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        // ARouter keeps the application of the first test it served; routes start this test's screens
        java.lang.reflect.Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, context);
        // stands for the font measurement the test harness can't do: a 12dp CJK glyph is 12dp wide
        GroupChatUtils.cachedCharWidth = (DensityUtils.getScreenSize(context)[0] * 2 / 3 - 30)
                / (int) DensityUtils.dpToPx(context, 12f);
        server.addAccount(20001);
        server.addAccount(20002);
        server.addGroup(groupId, 20009, "Accounting class", 20001, 20002);
        app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(20001, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        for (int i = 0; i < 10 && LoginManager.getInstance().getLoginStatus() != LoginState.LOGIN_OK; i++) {
            Shell.settle();
        }

        // the group as the app keeps it once joined
        GroupEntity group = new GroupEntity();
        group.setGroupId(groupId);
        group.setGroupName("Accounting class");
        group.setGroupStatus(1);
        IMDBHelper.saveGroupInfo(context, group);
        SessionEntity session = new SessionEntity();
        session.setSessionId(groupId);
        session.setSessionType(ConsultType.GROUP.ordinal());
        session.setSessionName("Accounting class");
        RouteNavigator.openChatSession(session);
        GroupChatActivityrv activity = Robolectric.buildActivity(GroupChatActivityrv.class,
                shadowOf(context).getNextStartedActivity()).setup().get();
        Shell.settle();
        return activity;
    }

    private void closeIm(ImServer server) throws Exception {
        SimpleImManager.getInstance().logOut();
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        ReconnectManager.getInstance().reset();
        server.close();
    }

    @Test
    public void aTypedTextIsSentToTheGroupAndListed() throws Exception {
        ImServer server = new ImServer(0);
        try {
            GroupChatActivityrv activity = openGroupChat(server, 3003);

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
            closeIm(server);
        }
    }

    @Test
    public void cardsPushedToTheGroupShowAndOpenTheirScreens() throws Exception {
        ImServer server = new ImServer(0);
        try (Socket peer = new Socket("127.0.0.1", server.getPort())) {
            GroupChatActivityrv activity = openGroupChat(server, 3004);
            // another member's device logs in and sends the three cards to the group, as the teacher's app does
            long now = System.currentTimeMillis() / 1000;
            sendPacket(peer, 1, 259, LoginRequest.newBuilder().setUserName("20002")
                    .setPassword(AesCipher.encrypt("20002&" + now, AesCipher.keyTwo)).setOnlineStatus(1).setClientType(18)
                    .setClientVersion("1").setClientIdentity(1).setDebugInfo("").setAppType(0).build());
            String[] cards = {"{\"signInLocation\":\"Hangzhou\",\"signInOrder\":1}",
                    "{\"paperName\":\"Cost accounting week 3\",\"roundId\":7,\"paperCode\":\"P-33\"}",
                    "{\"content\":\"Exam moved to Friday\",\"url\":\"http://127.0.0.1/notice/5\"}"};
            int[] types = {71, 64, 96};
            for (int i = 0; i < 3; i++) {
                sendPacket(peer, 3, 848, ChatMessage4.newBuilder().setFromUserId(20002).setToSessionId(3004).setMsgId(0)
                        .setCreateTime((int) now).setMsgType(types[i]).setMsgData(ByteString.copyFromUtf8(cards[i]))
                        .setResultCode(0).setFromUserName("Teacher Li").setToSessionName("Accounting class").build());
            }
            for (int i = 0; i < 10 && server.getMessages().size() < 3; i++) {
                Shell.settle();
            }
            assertEquals(3, server.getMessages().size());
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
            for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
                Shell.settle();
            }
            assertEquals(3, list.getAdapter().getItemCount());
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 1600);

            View signIn = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Hangzhou", ((TextView) signIn.findViewById(MessageViewIds.signin_location)).getText().toString());
            signIn.findViewById(MessageViewIds.signin_img).performClick();
            Intent signInList = shadowOf(activity).getNextStartedActivity();
            assertEquals(SignInListActivity.class.getName(), signInList.getComponent().getClassName());
            assertEquals(3004, signInList.getIntExtra("groupId", 0));

            View homework = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("Cost accounting week 3", ((TextView) homework.findViewById(MessageViewIds.base_card_title)).getText().toString());
            homework.findViewById(MessageViewIds.share_chat_view).performClick();
            Intent guide = shadowOf(activity).getNextStartedActivity();
            assertEquals(GroupWorkGuideActivity.class.getName(), guide.getComponent().getClassName());
            assertEquals("P-33", guide.getStringExtra("paperCode"));
            assertEquals(7, guide.getIntExtra("roundId", 0));
            assertEquals(3004, guide.getIntExtra("groupId", 0));

            View notice = list.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Exam moved to Friday", ((TextView) notice.findViewById(MessageViewIds.base_card_content)).getText().toString());
            notice.findViewById(MessageViewIds.share_chat_view).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(SunlandWebActivity.class.getName(), web.getComponent().getClassName());
            assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1/notice/5?isTeacher=1&userId="));
        } finally {
            closeIm(server);
        }
    }

    /** One packet with the app's 16-byte header, as the IM client writes it. */
    private static void sendPacket(Socket socket, int sid, int cid, GeneratedMessageLite body) throws Exception {
        RequestHeader header = new RequestHeader(sid, cid);
        header.setLength(body.getSerializedSize() + 16);
        DataBuffer packet = header.encode();
        packet.writeBytes(body.toByteArray());
        socket.getOutputStream().write(packet.getBuffer().array(), 0, packet.getBuffer().writerIndex());
    }
}
