package com.app.message.ui.fragment.homemessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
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

/** The message tab: the IM's sessions listed with their unread counts, one swiped open, set read and removed; a joined group's row; a sales consult's row; a chat's or a group's text sent while signed out; a group's notices naming a member. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageFragmentTest {
    /**
     * Reassigned by most tests through ImServer.startLocal, so stop() always logs out the latest
     * server rather than the one start() made.
     */
    private ImServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // Clears both stored session tables so rows left by an earlier test cannot change the row
        // counts asserted here. It then starts a server that knows IM accounts 1001 and 1009.
        Shell.routeFromThisApplication();
        Shell.signIn("13800000001");
        DaoUtil.getDaoSession(context).getSessionEntityDao().deleteAll();
        DaoUtil.getDaoSession(context).getConsultSessionEntityDao().deleteAll();
        server = new ImServer(0);
        server.addAccount(1001);
        server.addAccount(1009);
        // Gives the IM library's own config the message server URL the app's core config holds, so
        // both sides reach the same server.
        app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
    }

    @After
    public void stop() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    /**
     * Settles at most ten times, stopping as soon as the condition holds. If it is still false
     * after the tenth round, the final assertion fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            Shell.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theImSessionIsListedSetReadAndRemoved() throws Exception {
        // The app is marked visible and the IM login completes before the tab is created, so the
        // session 3001 that account 1001 brings is already stored when the tab first loads.
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(1001, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        // Session 3001 must be in the database before the tab is added; otherwise the first row
        // count could be taken from an empty table.
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 3001L) != null);

        // as HomeActivity hosts its message tab
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> rowCount(list) == 1);
        TextView badge = list.getChildAt(0).findViewById(MessageViewIds.tv_newmessagecounts);
        assertEquals("2", badge.getText().toString());
        // the read and delete buttons lie beyond the list's edge until the row is swiped left
        View buttons = list.getChildAt(0).findViewById(MessageViewIds.session_back_view);
        // Before the swipe the buttons start exactly at the list's right edge. For example, with a
        // 1080 px list their left edge is 1080 px from the list's.
        assertEquals(list.getWidth(), left(buttons) - left(list));
        swipeLeft(list, list.getChildAt(0));
        // Called only for its layout pass, so the positions read next reflect the swipe.
        rowCount(list);
        // After the swipe the buttons' right edge meets the list's right edge. For example, 300 px
        // wide buttons in a 1080 px list then start at 780.
        assertEquals(list.getWidth(), left(buttons) - left(list) + buttons.getWidth());

        list.getChildAt(0).findViewById(MessageViewIds.session_read_status).performClick();
        // Marking read is checked in the database first, and the extra settle lets the row rebind
        // before its badge is read.
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 3001L).getUnreadCount() == 0);
        Shell.settle();
        assertEquals(View.GONE, list.getChildAt(0).findViewById(MessageViewIds.tv_newmessagecounts).getVisibility());

        list.getChildAt(0).findViewById(MessageViewIds.session_del).performClick();
        waitFor(() -> rowCount(list) == 0);
        // Deleting the row also removes session 3001 from the database, not just from the list.
        assertNull(IMDBHelper.getSessionFromDB(context, 3001L));
    }

    /** A one-to-one session from the server at IM login: its peer is stored under the peer's IM id, and the tab shows the peer. */
    @Test
    public void aSingleSessionFromTheServerShowsItsPeer() throws Exception {
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(1009, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 20002L) != null);

        // The peer's user info is stored under IM id 20002 and carries the user id 10002.
        assertEquals(10002, IMDBHelper.getUserInfoFromDB(context, 20002).getUserId());
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> rowCount(list) == 1);
        assertEquals("Student Two", ((TextView) list.getChildAt(0).findViewById(MessageViewIds.tv_userName)).getText().toString());
    }

    /** Student Two's one-to-one session with Student One, whose last message is his own: the tab names it after Student One. */
    @Test
    public void aSingleSessionWhoseLastMessageIsMineShowsItsPeer() throws Exception {
        // The setup's server is logged out and a second account signs in, so this test sees the
        // sessions of IM id 20002 instead.
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        Shell.signIn("13800000002");
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20002);
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 20001L) != null);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        // Waits for the group row first, then separately for the peer row; the peer's title is the
        // server's name for that IM id, not the sender of the last message.
        waitFor(() -> named(list, "Accounting class") == 1);
        // the name the server gives for the peer's IM id
        waitFor(() -> named(list, "Student One") == 1);
    }

    /** Signed out and in again, the device keeps its sessions and gets the server's list again: each chat is listed once and found, the after-sale consult too. */
    @Test
    public void aSecondLoginListsEachChatOnce() throws Exception {
        // Two full logout-and-login rounds against fresh servers, so the second server list is
        // merged into sessions the first already stored. Each title must then appear exactly once.
        for (int login = 0; login < 2; login++) {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
            server = ImServer.startLocal();
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
            waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        }

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, "Accounting class") > 0);
        assertEquals(1, named(list, "Accounting class"));
        assertEquals(1, named(list, "Student Two"));
        assertEquals(1, named(list, "退款：After-sale service"));
        // Group 3001 keeps one unread message after both logins; the second login does not double
        // it.
        assertEquals(1, IMDBHelper.getSessionFromDB(context, 3001L).getUnreadCount());
        // the group's last sender, stored from its session each time
        assertEquals(20009, IMDBHelper.getSingleMemberFromDB(context, 3001, 20009).getUserImId());
    }

    /** A chat removed from the tab stays removed when the tab is reloaded and when the user signs in again. */
    @Test
    public void aRemovedChatStaysRemovedAtTheNextLogin() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, "Student Two") == 1);
        // Scans the laid-out rows for the peer's title and deletes only that row.
        for (int i = 0; i < rowCount(list); i++) {
            TextView title = list.getChildAt(i).findViewById(MessageViewIds.tv_userName);
            if ("Student Two".equals(title.getText().toString())) {
                list.getChildAt(i).findViewById(MessageViewIds.session_del).performClick();
                break;
            }
        }
        waitFor(() -> named(list, "Student Two") == 0);

        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        // the sessions asked for before the IM login is made
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        // A new tab replaces the old one, so the list is built from the database and the second
        // login rather than from the earlier adapter.
        Fragment again = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, again).commitNow();
        RecyclerView reloaded = again.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(reloaded, "Accounting class") == 1);
        assertEquals(0, named(reloaded, "Student Two"));
        // Session 20002 is gone from the database as well, so the second login's server list did
        // not bring it back.
        assertNull(IMDBHelper.getSessionFromDB(context, 20002L));
    }

    /** Another account signed in on the device: the sales consult of the one before is not listed. */
    @Test
    public void anotherAccountSeesNoConsultOfTheOneBefore() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        // The first account's sales consult must be stored before switching accounts. Without it,
        // the later check of the second account's rows would pass whether or not consults are kept
        // apart per account.
        waitFor(() -> !ConsultDBHelper.getAllSessionByChatType(context, ConsultType.SKYNET_CONSULT.ordinal()).isEmpty());
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        Shell.signIn("13800000002");
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20002);
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 20001L) != null);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, "Accounting class") == 1);
        // This title is the one the sales consult row shows, as the sales consult test asserts.
        assertEquals(0, named(list, "我的学习规划师"));
    }

    /** Student One's text to Student Two, who is signed out: at his next sign-in his row with Student One reads it, unread. */
    @Test
    public void aMessageSentWhileThePeerIsSignedOutShowsAtHisSignIn() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        com.app.core.greendao.imentity.SessionEntity peer = new com.app.core.greendao.imentity.SessionEntity();
        peer.setSessionId(20002);
        peer.setSessionType(ConsultType.SINGLE.ordinal());
        // The chat screen is built from the intent openChatSession fires, as the application's
        // shadow recorded it.
        com.app.core.RouteNavigator.openChatSession(peer);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrv chat = Robolectric.buildActivity(
                com.app.message.ui.chat.sunsingle.SingleChatActivityrv.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        sj.keyboard.XhsEmoticonsKeyBoard keyboard = chat.findViewById(com.app.message.ViewIds.sun_ek_bar);
        // The expected server message count is taken before the send, so the wait ends on exactly
        // this one message.
        int sent = server.getMessages().size() + 1;
        keyboard.getEtChat().setText("Text for Student Two at sign-in");
        keyboard.getBtnSend().performClick();
        waitFor(() -> server.getMessages().size() == sent);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();

        View row = rowOfStudentTwoAtSignIn("Student One");
        assertEquals("Text for Student Two at sign-in", ((TextView) row.findViewById(MessageViewIds.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(MessageViewIds.tv_newmessagecounts)).getText().toString());
    }

    /** Student One's two texts to the class group while Student Two is signed out: at his sign-in the group's row reads the last, 2 unread, and its chat lists both. */
    @Test
    public void groupMessagesSentWhileAMemberIsSignedOutShowAtHisSignIn() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        com.app.core.greendao.imentity.SessionEntity group = new com.app.core.greendao.imentity.SessionEntity();
        group.setSessionId(3001);
        group.setSessionType(ConsultType.GROUP.ordinal());
        com.app.core.RouteNavigator.openChatSession(group);
        // stands for the font measurement the test harness can't do, as in GroupChatActivityrvTest
        com.app.message.ui.chat.groupchat.GroupChatUtils.cachedCharWidth = 20;
        Activity chat = Robolectric.buildActivity(com.app.message.ui.chat.sungroup.GroupChatActivityrv.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        sj.keyboard.XhsEmoticonsKeyBoard keyboard = chat.findViewById(com.app.message.ViewIds.sun_ek_bar);
        // Two texts are sent, so the server must end with two more messages than before.
        int sent = server.getMessages().size() + 2;
        for (String text : new String[]{"Group note: bring ledgers on Monday", "And the calculators too"}) {
            keyboard.getEtChat().setText(text);
            keyboard.getBtnSend().performClick();
            // Settling after each click lets that send's queued work run before the field is
            // overwritten with the next text.
            Shell.settle();
        }
        waitFor(() -> server.getMessages().size() == sent);
        // the app signs out; the IM stand-in, which keeps the group's history, stays up
        SimpleImManager.getInstance().logOut();
        // The IM managers are reset without logging out the server, so the next sign-in starts
        // with fresh managers on the same server.
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        ReconnectManager.getInstance().reset();

        View row = rowOfStudentTwoAtSignIn("Accounting class");
        assertEquals("And the calculators too", ((TextView) row.findViewById(MessageViewIds.tv_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(MessageViewIds.tv_newmessagecounts)).getText().toString());
        // Tapping the row's front view opens the group chat. Its intent is captured and built, and
        // window focus is given before its messages are read.
        row.findViewById(MessageViewIds.session_front_view).performClick();
        com.app.message.ui.chat.sungroup.GroupChatActivityrv opened = Robolectric.buildActivity(com.app.message.ui.chat.sungroup.GroupChatActivityrv.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().windowFocusChanged(true).get();
        waitFor(() -> opened.getMessages().stream().filter(m -> m.getContent().equals("Group note: bring ledgers on Monday")
                || m.getContent().equals("And the calculators too")).count() == 2);
    }

    /** Student Two signs in, the stand-ins keeping what was sent: his row of that name on the message tab. */
    private View rowOfStudentTwoAtSignIn(String name) throws Exception {
        // The second user's record is copied from the API server's users table and gets a mobile
        // field. It is saved as the signed-in account with its auth before the IM login, so that
        // login runs as that user.
        org.json.JSONObject two = new org.json.JSONObject(api.ApiServer.store().find("users", "phone", "13800000002").toString());
        two.put("mobile", "13800000002");
        AccountUtils.saveUserFromJson(context, two, "13800000002");
        AccountUtils.setUserAuth(context, two.getString("userAuth"));
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20002);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, name) == 1);
        // The loop ends on the row with that title; waitFor has already proved exactly one such
        // row is laid out.
        View row = list.getChildAt(0);
        for (int i = 0; !name.equals(((TextView) row.findViewById(MessageViewIds.tv_userName)).getText().toString()); i++) {
            row = list.getChildAt(i + 1);
        }
        return row;
    }

    /** A chat removed from its open row: the row that comes in its place shows closed. */
    @Test
    public void theRowAfterARemovedOneShowsClosed() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, "Student Two") == 1);
        int row = 0;
        while (!"Student Two".equals(((TextView) list.getChildAt(row).findViewById(MessageViewIds.tv_userName)).getText().toString())) {
            row++;
        }
        // Only the matched row is swiped open, which the negative left padding then shows.
        swipeLeft(list, list.getChildAt(row));
        assertTrue(list.getChildAt(row).getPaddingLeft() < 0);
        list.getChildAt(row).findViewById(MessageViewIds.session_del).performClick();
        waitFor(() -> named(list, "Student Two") == 0);

        // Every row still laid out after the delete must have non-negative left padding, so none
        // takes over the removed row's open state.
        for (int i = 0; i < rowCount(list); i++) {
            assertTrue(list.getChildAt(i).getPaddingLeft() >= 0);
        }
    }

    /** A team group joined: the notice of the join makes its row, under the group's name. */
    @Test
    public void aJoinedGroupsRowShowsItsName() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        // the membership the join stores, then the notice the IM's join notice saves (UserInvitedProcessor)
        com.google.gson.JsonObject member = new com.google.gson.JsonObject();
        member.addProperty("groupId", "4101");
        member.addProperty("imUserId", "20001");
        // The membership row is stored before the notice is saved, so the group 4101 session the
        // notice leads to can be resolved with its name.
        api.ApiServer.store().insert("teamGroupMembers", member);
        com.app.message.im.common.NotifyUtils.saveNotify(context, ConsultType.GROUP, 4101,
                context.getString(com.app.message.StringResources.msg_invite_mine));
        waitFor(() -> IMDBHelper.getSessionFromDB(context, 4101L) != null);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        // The row's title is the group's name from the server, not the notice text.
        waitFor(() -> named(list, "Tax Law sprint") == 1);
    }

    /** A group renamed by its creator: the tab's row takes the new name at once, from the IM's notice of the group's base info. */
    @Test
    public void aRenamedGroupsRowTakesItsNewNameAtOnce() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        waitFor(() -> named(list, "Accounting class") == 1);

        // The user's IM id is set before the rename screen opens, as the rename is made under that
        // id.
        AccountUtils.setUserImId(context, "20001");
        Activity rename = Robolectric.buildActivity(com.app.message.ui.chat.group.TeamGroupEditUserInfoActivity.class,
                com.app.message.ui.chat.group.TeamGroupEditUserInfoActivity.newIntent(context,
                        com.app.message.ui.chat.group.TeamGroupEditUserInfoActivity.TYPE_NAME, 3001)).setup().get();
        ((TextView) rename.findViewById(MessageViewIds.et_feed_back)).setText("LedgerCrew");
        ((androidx.appcompat.app.AppCompatActivity) rename).getSupportActionBar().getCustomView()
                .findViewById(MessageViewIds.headerRightBtnTv).performClick();
        // The tab is already showing when the rename happens, so the new title must arrive without
        // the tab being reloaded.
        waitFor(() -> named(list, "LedgerCrew") == 1);
        assertEquals(0, named(list, "Accounting class"));
    }

    /** A sales consult from the server at IM login shows as the planner's row, which opens its chat. */
    @Test
    public void aSalesConsultShowsAsThePlannersRowAndOpensItsChat() throws Exception {
        // Account 1012 is added to the setup's server only for this test; its login brings the
        // sales consult 701.
        server.addAccount(1012);
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(1012, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        waitFor(() -> ConsultDBHelper.getConsultSession(context, ConsultType.SKYNET_CONSULT.ordinal(), 701) != null);

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        RecyclerView list = tab.getView().findViewById(MessageViewIds.session_swipe_list);
        // Exactly one row is expected, which shows the consult's row takes no extra row beside it.
        waitFor(() -> rowCount(list) == 1);
        View row = list.getChildAt(0);
        assertEquals("我的学习规划师", ((TextView) row.findViewById(MessageViewIds.tv_userName)).getText().toString());
        assertEquals("Hello, I am your study planner", ((TextView) row.findViewById(MessageViewIds.tv_content)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(MessageViewIds.tv_newmessagecounts)).getText().toString());

        // Tapping the row must start SkynetChatActivityrv, read from the next intent the
        // application recorded.
        row.performClick();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.app.message.ui.chat.skynetconsult.SkynetChatActivityrv.class.getName(), chat.getComponent().getClassName());
    }

    /** Another member of my group given a new role: the group's notice names him. */
    @Test
    public void aMembersNewRoleIsToldUnderHisName() throws Exception {
        // The notice is handed straight to handleNotify with code 8, without going through the IM
        // connection. The result is read back as group 3001's stored messages.
        signInAsTheCreator();
        // the IM's notice of a member's new degree, 5 (班长), as its listener hands it on
        SimpleImManager.getInstance().handleNotify(8, new com.app.message.im.model.MemberInfoNotifyModel(8, 20001, 3001, 20009, "Ms Li", 5, 0), true);
        assertTrue(notices().contains("Ms Li被设为班长"));
    }

    /** A member quits the group I created: the group's notice names him. */
    @Test
    public void aMemberWhoQuitsIsToldUnderHisName() throws Exception {
        signInAsTheCreator();
        // Code 4 carries a list with one member id, 20009, the member signInAsTheCreator waited
        // for.
        SimpleImManager.getInstance().handleNotify(4, new com.app.message.im.model.MemberListNotifyModel(4, 20001, 3001, new java.util.ArrayList<>(java.util.Arrays.asList(20009))), true);
        assertTrue(notices().contains("Ms Li退出了群聊"));
    }

    /**
     * Signs IM id 20001 in on a fresh local server. It returns only once member 20009 of group
     * 3001 is stored, since the notices look up that member to put a name in their text.
     */
    private void signInAsTheCreator() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        server = ImServer.startLocal();
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        // the group's last sender, Ms Li, stored from the sessions of the sign-in
        waitFor(() -> IMDBHelper.getSingleMemberFromDB(context, 3001, 20009) != null);
    }

    /** The texts of group 3001's messages on the device. */
    private java.util.List<String> notices() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // Reads every message of group 3001 of type GROUP from the local database, in the order
        // the helper returns them.
        for (com.app.core.greendao.imentity.MessageEntity m : IMDBHelper.getAllMsgFromDB(context, ConsultType.GROUP, 3001)) {
            texts.add(m.getContent());
        }
        return texts;
    }

    /** The rows of the list shown under that name. */
    private static int named(RecyclerView list, String name) {
        // Counts the laid-out rows whose title equals the name. Rows without a title view are
        // skipped, and rows beyond the 1920 px layout height are not counted.
        int rows = 0;
        for (int i = 0; i < rowCount(list); i++) {
            TextView title = list.getChildAt(i).findViewById(MessageViewIds.tv_userName);
            rows += title != null && name.equals(title.getText().toString()) ? 1 : 0;
        }
        return rows;
    }

    private static int rowCount(RecyclerView list) {
        // Measures and lays the list out again before counting, because its children are only
        // added or moved during layout. A condition checked through this method therefore sees
        // fresh rows each round.
        list.measure(0, 0);
        // as wide as the screen, as the tab lays it out
        list.layout(0, 0, list.getResources().getDisplayMetrics().widthPixels, 1920);
        return list.getChildCount();
    }

    /**
     * Returns the view's x position on the screen, so two views can be compared whatever their
     * parents.
     */
    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0];
    }

    /** A finger drawn leftwards across the row from near the list's right edge, as the window hands it to the list. */
    private static void swipeLeft(RecyclerView list, View row) {
        int[] at = new int[2];
        list.getLocationOnScreen(at);
        float x = at[0] + list.getWidth() - 10, y = at[1] + row.getTop() + row.getHeight() / 2f;
        long time = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(time, time + i * 16, actions[i], x - i * 60, y, 0);
            event.offsetLocation(-at[0], -at[1]);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        // the row's opening animation
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }
}
