package com.app.message.ui.addrbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.BbsNavigator;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The contacts to share with: the user's groups from the local store and the users followed from the server; picking one asks to send. */
@RunWith(RobolectricTestRunner.class)
public class AddrBookActivityTest {

    @org.junit.Before
    public void routeFromThisTestsApplication() throws Exception {
        Shell.routeFromThisApplication();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsGroupsAndFollowedUsersAndPicksOne() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // only this group stored: the app's database outlives a test, and the other test of this class stores the user's
        com.app.core.greendao.dao.DaoUtil.getDaoSession(app).getGroupEntityDao().deleteAll();
        GroupEntity group = new GroupEntity();
        group.setGroupId(3001);
        group.setGroupStatus(1);
        group.setGroupName("Accounting Class 1");
        group.setHeaderImage("");
        IMDBHelper.saveGroupInfo(app, group);

        // as a post is shared to a chat
        BbsNavigator.shareTextToContacts("A post", "Worth reading");
        Intent started = shadowOf(app).getNextStartedActivity();
        AddrBookActivity activity = Robolectric.buildActivity(AddrBookActivity.class, started).setup().get();
        Shell.settle();

        RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // groups: header, the group, footer; followed users: header, two users, footer
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("群", text(list, 0, MessageViewIds.addr_header_tv));
        assertEquals("Accounting Class 1", text(list, 1, MessageViewIds.user_name));
        assertEquals("我的关注", text(list, 3, MessageViewIds.addr_header_tv));
        assertEquals("Student Two", text(list, 4, MessageViewIds.user_name));
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(4).itemView.findViewById(MessageViewIds.icon_vip).getVisibility());
        assertEquals("Student Three", text(list, 5, MessageViewIds.user_name));
        // the followed users' footer opens all the users followed
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(InterestedUserListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        list.findViewHolderForAdapterPosition(5).itemView.findViewById(MessageViewIds.item_addr_rl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Student Three", ((TextView) dialog.findViewById(MessageViewIds.name_share_target)).getText().toString());

        // folding the followed users leaves their header and footer
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(MessageViewIds.addr_header_tv).performClick();
        assertEquals(5, list.getAdapter().getItemCount());
    }

    /** A group with no picture of its own, picked to share with: the server checks it, then sending is asked. */
    @Test
    public void aGroupWithoutAPictureIsPicked() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        com.app.core.greendao.dao.DaoUtil.getDaoSession(app).getGroupEntityDao().deleteAll();
        GroupEntity group = new GroupEntity();
        group.setGroupId(3001);
        group.setGroupStatus(1);
        group.setGroupName("Accounting Class 1");
        IMDBHelper.saveGroupInfo(app, group);

        BbsNavigator.shareTextToContacts("A post", "Worth reading");
        AddrBookActivity activity = Robolectric.buildActivity(AddrBookActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Shell.settle();
        RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(MessageViewIds.item_addr_rl).performClick();
        Shell.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Accounting Class 1", ((TextView) dialog.findViewById(MessageViewIds.name_share_target)).getText().toString());
    }

    /**
     * The groups the server lists for the user at the IM login (myGroups) are listed; a post shared to
     * a followed user: confirmed, its card goes over the IM server to that user as a share card.
     */
    @Test
    public void aSharedPostIsSentToTheChosenUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.app.ucapp.GroupEntityDao groups = com.app.core.greendao.dao.DaoUtil.getDaoSession(app).getGroupEntityDao();
        groups.deleteAll();
        im.ImServer server = com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logInWithPeer();
        try {
            for (int i = 0; i < 10 && groups.count() < 4; i++) {
                Shell.settle();
            }
            BbsNavigator.shareTextToContacts("A post", "Worth reading");
            AddrBookActivity activity = Robolectric.buildActivity(AddrBookActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            Shell.settle();
            RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // the groups' header, the user's class, course and muted groups and team group, footer; then the followed users' header and Student Two
            assertEquals("Accounting class", text(list, 1, MessageViewIds.user_name));
            assertEquals("Audit study group", text(list, 4, MessageViewIds.user_name));
            list.findViewHolderForAdapterPosition(7).itemView.findViewById(MessageViewIds.item_addr_rl).performClick();
            ShadowDialog.getLatestDialog().findViewById(MessageViewIds.btn_share_send).performClick();
            for (int i = 0; i < 10 && server.getMessages().isEmpty(); i++) {
                Shell.settle();
            }
            assertEquals(1, server.getMessages().size());
            java.util.Map<Integer, Object> sent = server.getMessages().get(0);
            assertEquals(20002, sent.get(2));
            org.json.JSONObject card = new org.json.JSONObject(((com.google.protobuf.ByteString) sent.get(6)).toStringUtf8());
            assertEquals("A post", card.getString("title"));
            // a share card: the IM type of content type 11 in a one-to-one chat
            assertEquals(6, sent.get(5));
            // the chat with that user shows the card (a text share, type 8, shows its content)
            com.app.core.greendao.imentity.SessionEntity session = new com.app.core.greendao.imentity.SessionEntity();
            session.setSessionId(20002);
            session.setSessionType(com.app.core.ConsultType.SINGLE.ordinal());
            com.app.core.RouteNavigator.openChatSession(session);
            com.app.message.ui.chat.sunsingle.SingleChatActivityrv chat = Robolectric.buildActivity(
                    com.app.message.ui.chat.sunsingle.SingleChatActivityrv.class, shadowOf(app).getNextStartedActivity()).setup().get();
            Shell.settle();
            RecyclerView rows = com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.list(chat);
            // the chat's history comes back over the IM link, on its own thread
            View row = null;
            for (int i = 0; i < 10 && row == null; i++) {
                Shell.settle();
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 1920);
                row = rows.getLayoutManager().findViewByPosition(rows.getAdapter().getItemCount() - 1);
            }
            assertEquals("Worth reading", ((TextView) row.findViewById(MessageViewIds.base_card_title)).getText().toString());
        } finally {
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }
}
