package com.app.message.ui.chat.sunsingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.AppIds;
import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageIds;
import com.app.message.MessageViewIds;
import com.app.message.ViewIds;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.List;

import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * The one-to-one chat opened from its session as the session list opens it: texts typed in it go
 * through the IM server; opened again with nothing stored on the device, its history comes from the
 * server, is listed and stored. The
 * chat's title and its detail screen take the peer's nickname and user id from the peer's profile. A
 * picked photo is uploaded to the server and its link sent to the peer, a picture emoji its picture's.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatActivityrvTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ImServer server;

    @Before
    public void logIn() throws Exception {
        Shell.routeFromThisApplication();
        server = logInWithPeer();
    }

    @After
    public void logOut() throws Exception {
        logOut(server);
    }

    /** Signs in account 10001 (IM 20001) on a fresh IM stand-in that also knows its peer 20002. */
    public static ImServer logInWithPeer() throws Exception {
        Shell.signIn("13800000001");
        ImServer server = new ImServer(0);
        server.addAccount(20001);
        server.addAccount(20002);
        logIn(20001);
        return server;
    }

    /** Logs the signed-in account in to the IM stand-in as imId, as the IM callback does once the app is on screen. */
    public static void logIn(int imId) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(imId, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        for (int i = 0; i < 10 && LoginManager.getInstance().getLoginStatus() != LoginState.LOGIN_OK; i++) {
            Shell.settle();
        }
    }

    public static void logOut(ImServer server) throws Exception {
        SimpleImManager.getInstance().logOut();
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        ReconnectManager.getInstance().reset();
        server.close();
    }

    @Test
    public void historyComesFromTheServerAndIsStored() throws Exception {
        SingleChatActivityrv first = open();
        for (String text : new String[]{"Did you finish the homework?", "Chapter three is hard"}) {
            XhsEmoticonsKeyBoard keyboard = first.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText(text);
            keyboard.getBtnSend().performClick();
            Shell.settle();
        }
        // the server's replies come back over the IM link, on its own thread
        for (int i = 0; i < 10 && (server.getMessages().size() < 2
                || first.getMessages().stream().anyMatch(m -> m.getSendStatus() != 3)); i++) {
            Shell.settle();
        }
        assertEquals(2, server.getMessages().size());
        assertEquals(20002, server.getMessages().get(1).get(2));
        // a device with nothing stored
        DaoUtil.getDaoSession(context).getMessageEntityDao().deleteAll();

        SingleChatActivityrv activity = open();
        // the history comes back over the IM link
        for (int i = 0; i < 10 && (activity.getMessages().size() < 2
                || DaoUtil.getDaoSession(context).getMessageEntityDao().loadAll().size() < 2); i++) {
            Shell.settle();
        }

        List<MessageEntity> listed = activity.getMessages();
        assertEquals(2, listed.size());
        assertEquals("Did you finish the homework?", listed.get(0).getContent());
        assertEquals("Chapter three is hard", listed.get(1).getContent());
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertEquals(2, DaoUtil.getDaoSession(context).getMessageEntityDao().loadAll().size());
    }

    @Test
    public void thePeersProfileNamesTheChatAndItsDetail() throws Exception {
        SingleChatActivityrv activity = open();
        assertEquals("Student Two", ((TextView) activity.findViewById(AppIds.actionbarTitle)).getText().toString());
        activity.findViewById(MessageIds.headerRightImage).performClick();
        Intent detail = shadowOf(context).getNextStartedActivity();
        assertEquals(20002, detail.getIntExtra("peer_im_id", 0));
        assertEquals(10002, detail.getIntExtra("peer_user_id", 0));
        assertEquals("Student Two", detail.getStringExtra("peer_nick"));
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentToThePeer() throws Exception {
        SingleChatActivityrv activity = open();
        java.io.File photo = new java.io.File(context.getCacheDir(), "photo.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        cn.finalteam.galleryfinal.model.PhotoInfo picked = new cn.finalteam.galleryfinal.model.PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        // the picker's answer, as the chat's photo tile gets it
        activity.onPhotosPicked(java.util.Collections.singletonList(picked), false);
        // the server's reply comes back over the IM link
        for (int i = 0; i < 10 && (server.getMessages().isEmpty()
                || activity.getMessages().get(activity.getMessages().size() - 1).getSendStatus() != 3); i++) {
            Shell.settle();
        }
        assertEquals(1, api.ApiServer.store().table("msgSingleImages").size());
        assertEquals(1, server.getMessages().size());
        assertEquals(20002, server.getMessages().get(0).get(2));
        assertTrue(((com.google.protobuf.ByteString) server.getMessages().get(0).get(6)).toStringUtf8().endsWith("/static/msg-image-1.jpg"));
        MessageEntity listed = activity.getMessages().get(activity.getMessages().size() - 1);
        assertEquals(photo.getPath(), listed.getLocalPath());
        assertEquals(3, listed.getSendStatus());
        // the sent photo shows as a picture row
        RecyclerView rows = list(activity);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        android.view.View row = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
        assertNotNull(((com.facebook.drawee.view.SimpleDraweeView) row.findViewById(MessageViewIds.img)).getController());
    }

    @Test
    public void aPictureEmojiIsSentAsItsPicture() throws Exception {
        // the first chat opened asks the server for the picture emojis; the next one's keyboard leads with them
        open();
        SingleChatActivityrv activity = open();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(com.norrovel.app.R.id.view_epv);
        sj.keyboard.widget.EmoticonPageView page = (sj.keyboard.widget.EmoticonPageView) pager.getAdapter().instantiateItem(pager, 0);
        android.widget.GridView grid = page.getEmoticonsGridView();
        grid.getAdapter().getView(1, null, grid).findViewById(AppIds.img_llyt).performClick();
        // the server's reply comes back over the IM link
        for (int i = 0; i < 10 && (server.getMessages().isEmpty()
                || activity.getMessages().get(activity.getMessages().size() - 1).getSendStatus() != 3); i++) {
            Shell.settle();
        }
        assertEquals(1, server.getMessages().size());
        assertEquals(20002, server.getMessages().get(0).get(2));
        assertTrue(((com.google.protobuf.ByteString) server.getMessages().get(0).get(6)).toStringUtf8().endsWith("/static/emoji-well-done.gif"));
        MessageEntity listed = activity.getMessages().get(activity.getMessages().size() - 1);
        assertEquals(3, listed.getSendStatus());
    }

    @Test
    public void anEmoticonTypedInTheBoxShowsAsItsPicture() throws Exception {
        SingleChatActivityrv activity = open();
        XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
        keyboard.getEtChat().setText("Well done [棒棒哒]");
        android.text.Editable typed = keyboard.getEtChat().getText();
        typed.insert(0, "So ");
        com.app.core.ui.emoji.EmojiImageSpan[] pictures = typed.getSpans(0, typed.length(), com.app.core.ui.emoji.EmojiImageSpan.class);
        assertEquals(1, pictures.length);
        assertEquals(13, typed.getSpanStart(pictures[0]));
    }

    /** The chat with 20002 opened from its session, as the session list opens it. */
    private SingleChatActivityrv open() throws Exception {
        SessionEntity session = new SessionEntity();
        session.setSessionId(20002);
        session.setSessionType(ConsultType.SINGLE.ordinal());
        RouteNavigator.openChatSession(session);
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull(opened);
        SingleChatActivityrv activity = Robolectric.buildActivity(SingleChatActivityrv.class, opened).setup().get();
        Shell.settle();
        return activity;
    }

    public static RecyclerView list(SingleChatActivityrv activity) {
        return ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
    }
}
