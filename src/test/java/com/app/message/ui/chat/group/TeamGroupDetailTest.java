/*
 * Drives the group detail screen against a local IM server and the fake API store, which each test
 * seeds with its own group. Every test signs in with a peer first and logs out afterwards. open()
 * starts the detail screen from a plain host activity and settles pending work. A join is checked
 * on both sides: in the API's teamGroupMembers or imSessions table, and in the IM server's member
 * map. The share test walks from the detail screen to the address book to the send dialog, then
 * inspects the one IM message sent. started() drains the application's started-intent queue to
 * find a given screen.
 */
package com.app.message.ui.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.imentity.GroupEntity;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.message.ui.addrbook.AddrBookActivity;
import com.app.message.ui.chat.sungroup.GroupChatActivityrv;
import com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest;
import com.app.ucapp.Shell;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import api.ApiServer;
import im.ImServer;

/**
 * A team (learning) group's detail, opened as its share card in a chat opens it: a non-member sees
 * its members and joins it; a member shares it to a chat, a muted chat refusing the share.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamGroupDetailTest {

    /**
     * The application context that IMDBHelper reads the local session and member store through.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Replaced partway through aJoinedGroupsChatIsKeptForTheNextSignIn by a fresh local server, so
     * logOut stops whichever instance is current at the end.
     */
    private ImServer server;

    @Before
    public void logIn() throws Exception {
        Shell.routeFromThisApplication();
        // Keeps the returned server so tests can seed groups on it and logOut can stop it.
        server = SingleChatActivityrvTest.logInWithPeer();
    }

    @After
    public void logOut() throws Exception {
        SingleChatActivityrvTest.logOut(server);
    }

    /**
     * Starts the detail screen through start(), with the other arguments fixed at -1, null and
     * false, then builds the activity from the intent the host queued. Building it this way means
     * the screen parses exactly the extras that start() put.
     */
    private GroupDetailActivity open(int groupId) throws Exception {
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        GroupDetailActivity.start(chat, groupId, -1, null, false);
        GroupDetailActivity activity = Robolectric.buildActivity(GroupDetailActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        // Lets the group info request and its callbacks finish, so the member grid and buttons
        // reflect the server's answer before any assertion.
        Shell.settle();
        return activity;
    }

    /**
     * Pops intents off the application's started-activity queue until one targets the given class,
     * and returns null when the queue runs dry. Intents for other screens are consumed on the way,
     * so each expected start should be looked up only once.
     */
    private static Intent started(Application app, Class<?> screen) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void aNonMemberSeesTheMembersAndJoins() throws Exception {
        // Seeds group 4701 with 20002 listed after the name and without the signed-in user 20001,
        // so the detail screen treats the viewer as a non-member and offers the join button.
        server.addGroup(4701, 20009, "Tax Law study group", 20002);
        GroupDetailActivity activity = open(4701);

        // the owner apart, a member without a group nickname is shown by the user's own
        GridView grid = activity.findViewById(MessageViewIds.m_grid_view);
        // Requests cell 0 straight from the adapter with no recycled view, so that cell is freshly
        // bound.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Student Two", ((TextView) cell.findViewById(MessageViewIds.member_name)).getText().toString());
        // the invite cell after him, drawn in that cell reused, keeps no member's name
        grid.getAdapter().getView(1, cell, grid);
        assertEquals("", ((TextView) cell.findViewById(MessageViewIds.member_name)).getText().toString());
        View join = activity.findViewById(MessageViewIds.add_group_btn);
        assertTrue(join.isShown());
        assertFalse(activity.findViewById(MessageViewIds.share_group_btn).isShown());

        join.performClick();
        // Polls for at most 20 settle rounds until the joined group's session appears in the local
        // store. The join passes through both the API and the IM link, so a single settle is not
        // enough.
        for (int i = 0; i < 20 && IMDBHelper.getSessionFromDB(context, 4701) == null; i++) {
            Shell.settle();
        }
        // Advances the main looper by half a second so that delayed work scheduled after the join
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // Scans every teamGroupMembers row. The flag is set only by a row that matches both group
        // 4701 and user 20001.
        boolean stored = false;
        for (com.google.gson.JsonElement row : ApiServer.store().table("teamGroupMembers")) {
            stored |= row.getAsJsonObject().get("groupId").getAsString().equals("4701")
                    && row.getAsJsonObject().get("imUserId").getAsString().equals("20001");
        }
        assertTrue(stored);
        // The IM server must also list the new member; a stored API row on its own does not pass
        // this test.
        assertTrue(server.getGroup(4701).members.containsKey(20001));
        // the joined group's chat opens
        Intent chat = started(context, GroupChatActivityrv.class);
        // Null would mean no GroupChatActivityrv intent was queued after the one open() took.
        assertTrue(chat != null);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aJoinedGroupsChatIsKeptForTheNextSignIn() throws Exception {
        // Seeds group 4103 without the signed-in user. The join below is awaited on the IM
        // server's member map rather than on the local store.
        server.addGroup(4103, 20002, "Accounting basics");
        open(4103).findViewById(MessageViewIds.add_group_btn).performClick();
        for (int i = 0; i < 20 && !server.getGroup(4103).members.containsKey(20001); i++) {
            Shell.settle();
        }

        // the sessions a sign-in is given (preLoginInfo) hold the joined group's chat, named
        boolean kept = false;
        // One row must pass all four checks to set the flag. It must name user 20001, carry
        // object_id 4103 and the group's name, and parse through the app's session parser to a
        // member whose IM id is 20001.
        for (com.google.gson.JsonElement row : ApiServer.store().table("imSessions")) {
            com.google.gson.JsonObject session = row.getAsJsonObject();
            kept |= session.get("imUserId").getAsString().equals("20001") && session.has("object_id")
                    && session.get("object_id").getAsString().equals("4103")
                    && session.get("group_name").getAsString().equals("Accounting basics")
                    // the member the app takes from the row (its last message's sender) is he, not a blank one
                    && com.app.message.im.common.ParseUtils.parseMemberInfoFromSession(new org.json.JSONObject(session.toString())).getUserImId() == 20001;
        }
        assertTrue(kept);

        // signed in again, the chat shows that row's last message (his joining) as a text, no unsupported one
        SingleChatActivityrvTest.logOut(server);
        // logOut stopped the previous server, so a new local one is started before 20001 signs in
        // again. That sign-in is expected to rebuild the local session for 4103 from the stored
        // session row checked above.
        server = ImServer.startLocal();
        SingleChatActivityrvTest.logIn(20001);
        for (int i = 0; i < 20 && IMDBHelper.getSessionFromDB(context, 4103) == null; i++) {
            Shell.settle();
        }
        // Opens the session through the app's router, so the chat starts with the intent a session
        // tap produces; started() then fetches that intent.
        com.app.core.RouteNavigator.openChatSession(IMDBHelper.getSessionFromDB(context, 4103));
        // Besides setup, this also delivers window focus to the chat activity before its list is
        // read.
        GroupChatActivityrv chat = Robolectric.buildActivity(GroupChatActivityrv.class, started(context, GroupChatActivityrv.class))
                .setup().windowFocusChanged(true).get();
        Shell.settle();
        StringBuilder shown = new StringBuilder();
        RecyclerView list = ((com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) chat.findViewById(MessageViewIds.chat_listView)).getRefreshableView();
        // Collects the text of each child row currently in the list, each followed by '|'. Rows
        // without a tv_content view add an empty entry.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(MessageViewIds.tv_content);
            shown.append(text == null ? "" : text.getText()).append('|');
        }
        // The trailing '|' in the expected text requires one row's text to end exactly there, not
        // merely contain the notice.
        assertTrue(shown.toString(), shown.toString().contains("你已加入群聊|"));
        assertFalse(shown.toString(), shown.toString().contains("此版本不支持"));
        // the member the row names is still kept
        assertEquals("Student One", IMDBHelper.getSingleMemberFromDB(context, 4103, 20001).getNickName());
    }

    @Test
    public void aFullLearningGroupRefusesTheJoin() throws Exception {
        // Tax Law night owls, listed as 20 of 20
        server.addGroup(4102, 20003, "Tax Law night owls", 20002);
        GroupDetailActivity activity = open(4102);

        activity.findViewById(MessageViewIds.add_group_btn).performClick();
        // Polls for at most 20 settle rounds until the exact refusal toast is the latest one, then
        // asserts on it.
        for (int i = 0; i < 20 && !"该学习小组人数已满".equals(Shell.lastToast()); i++) {
            Shell.settle();
        }

        assertEquals("该学习小组人数已满", Shell.lastToast());
        // Each teamGroupMembers row is checked on its own, so any single row pairing 4102 with
        // 20001 fails the test.
        for (com.google.gson.JsonElement row : ApiServer.store().table("teamGroupMembers")) {
            assertFalse(row.getAsJsonObject().get("groupId").getAsString().equals("4102")
                    && row.getAsJsonObject().get("imUserId").getAsString().equals("20001"));
        }
        // The refusal must also leave the IM server's member map without 20001.
        assertFalse(server.getGroup(4102).members.containsKey(20001));
    }

    /**
     * Returns the adapter position of the row whose user_name text equals the given name, or
     * throws an AssertionError naming that row. It reads view holders for every position, so the
     * list must have been measured and laid out first.
     */
    private static int row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = list.findViewHolderForAdapterPosition(i).itemView.findViewById(MessageViewIds.user_name);
            if (text != null && name.equals(text.getText().toString())) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aMemberSharesTheGroupToAChat() throws Exception {
        server.addGroup(3003, 20009, "Tax class", 20001, 20002);
        // Saves both chats locally as groups with status 1 and an empty header image, so the
        // address book has them to list as share targets.
        for (Object[] g : new Object[][]{{3003L, "Tax class"}, {3004L, "Muted class"}}) {
            GroupEntity group = new GroupEntity();
            group.setGroupId((Long) g[0]);
            group.setGroupName((String) g[1]);
            group.setGroupStatus(1);
            group.setHeaderImage("");
            IMDBHelper.saveGroupInfo(context, group);
        }
        // Opens group 4702, which is the group being shared; it is separate from chat 3003, the
        // one it is shared into.
        GroupDetailActivity detail = open(4702);
        View share = detail.findViewById(MessageViewIds.share_group_btn);
        assertTrue(share.isShown());
        share.performClick();
        AddrBookActivity book = Robolectric.buildActivity(AddrBookActivity.class, started(context, AddrBookActivity.class)).setup().get();
        Shell.settle();
        RecyclerView list = book.findViewById(MessageViewIds.m_recyclerView);
        // Measures and lays out the list at 1080 by 1920 so that view holders exist for row() to
        // find. Without this, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // the server holds the muted chat's state: the share is refused
        list.findViewHolderForAdapterPosition(row(list, "Muted class")).itemView.findViewById(MessageViewIds.item_addr_rl).performClick();
        Shell.settle();
        assertEquals("你已被禁言，暂时无法分享", Shell.lastToast());

        list.findViewHolderForAdapterPosition(row(list, "Tax class")).itemView.findViewById(MessageViewIds.item_addr_rl).performClick();
        Shell.settle();
        // Confirms the share in the send dialog that the tap on the Tax class row opened.
        ShadowDialog.getLatestDialog().findViewById(MessageViewIds.btn_share_send).performClick();
        // Waits for at most 10 settle rounds until the IM server has recorded a message.
        for (int i = 0; i < 10 && server.getMessages().isEmpty(); i++) {
            Shell.settle();
        }
        assertEquals(1, server.getMessages().size());
        // The sent message is a map from field numbers to values. Key 2 is asserted to hold the
        // target chat 3003, key 5 the type value and key 6 the card as UTF-8 JSON bytes.
        Map<Integer, Object> sent = server.getMessages().get(0);
        assertEquals(3003, sent.get(2));
        // a team group's card in a group chat
        assertEquals(112, sent.get(5));
        // The card's params field is itself a JSON string, so it is parsed a second time to read
        // groupId 4702.
        JSONObject card = new JSONObject(((com.google.protobuf.ByteString) sent.get(6)).toStringUtf8());
        assertEquals(4702, new JSONObject(card.getString("params")).getInt("groupId"));
    }
}
