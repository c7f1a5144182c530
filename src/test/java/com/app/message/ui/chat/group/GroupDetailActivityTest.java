package com.app.message.ui.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.converter.TopStatus;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;

/**
 * A group's detail opened from its chat as the chat opens it: pinning the group sets its session on
 * top and pins it on the IM server; do-not-disturb is stored by the server and on the device;
 * my nickname in the group is changed on the IM server and on the device; quitting leaves the group on
 * the IM server and goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private ImServer server;
    /** A membership a test adds to the API stand-in's store, taken out again after it. */
    private JsonObject membership;

    @Before
    public void logIn() throws Exception {
        Shell.routeFromThisApplication();
        Shell.signIn("13800000001");
        server = new ImServer(0);
        server.addAccount(20001);
        server.addGroup(3003, 20009, "Accounting class", 20001, 20002);
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
        // the group's session, as the chat it is opened from has it
        SessionEntity session = new SessionEntity();
        session.setSessionId(3003);
        session.setSessionType(ConsultType.GROUP.ordinal());
        IMDBHelper.saveSession(context, session);
    }

    @After
    public void logOut() throws Exception {
        if (membership != null) {
            ApiServer.store().table("teamGroupMembers").remove(membership);
        }
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    private GroupDetailActivity open() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 3003, 8738, null, true);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        Shell.settle();
        return activity;
    }

    /**
     * The student's class group's page comes from the server: its kind names the rows, each laid out
     * to be seen; its members are found by the names they are listed under.
     */
    @Test
    public void theClassGroupsPageShowsItsRows() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 3001, 8738, null, true);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().visible().get();
        for (int i = 0; i < 10 && !activity.mGroupClassTv.getText().toString().equals("班级简介"); i++) {
            Shell.settle();
        }
        assertEquals("班级简介", activity.mGroupClassTv.getText().toString());
        assertTrue(activity.mGroupMemsTv.getText().toString().startsWith("班级成员"));
        for (int id : new int[]{MessageViewIds.group_bulletin_rl, MessageViewIds.group_file_rl, MessageViewIds.group_nick_rl,
                MessageViewIds.msg_not_dis_rl, MessageViewIds.delete_btn}) {
            assertTrue(activity.findViewById(id).getHeight() > 0);
        }

        // all its members, searched by the name the list shows them under
        activity.findViewById(MessageViewIds.m_group_mem_more_tv).performClick();
        Activity members = Robolectric.buildActivity(com.app.message.ui.chat.at.ChatAtActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView list = members.findViewById(MessageViewIds.m_recyclerView);
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 4; i++) {
            Shell.settle();
        }
        ((androidx.appcompat.widget.SearchView) members.findViewById(MessageViewIds.m_searchView)).setQuery("Student Two", false);
        Shell.settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A class group's three tiles: each its score's name and value, opening that score's rank. */
    @Test
    public void theClassGroupsTilesShowItsScores() throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 3001, 8738, null, true);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().visible().get();
        android.widget.TextView third = activity.findViewById(MessageViewIds.m_circle_percent_rl3);
        for (int i = 0; i < 10 && !"做题数\n95".equals(third.getText().toString()); i++) {
            Shell.settle();
        }
        assertEquals("活跃度\n88", ((android.widget.TextView) activity.findViewById(MessageViewIds.m_circle_percent_rl1)).getText().toString());
        assertEquals("学习时长\n12.5", ((android.widget.TextView) activity.findViewById(MessageViewIds.m_circle_percent_rl2)).getText().toString());
        assertEquals("做题数\n95", third.getText().toString());
        third.performClick();
        assertEquals(com.app.message.ui.grouprank.GroupRankActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A learning group's creator picks a new picture on its detail: the group keeps the uploaded picture's link, which
     * serves that picture, and the detail opened again is given it.
     */
    @Test
    public void aLearningGroupsNewPictureIsKeptForItsDetail() throws Exception {
        AccountUtils.setUserImId(context, "20002");
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 4702, 8738, null, true);
        Intent open = shadowOf(chat).getNextStartedActivity();
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        Shell.settle();
        // the photo the picker's square crop hands back
        java.io.File photo = new java.io.File(context.getCacheDir(), "red.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cn.finalteam.galleryfinal.model.PhotoInfo picked = new cn.finalteam.galleryfinal.model.PhotoInfo();
        picked.setPhotoPath(photo.getPath());
        java.lang.reflect.Field callback = GroupDetailActivity.class.getDeclaredField("photoResultCallback");
        callback.setAccessible(true);
        ((cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback) callback.get(detail))
                .onHanlderSuccess(1002, java.util.Collections.singletonList(picked), false);
        JsonObject group = ApiServer.store().find("teamGroups", "group_id", "4702");
        for (int i = 0; i < 10 && group.get("groupPortrait").getAsString().isEmpty(); i++) {
            Shell.settle();
        }
        String link = group.get("groupPortrait").getAsString();
        try (java.io.InputStream in = new java.net.URL(link).openStream()) {
            assertEquals(photo.length(), in.readAllBytes().length);
        }

        GroupDetailActivity again = Robolectric.buildActivity(GroupDetailActivity.class, open).setup().get();
        for (int i = 0; i < 10 && !String.valueOf(again.teamGroupImg.getController()).contains(link); i++) {
            Shell.settle();
        }
        // the picture the detail's 小组头像 loads
        assertTrue(String.valueOf(again.teamGroupImg.getController()).contains("uri=" + link));
    }

    @Test
    public void pinningTheGroupSetsItsSessionOnTop() throws Exception {
        GroupDetailActivity activity = open();
        activity.groupOnTopSb.setChecked(true);
        // the pin goes to the server over the IM link
        for (int i = 0; i < 10 && !server.getGroup(3003).pinnedBy.contains(20001); i++) {
            Shell.settle();
        }
        assertEquals(TopStatus.ON_TOP, IMDBHelper.getSessionFromDB(context, 3003).getTopStatus());
        assertTrue(server.getGroup(3003).pinnedBy.contains(20001));
    }

    /** Civil Law course pinned: its session the next sign-in gets (imSessions) is pinned too. */
    @Test
    public void aPinIsKeptForTheNextSignIn() throws Exception {
        server.addGroup(3006, 20011, "Civil Law course", 20001);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 3006, 8738, null, true);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        Shell.settle();
        activity.groupOnTopSb.setChecked(true);
        for (int i = 0; i < 10 && !server.getGroup(3006).pinnedBy.contains(20001); i++) {
            Shell.settle();
        }
        for (com.google.gson.JsonElement e : ApiServer.store().table("imSessions")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("imUserId").getAsString().equals("20001") && row.has("object_id") && row.get("object_id").getAsInt() == 3006) {
                assertEquals(2, row.get("on_top").getAsInt());
                return;
            }
        }
        throw new AssertionError("no session of 3006");
    }

    private void saveGroup() {
        GroupEntity group = new GroupEntity();
        group.setGroupId(3003);
        group.setGroupName("Accounting class");
        group.setGroupStatus(1);
        group.setHeaderImage("");
        IMDBHelper.saveGroupInfo(context, group);
    }

    @Test
    public void doNotDisturbIsStored() throws Exception {
        saveGroup();
        GroupDetailActivity activity = open();

        activity.disturbSb.setChecked(true);
        Shell.settle();

        JsonObject stored = ApiServer.store().find("msgGroupDisturb", "group_id", "3003");
        assertEquals(2, stored.get("state").getAsInt());
        assertEquals("20001", stored.get("member_id").getAsString());
        assertEquals(2, IMDBHelper.getSingleGroupFromDB(context, 3003).getNotDisturb());
    }

    @Test
    public void myNicknameInTheGroupIsChanged() throws Exception {
        saveGroup();
        // my membership as the API stand-in keeps it, whose member list (groupMembers.action) the member pages read
        membership = new JsonObject();
        membership.addProperty("groupId", "3003");
        membership.addProperty("imUserId", "20001");
        membership.addProperty("userId", "10001");
        membership.addProperty("nickName", "");
        membership.addProperty("userNickName", "Student One");
        membership.addProperty("degree", 3);
        ApiServer.store().insert("teamGroupMembers", membership);
        GroupMemberEntity me = new GroupMemberEntity();
        me.setGroupId(3003);
        me.setUserImId(20001);
        me.setUserGroupNickName("Student One");
        IMDBHelper.saveMemberInfo(context, me);
        GroupDetailActivity activity = open();
        // the members, mine among them, are read from the database by an AsyncTask, on a background thread
        for (int i = 0; i < 10 && !"Student One".equals(activity.nickNameTv.getText().toString()); i++) {
            Shell.settle();
        }

        activity.findViewById(MessageViewIds.group_nick_rl).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText nick = dialog.findViewById(MessageViewIds.m_nick_edit);
        assertEquals("Student One", nick.getText().toString());
        nick.setText("Monitor Li");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the server's reply comes back over the IM link, on its own thread
        for (int i = 0; i < 10 && (!"Monitor Li".equals(server.getGroup(3003).members.get(20001))
                || !"更新昵称成功!".equals(Shell.lastToast())); i++) {
            Shell.settle();
        }

        assertEquals("Monitor Li", server.getGroup(3003).members.get(20001));
        assertEquals("Monitor Li", IMDBHelper.getSingleMemberFromDB(context, 3003, 20001).getUserGroupNickName());
        assertEquals("更新昵称成功!", Shell.lastToast());
        // the member list names me by the new nickname too
        assertEquals("Monitor Li", membership.get("nickName").getAsString());
    }

    @Test
    public void quittingLeavesTheGroupAndGoesHome() throws Exception {
        GroupMemberEntity me = new GroupMemberEntity();
        me.setGroupId(3003);
        me.setUserImId(20001);
        IMDBHelper.saveMemberInfo(context, me);
        GroupDetailActivity activity = open();

        activity.findViewById(MessageViewIds.delete_btn).performClick();
        Shell.settle();
        ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.base_right_btn).performClick();
        // the server's reply comes back over the IM link, on its own thread
        for (int i = 0; i < 10 && (server.getGroup(3003).members.containsKey(20001) || !activity.isFinishing()); i++) {
            Shell.settle();
        }

        assertFalse(server.getGroup(3003).members.containsKey(20001));
        assertEquals("退群成功", Shell.lastToast());
        assertTrue(activity.isFinishing());
    }

    /** A page opened from home goes home on back, though another group's page was opened normally since. */
    @Test
    public void aPageOpenedFromHomeGoesHomeAfterAnotherPageOpened() throws Exception {
        Activity learnGroups = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.startFromHome(learnGroups, 3003, 100, null, false);
        GroupDetailActivity first = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(learnGroups).getNextStartedActivity()).setup().get();
        Shell.settle();
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, 3001, 8738, null, true);
        Robolectric.buildActivity(GroupDetailActivity.class, shadowOf(chat).getNextStartedActivity()).setup();
        Shell.settle();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        first.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(com.app.ucapp.ui.main.HomeActivity.class.getName(), home == null ? null : home.getComponent().getClassName());
        assertTrue(first.isFinishing());
    }
}
