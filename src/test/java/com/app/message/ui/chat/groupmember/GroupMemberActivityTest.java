/*
 * Seeds group 3001's members, plus one user profile, into the local database, opens the member
 * screen, and inspects the grid its adapter builds. The first test opens the screen by route and
 * checks owner-first ordering, the nick-name fallback and the count in the title. The second opens
 * it with a plain intent and calls the activity's quit listener from a separate thread. It then
 * checks that the grid shrinks by one and that the thread threw nothing.
 */
package com.app.message.ui.chat.groupmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.ucapp.Shell;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group's members from the local store: its owner (role 1) before the others; a name falls back to the user's nick name. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberActivityTest {

    /**
     * Builds a member of group 3001. Role 1 marks the owner in these tests, and a null group
     * nickname makes the shown name fall back to the user's profile.
     */
    private static GroupMemberEntity member(int imId, int role, String groupNickName) {
        GroupMemberEntity member = new GroupMemberEntity();
        member.setGroupId(3001);
        member.setUserImId(imId);
        member.setGroupRole(role);
        member.setUserGroupNickName(groupNickName);
        return member;
    }

    @Test
    public void listsTheGroupsMembersOwnerFirst() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // Saved with the other member before the owner. The owner showing at position 0 therefore
        // shows the screen orders members itself rather than keeping the saved order.
        IMDBHelper.saveMembers(app, Arrays.asList(member(20002, 3, null), member(20009, 1, "Ms Li")));
        // Supplies the nick name for IM id 20002, which has no group nickname.
        UserInfoEntity student = new UserInfoEntity(10002, "", 20002, "", "Student Two", 0, "", "", 0);
        IMDBHelper.saveUserInfo(app, student);

        Shell.routeFromThisApplication();
        // Navigates by route path with groupId as an int extra; the resulting intent is then taken
        // from the application's queue.
        ARouter.getInstance().build("/message/GroupMemberActivity").withInt("groupId", 3001).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        GroupMemberActivity activity = Robolectric.buildActivity(GroupMemberActivity.class, started).setup().get();
        Shell.settle();

        GridView grid = activity.findViewById(MessageViewIds.m_grid_view);
        assertEquals(2, grid.getAdapter().getCount());
        View teacher = grid.getAdapter().getView(0, null, grid);
        assertEquals("Ms Li", ((TextView) teacher.findViewById(MessageViewIds.member_name)).getText().toString());
        View second = grid.getAdapter().getView(1, null, grid);
        assertEquals("Student Two", ((TextView) second.findViewById(MessageViewIds.member_name)).getText().toString());
        // The title carries the member count, 2 in this case.
        assertEquals("群成员（2)", ((TextView) activity.findViewById(MessageViewIds.actionbarTitle)).getText().toString());
    }

    @Test
    public void aMemberWhoQuitsLeavesTheList() throws Exception {
        Shell.signIn("13800000001");
        IMDBHelper.saveMembers(RuntimeEnvironment.getApplication(), Arrays.asList(member(20002, 3, "Two"), member(20009, 1, "Ms Li")));
        GroupMemberActivity activity = Robolectric.buildActivity(GroupMemberActivity.class,
                new Intent().putExtra("groupId", 3001)).setup().get();
        Shell.settle();
        // the IM link's thread tells the listeners, as the quit processor does
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Calls the listener off the main thread. Any exception it throws is captured by the
        // handler below and fails the assertNull check.
        Thread link = new Thread(() -> activity.memberQuitListener.onMemberQuit(new ArrayList<>(Arrays.asList(member(20002, 3, "Two")))));
        link.setUncaughtExceptionHandler((t, e) -> failure.set(e));
        link.start();
        // join waits for the listener to return, so the settle that follows runs after it.
        link.join();
        Shell.settle();
        assertNull(failure.get());
        // Removing member 20002 leaves only the owner, so the count drops from 2 to 1.
        assertEquals(1, ((GridView) activity.findViewById(MessageViewIds.m_grid_view)).getAdapter().getCount());
    }
}
