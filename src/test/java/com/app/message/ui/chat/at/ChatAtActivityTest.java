package com.app.message.ui.chat.at;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.entity.GroupPageType;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;

import java.util.Arrays;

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

/**
 * The members of a group from its detail (group-info mode): all stored members listed, a search keeps
 * the matching ones; a team group's owner removes one with the toolbar's delete button, through the IM server (never
 * himself), the removal kept for the member's next sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatAtActivityTest {

    private static GroupMemberEntity member(int groupId, int imId, int role, String groupNickName) {
        GroupMemberEntity member = new GroupMemberEntity();
        member.setGroupId(groupId);
        member.setUserImId(imId);
        member.setGroupRole(role);
        member.setUserGroupNickName(groupNickName);
        return member;
    }

    @Test
    public void listsMembersAndSearchFiltersThem() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        IMDBHelper.saveMembers(app, Arrays.asList(member(3002, 20009, 1, "Ms Li"), member(3002, 20002, 3, "Wang Fang"), member(3002, 20003, 3, "Zhao Lei")));

        // as the group's detail screen opens it
        ChatAtActivity.start(Robolectric.setupActivity(android.app.Activity.class), -1, 3002, false, ChatAtActivity.SHOW_TYPE_GROUP_INFO, 0, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        ChatAtActivity activity = Robolectric.buildActivity(ChatAtActivity.class, started).setup().get();
        Shell.settle();

        RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
        // the members are read from the database by an AsyncTask, on a background thread
        for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 3; i++) {
            Shell.settle();
        }
        assertEquals(3, list.getAdapter().getItemCount());

        activity.presenter.filterMembers("Wang");
        Shell.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Wang Fang", ((TextView) row.itemView.findViewById(MessageViewIds.user_name)).getText().toString().trim());
    }

    @Test
    public void theOwnerRemovesAMemberButNotHimself() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addGroup(3003, 20001, "Accounting class", 20002, 20003);
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);
            // the member's row and chat the API stand-in keeps for his next sign-in
            api.ApiServer.store().insert("teamGroupMembers", com.google.gson.JsonParser.parseString(
                    "{groupId: '3003', imUserId: '20002'}").getAsJsonObject());
            api.ApiServer.store().insert("imSessions", com.google.gson.JsonParser.parseString(
                    "{imUserId: '20002', list: 'group_session_list', object_id: 3003}").getAsJsonObject());
            GroupMemberEntity wang = member(3003, 20002, 3, "Wang Fang");
            IMDBHelper.saveMembers(context, Arrays.asList(member(3003, 20001, 1, "Student One"), wang, member(3003, 20003, 3, "Zhao Lei")));
            // as a team group's detail opens it for its manager
            ChatAtActivity.start(Robolectric.setupActivity(android.app.Activity.class), -1, 3003, true, ChatAtActivity.SHOW_TYPE_GROUP_INFO,
                    GroupPageType.TEAM_GROUP.getType(), true);
            ChatAtActivity activity = Robolectric.buildActivity(ChatAtActivity.class,
                    shadowOf(context).getNextStartedActivity()).setup().get();
            Shell.settle();
            RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
            // the members are read from the database by an AsyncTask, on a background thread
            for (int i = 0; i < 10 && list.getAdapter().getItemCount() < 3; i++) {
                Shell.settle();
            }
            assertEquals(3, list.getAdapter().getItemCount());

            // the team toolbar's delete button shows each row's remove button
            TextView delete = activity.getSupportActionBar().getCustomView().findViewById(MessageViewIds.headerRightBtnTv);
            delete.performClick();
            assertEquals("完成", delete.getText().toString());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // the owner's own row (the first) is not removed: the server refuses it
            list.getChildAt(0).findViewById(MessageViewIds.delete_member_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.base_right_btn).performClick();
            Shell.settle();
            Shell.settle();
            assertEquals(3, list.getAdapter().getItemCount());
            View wangRow = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (((TextView) list.getChildAt(i).findViewById(MessageViewIds.user_name)).getText().toString().contains("Wang Fang")) {
                    wangRow = list.getChildAt(i);
                }
            }
            wangRow.findViewById(MessageViewIds.delete_member_btn).performClick();
            ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.base_right_btn).performClick();
            // the removal goes over the IM link and its reply comes back on the link's own thread
            for (int i = 0; i < 10 && (server.getGroup(3003).members.containsKey(20002)
                    || IMDBHelper.getSingleMemberFromDB(context, 3003, 20002) != null || list.getAdapter().getItemCount() != 2); i++) {
                Shell.settle();
            }
            assertFalse(server.getGroup(3003).members.containsKey(20002));
            assertNull(IMDBHelper.getSingleMemberFromDB(context, 3003, 20002));
            assertEquals(2, list.getAdapter().getItemCount());
            // kept for his next sign-in: neither the group's members nor his sessions hold him now
            for (String table : new String[]{"teamGroupMembers", "imSessions"}) {
                for (com.google.gson.JsonElement row : api.ApiServer.store().table(table)) {
                    String id = row.getAsJsonObject().has("groupId") ? "groupId" : "object_id";
                    assertFalse(table, row.getAsJsonObject().get("imUserId").getAsString().equals("20002")
                            && row.getAsJsonObject().has(id) && row.getAsJsonObject().get(id).getAsString().equals("3003"));
                }
            }
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }
}
