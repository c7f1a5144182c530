/*
 * Exercises GroupChatActivityrv against a local ImServer: each test builds a server, logs the IM
 * client in, opens the chat with openGroupChat and logs out in finally with the single-chat test's
 * helper. Outgoing traffic is checked from the messages the server records. Incoming traffic comes
 * from a second Socket that peerLogIn logs in as member 20002 and that sendToGroup writes group
 * messages to, each framed by sendPacket with a 16-byte header. Replies arrive on other threads,
 * so the tests loop on Shell.settle() up to a fixed count until the expected state appears. They
 * then measure and lay out the RecyclerView so rows can be read by adapter position.
 */
package com.app.message.ui.chat.sungroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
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
import com.app.core.greendao.dao.ChatMessageToUserEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.activity.ChatFileDownloadActivity;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.groupchat.GroupChatUtils;
import com.app.message.ui.chat.signin.SignInListActivity;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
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
import org.robolectric.shadows.ShadowDialog;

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
 * server to the group and shows in the list as sent; the student's class group shows its history and
 * members, and a text sent to it is listed again when the chat is reopened; a picture emoji goes out as its link; sign-in, homework, teacher-notice and exam cards another
 * member sends and a file shared to it show their content and open their screens; a new announcement shows its dialog, many
 * unread messages the unread popup and an unseen homework card further up its warning popup.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatActivityrvTest {

    /**
     * Logs in to the IM stand-in as 20001 and keeps a group with 20002 as the app does once joined
     * (the local store outlives a test, so each test has its own group).
     */
    private void logIn(ImServer server, int groupId) throws Exception {
        // Sign-in and routing come before the IM login; both accounts are added to the server
        // before addGroup lists them and before the client logs in as 20001.
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        Shell.routeFromThisApplication();
        // stands for the font measurement the test harness can't do: a 12dp CJK glyph is 12dp wide
        GroupChatUtils.cachedCharWidth = (DensityUtils.getScreenSize(context)[0] * 2 / 3 - 30)
                / (int) DensityUtils.dpToPx(context, 12f);
        server.addAccount(20001);
        server.addAccount(20002);
        // The server's group lists 20001 and 20002, the two accounts just added; 20009 is passed
        // too, but no account is added for it here.
        server.addGroup(groupId, 20009, "Accounting class", 20001, 20002);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        GroupEntity group = new GroupEntity();
        group.setGroupId(groupId);
        group.setGroupName("Accounting class");
        // Status 1 is the joined state this helper gives every group it stores locally.
        group.setGroupStatus(1);
        IMDBHelper.saveGroupInfo(context, group);
    }

    /** Opens the group's chat from its session (with the server's unread count) as the message tab does. */
    private GroupChatActivityrv openGroupChat(int groupId, int unread) throws Exception {
        // The session id is the group id and the type is GROUP's ordinal; unread is passed through
        // unchanged, which lets the announcement test open with 11 to match the eleven messages
        // sent while the chat was closed.
        SessionEntity session = new SessionEntity();
        session.setSessionId(groupId);
        session.setSessionType(ConsultType.GROUP.ordinal());
        session.setSessionName("Accounting class");
        session.setUnreadCount(unread);
        RouteNavigator.openChatSession(session);
        // After setup the activity is also given window focus, which setup does not give on its
        // own; the settle then runs work posted during creation.
        GroupChatActivityrv activity = Robolectric.buildActivity(GroupChatActivityrv.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        Shell.settle();
        return activity;
    }

    @Test
    public void aTypedTextIsSentToTheGroupAndListed() throws Exception {
        // A fresh server per test; opening the try before logIn lets the logout run even if the
        // login fails partway.
        ImServer server = new ImServer(0);
        try {
            logIn(server, 3003);
            GroupChatActivityrv activity = openGroupChat(3003, 0);

            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("See you at nine");
            keyboard.getBtnSend().performClick();
            // the server's reply comes back over the IM link, on its own thread
            for (int i = 0; i < 10 && (server.getMessages().isEmpty() || activity.getMessages().get(0).getSendStatus() != 3); i++) {
                // Settles until the server has recorded the message and the first listed row
                // reaches status 3, for at most ten rounds.
                Shell.settle();
            }

            // Exactly one recorded message, so a duplicated send fails here; key 6 holds the text
            // as UTF-8 bytes.
            assertEquals(1, server.getMessages().size());
            assertEquals("See you at nine", ((ByteString) server.getMessages().get(0).get(6)).toStringUtf8());
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
            // Only the one sent row is listed, as this group starts with no history.
            assertEquals(1, list.getAdapter().getItemCount());
            MessageEntity listed = activity.getMessages().get(0);
            assertEquals("See you at nine", listed.getContent());
            // sent: the server's reply gave it its id
            assertEquals(3, listed.getSendStatus());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    /** A photo picked in the group chat is uploaded, sent to the group and shown; the message tab's row says it is a picture. */
    @Test
    public void aPickedPhotoIsSentToTheGroupAndItsRowSaysPicture() throws Exception {
        ImServer server = new ImServer(0);
        try {
            logIn(server, 3004);
            GroupChatActivityrv activity = openGroupChat(3004, 0);
            // A real 40 by 30 JPEG is written to the cache directory, so the send has a readable
            // file and the listed row can keep its path.
            java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "group-photo.jpg");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            cn.finalteam.galleryfinal.model.PhotoInfo picked = new cn.finalteam.galleryfinal.model.PhotoInfo();
            picked.setPhotoPath(photo.getPath());
            // the picker's answer, as the chat's photo tile gets it
            activity.onPhotosPicked(java.util.Collections.singletonList(picked), false);
            // uploaded, then the server's reply comes back over the IM link, on its own thread
            for (int i = 0; i < 10 && (server.getMessages().isEmpty() || activity.getMessages().get(0).getSendStatus() != 3); i++) {
                Shell.settle();
            }
            // The server's copy is checked only for its group id and a text ending in .jpg, while
            // the listed row must keep the local path.
            assertEquals(3004, server.getMessages().get(0).get(2));
            assertTrue(((ByteString) server.getMessages().get(0).get(6)).toStringUtf8().endsWith(".jpg"));
            assertEquals(photo.getPath(), activity.getMessages().get(0).getLocalPath());

            // A bare FragmentActivity hosts the message tab, fetched by its route through ARouter;
            // commitNow attaches it at once, so getView is not null on the next line.
            androidx.fragment.app.FragmentActivity home = Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class);
            androidx.fragment.app.Fragment tab = (androidx.fragment.app.Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            RecyclerView sessions = tab.getView().findViewById(MessageViewIds.session_swipe_list);
            Shell.settle();
            // Measure and layout give the session list its child rows; before layout getChildCount
            // finds none to read.
            sessions.measure(0, 0);
            sessions.layout(0, 0, 1080, 1920);
            java.util.List<String> shown = new java.util.ArrayList<>();
            for (int i = 0; i < sessions.getChildCount(); i++) {
                TextView content = sessions.getChildAt(i).findViewById(MessageViewIds.tv_content);
                // Rows without a tv_content add null, so there is one entry per child, and the
                // whole list becomes the assertion's message on failure.
                shown.add(content == null ? null : content.getText().toString());
            }
            assertTrue(shown.toString(), shown.contains("[图片]"));
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    /** A picture emoji tapped in the group chat goes to the group as its picture's link, listed as sent. */
    @Test
    public void aPictureEmojiIsSentToTheGroupAsItsLink() throws Exception {
        ImServer server = new ImServer(0);
        try {
            logIn(server, 3008);
            GroupChatActivityrv activity = openGroupChat(3008, 0);
            // what the keyboard's picture emoji hands the chat
            activity.sendImage("http://127.0.0.1/static/emoji-well-done.gif");
            for (int i = 0; i < 10 && (server.getMessages().isEmpty() || activity.getMessages().get(0).getSendStatus() != 3); i++) {
                Shell.settle();
            }
            assertEquals(3008, server.getMessages().get(0).get(2));
            assertEquals("http://127.0.0.1/static/emoji-well-done.gif", ((ByteString) server.getMessages().get(0).get(6)).toStringUtf8());
            MessageEntity listed = activity.getMessages().get(0);
            assertEquals(2, listed.getContentType());
            assertEquals(3, listed.getSendStatus());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    /** The student's class group, from the IM login's session: its earlier messages and its four members come from the servers. */
    @Test
    public void theClassGroupShowsItsHistoryAndMembers() throws Exception {
        // Unlike the other tests, this one starts its server with ImServer.startLocal() and skips
        // logIn; group 3001, its history and its session come from the IM login rather than from
        // this test.
        Shell.signIn("13800000001");
        Shell.routeFromThisApplication();
        Application context = RuntimeEnvironment.getApplication();
        GroupChatUtils.cachedCharWidth = 20;
        ImServer server = ImServer.startLocal();
        try {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
            // Waits until the login has stored session 3001; openGroupChat builds its own session,
            // but the reopen at the end reads this stored one back.
            for (int i = 0; i < 10 && IMDBHelper.getSessionFromDB(context, 3001L) == null; i++) {
                Shell.settle();
            }
            GroupChatActivityrv activity = openGroupChat(3001, 1);
            // Two history rows are expected, so the wait ends once both are listed.
            for (int i = 0; i < 10 && activity.getMessages().size() < 2; i++) {
                Shell.settle();
            }

            assertEquals("Has anyone finished the chapter 2 quiz?", activity.getMessages().get(0).getContent());
            assertEquals("The chapter 3 quiz is on Friday", activity.getMessages().get(1).getContent());
            // The title is the group name followed by its member count in parentheses, four here.
            assertEquals("Accounting class(4)", ((TextView) activity.findViewById(com.app.core.AppIds.actionbarTitle)).getText().toString());

            // a text the student sends goes to the group as a group text (type 17) and is still
            // listed when the chat is opened again from its stored session
            XhsEmoticonsKeyBoard keyboard = activity.findViewById(ViewIds.sun_ek_bar);
            keyboard.getEtChat().setText("I will be there");
            keyboard.getBtnSend().performClick();
            // Waits on the newest row, the one just typed, because the history rows come before
            // it.
            for (int i = 0; i < 10 && activity.getMessages().get(activity.getMessages().size() - 1).getSendStatus() != 3; i++) {
                Shell.settle();
            }
            // The last recorded message is the one just sent; key 5 holds its type.
            java.util.Map<Integer, Object> sent = server.getMessages().get(server.getMessages().size() - 1);
            assertEquals(17, sent.get(5));
            // The first chat is finished before the stored session is routed again, so the second
            // activity is built from the intent of this second route.
            activity.finish();
            RouteNavigator.openChatSession(IMDBHelper.getSessionFromDB(context, 3001L));
            GroupChatActivityrv again = Robolectric.buildActivity(GroupChatActivityrv.class,
                    shadowOf(context).getNextStartedActivity()).setup().windowFocusChanged(true).get();
            // Three rows: the two history lines plus the sent text, which must still be there
            // after the reopen.
            for (int i = 0; i < 10 && again.getMessages().size() < 3; i++) {
                Shell.settle();
            }
            assertEquals("I will be there", again.getMessages().get(again.getMessages().size() - 1).getContent());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    @Test
    public void cardsPushedToTheGroupShowAndOpenTheirScreens() throws Exception {
        ImServer server = new ImServer(0);
        // try-with-resources closes the peer socket before the finally block logs the client out.
        try (Socket peer = new Socket("127.0.0.1", server.getPort())) {
            logIn(server, 3004);
            GroupChatActivityrv activity = openGroupChat(3004, 0);
            // another member's device logs in and sends the four cards and a file to the group, as the teacher's app does
            peerLogIn(peer);
            // Each card's JSON goes with its own message type; the rows below are expected in send
            // order, so position 0 is this first card.
            sendToGroup(peer, 3004, 71, "{\"signInLocation\":\"Hangzhou\",\"signInOrder\":1}");
            sendToGroup(peer, 3004, 64, "{\"paperName\":\"Cost accounting week 3\",\"roundId\":7,\"paperCode\":\"P-33\"}");
            sendToGroup(peer, 3004, 96, "{\"content\":\"Exam moved to Friday\",\"url\":\"http://127.0.0.1/notice/5\"}");
            sendToGroup(peer, 3004, 72, "{\"paperName\":\"Mock exam 2\",\"paperId\":\"41\"}");
            sendToGroup(peer, 3004, 20, "{\"fileName\":\"syllabus.pdf\",\"fileUrl\":\"http://127.0.0.1/static/syllabus.pdf\",\"fileSize\":2048}");
            // First waits for the server to record all five peer messages, then separately for the
            // adapter to list five rows, allowing forty rounds because rows appear only once the
            // messages reach the client.
            for (int i = 0; i < 10 && server.getMessages().size() < 5; i++) {
                Shell.settle();
            }
            // Exactly five recorded messages, one per sendToGroup call above.
            assertEquals(5, server.getMessages().size());
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
            for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 5); i++) {
                Shell.settle();
            }
            assertEquals(5, list.getAdapter().getItemCount());
            // An exact 480 by 3200 layout gives all five positions a view holder to read.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 3200);

            View signIn = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Hangzhou", ((TextView) signIn.findViewById(MessageViewIds.signin_location)).getText().toString());
            // another member's card says who signed in
            assertTrue(((TextView) signIn.findViewById(MessageViewIds.group_signin_awards_tip)).getText().toString().endsWith("已签到"));
            signIn.findViewById(MessageViewIds.signin_img).performClick();
            // Clicks start activities that Robolectric records on the activity's shadow;
            // getNextStartedActivity reads them back one at a time, in order.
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
            // roundId 7 and paperCode P-33 come from the card's JSON, and the group id comes from
            // the chat itself.
            assertEquals(3004, guide.getIntExtra("groupId", 0));

            View notice = list.findViewHolderForAdapterPosition(2).itemView;
            assertEquals("Exam moved to Friday", ((TextView) notice.findViewById(MessageViewIds.base_card_content)).getText().toString());
            notice.findViewById(MessageViewIds.share_chat_view).performClick();
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(SunlandWebActivity.class.getName(), web.getComponent().getClassName());
            // Only the prefix is checked: isTeacher=1 and userId= are appended to the notice's
            // url, and the id's value depends on the signed-in account.
            assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1/notice/5?isTeacher=1&userId="));

            View exam = list.findViewHolderForAdapterPosition(3).itemView;
            assertEquals("Mock exam 2", ((TextView) exam.findViewById(MessageViewIds.base_card_title)).getText().toString());
            // The bottom text is compared with the app's string resource, not a literal.
            assertEquals(activity.getString(com.app.message.StringResources.exam_exercise), ((TextView) exam.findViewById(MessageViewIds.card_bottom_text)).getText().toString());
            exam.findViewById(MessageViewIds.share_chat_view).performClick();
            Intent analysis = shadowOf(activity).getNextStartedActivity();
            // The exam card opens NewHomeworkActivity in its study-analysis state with from 1; its
            // paperId arrives as the JSON string "41" and reaches the intent as the int 41.
            assertEquals(NewHomeworkActivity.class.getName(), analysis.getComponent().getClassName());
            assertEquals("QUESTION_STUDY_ANALYSIS", analysis.getStringExtra("questionStatus"));
            assertEquals(41, analysis.getIntExtra("studyAnalysisId", 0));
            assertEquals(1, analysis.getIntExtra("from", 0));

            View file = list.findViewHolderForAdapterPosition(4).itemView;
            assertEquals("syllabus.pdf", ((TextView) file.findViewById(MessageViewIds.file_name)).getText().toString());
            // 2048 bytes show as 2.0K, that is 2048 / 1024 with one decimal.
            assertEquals("2.0K", ((TextView) file.findViewById(MessageViewIds.file_size)).getText().toString());
            file.findViewById(MessageViewIds.file_layout).performClick();
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(ChatFileDownloadActivity.class.getName(), download.getComponent().getClassName());
            ChatMessageToUserEntity shared = download.getParcelableExtra("chatMsgEntity");
            assertEquals("http://127.0.0.1/static/syllabus.pdf", shared.getFileUrl());
            assertEquals(2048, (int) shared.getFileSize());
            // The download's message id matches the fifth listed message, tying the intent to the
            // clicked row.
            assertEquals(activity.getMessages().get(4).getMessageId(), shared.getMessageId());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    /** A file, an audio and a share card from a member with a picture set are each listed under the member's name in the group. */
    @Test
    public void aMembersRowsAreListedUnderTheirGroupName() throws Exception {
        ImServer server = new ImServer(0);
        try (Socket peer = new Socket("127.0.0.1", server.getPort())) {
            logIn(server, 3009);
            // Both members are parsed as the app parses member items and saved before the chat
            // opens, so Li Ming's name and picture are there when the peer's rows are bound.
            for (String member : new String[] {"{\"id\":20001,\"name\":\"Me\"}",
                    "{\"id\":20002,\"name\":\"Li Ming\",\"headImg\":\"http://127.0.0.1/static/li.png\"}"}) {
                IMDBHelper.saveMemberInfo(RuntimeEnvironment.getApplication(), com.app.message.im.common.ParseUtils.parseMemberItem(3009, new org.json.JSONObject(member)));
            }
            GroupChatActivityrv activity = openGroupChat(3009, 0);
            peerLogIn(peer);
            // Three types from the same sender: a file, an audio of 5 seconds and a share card
            // whose JSON has type 5.
            sendToGroup(peer, 3009, 20, "{\"fileName\":\"syllabus.pdf\",\"fileUrl\":\"http://127.0.0.1/static/syllabus.pdf\",\"fileSize\":2048}");
            sendToGroup(peer, 3009, 18, "{\"fileUrl\":\"http://127.0.0.1/static/hello.amr\",\"duration\":5}");
            sendToGroup(peer, 3009, 22, "{\"type\":5,\"title\":\"Week 3 notes\",\"content\":\"Read chapter 3\"}");
            RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(ViewIds.chat_listView)).getRefreshableView();
            for (int i = 0; i < 40 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 3); i++) {
                Shell.settle();
            }
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3200, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 3200);
            java.util.Set<Integer> types = new java.util.HashSet<>();
            for (int p = 0; p < 3; p++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                // View types go into a set, so the check does not depend on the order the rows
                // were bound in.
                types.add(row.getItemViewType());
                // startsWith lets text follow the name; each of the three rows must show the
                // sender, whatever its type.
                assertTrue(((TextView) row.itemView.findViewById(MessageViewIds.user_group_name)).getText().toString().startsWith("Li Ming"));
            }
            // the file (8), the audio (11) and the share card (16) rows of another member
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(8, 11, 16)), types);
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    @Test
    public void aNewAnnouncementUnreadMessagesAndAnUnseenHomeworkShowTheirPopups() throws Exception {
        ImServer server = new ImServer(0);
        try (Socket peer = new Socket("127.0.0.1", server.getPort())) {
            logIn(server, 3005);
            // The server's group gets an announcement stamped with the current time in seconds
            // before the chat is opened.
            server.getGroup(3005).announcement = "Mock exam on Saturday at nine";
            server.getGroup(3005).announcedAt = (int) (System.currentTimeMillis() / 1000);
            // while the chat is closed a member sends a homework card and then ten lines
            peerLogIn(peer);
            sendToGroup(peer, 3005, 64, "{\"paperName\":\"Cost accounting week 4\",\"roundId\":8,\"paperCode\":\"P-34\"}");
            for (int i = 0; i < 10; i++) {
                sendToGroup(peer, 3005, 17, "line " + i);
            }
            // Eleven receipts, one for the homework card and one per line, mark every message as
            // handled before the chat opens; one more settle follows.
            for (int i = 0; i < 10 && server.getReceipts().size() < 11; i++) {
                Shell.settle();
            }
            Shell.settle();
            // Opened with 11 unread, the count the unread popup later shows.
            GroupChatActivityrv activity = openGroupChat(3005, 11);
            Dialog bulletin = null;
            // The announcement dialog is found among all shown dialogs by its content view; if
            // several match, the last one wins.
            for (int i = 0; i < 10 && bulletin == null; i++) {
                Shell.settle();
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    bulletin = shown.findViewById(MessageViewIds.publish_content_tv) != null ? shown : bulletin;
                }
            }
            // The dialog shows the server group's announcement unchanged.
            assertEquals("Mock exam on Saturday at nine", ((TextView) bulletin.findViewById(MessageViewIds.publish_content_tv)).getText().toString());
            bulletin.findViewById(MessageViewIds.bulletin_ok_btn).performClick();
            assertFalse(bulletin.isShowing());
            // The popups are read only after the dialog is dismissed; bulletinPopup must then hold
            // the unseen-homework warning.
            PopupWindow warn = popup(activity, "bulletinPopup");
            assertTrue(warn.isShowing());
            assertEquals(activity.getString(com.app.message.StringResources.group_chat_warn_homework), ((TextView) warn.getContentView().findViewById(MessageViewIds.bulletin_pop_content)).getText().toString());
            PopupWindow unread = popup(activity, "unreadPopup");
            assertTrue(unread.isShowing());
            // The text is built from the unread count passed to openGroupChat, 11 here.
            assertEquals("11 new messages", ((TextView) unread.getContentView().findViewById(MessageViewIds.txt_unread_msg_info)).getText().toString());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }

    private static PopupWindow popup(GroupChatActivityrv activity, String name) throws Exception {
        // Reads a private field by name; a renamed field throws NoSuchFieldException, and one of
        // another type throws ClassCastException.
        java.lang.reflect.Field field = GroupChatActivityrv.class.getDeclaredField(name);
        field.setAccessible(true);
        return (PopupWindow) field.get(activity);
    }

    /** Another member's device (20002) logs in on its own link. */
    private static void peerLogIn(Socket peer) throws Exception {
        // The password is the user name and the current time in seconds joined by &, encrypted
        // with AesCipher.keyTwo; sid 1 and cid 259 match the teacher login in the consult chat
        // test.
        sendPacket(peer, 1, 259, LoginRequest.newBuilder().setUserName("20002")
                .setPassword(AesCipher.encrypt("20002&" + System.currentTimeMillis() / 1000, AesCipher.keyTwo)).setOnlineStatus(1)
                .setClientType(18).setClientVersion("1").setClientIdentity(1).setDebugInfo("").setAppType(0).build());
    }

    private static void sendToGroup(Socket peer, int groupId, int type, String content) throws Exception {
        // Every call sends from 20002 with message id 0 and the current time in seconds, so only
        // the group, the type and the content vary between calls.
        sendPacket(peer, 3, 848, ChatMessage4.newBuilder().setFromUserId(20002).setToSessionId(groupId).setMsgId(0)
                .setCreateTime((int) (System.currentTimeMillis() / 1000)).setMsgType(type).setMsgData(ByteString.copyFromUtf8(content))
                .setResultCode(0).setFromUserName("Teacher Li").setToSessionName("Accounting class").build());
    }

    /** One packet with the app's 16-byte header, as the IM client writes it. */
    private static void sendPacket(Socket socket, int sid, int cid, GeneratedMessageLite body) throws Exception {
        RequestHeader header = new RequestHeader(sid, cid);
        // The length counts header and body: a 30-byte body is written with length 46.
        header.setLength(body.getSerializedSize() + 16);
        DataBuffer packet = header.encode();
        packet.writeBytes(body.toByteArray());
        // Only bytes up to writerIndex are written, because the backing array can be longer than
        // the encoded packet.
        socket.getOutputStream().write(packet.getBuffer().array(), 0, packet.getBuffer().writerIndex());
    }
}
