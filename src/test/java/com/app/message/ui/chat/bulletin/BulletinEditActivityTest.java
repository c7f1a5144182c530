/*
 * Runs a group notice through from writing to display against a local IM server. Account 20001 and
 * group 3003 are registered there, and that account is logged in to IM. The notice list, opened as
 * a manager, launches the editor. The typed text is submitted and confirmed, and the test polls
 * until the server holds it as the group's announcement. A freshly opened notice list must then
 * show the same text in its first item. The IM login is undone in finally, whatever the outcome.
 */
package com.app.message.ui.chat.bulletin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.core.greendao.imentity.GroupEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.groupnotice.GroupNoticeActivity;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;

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
 * A group's notice written by its manager: from the group's notices, the create button opens the
 * editor; the typed notice, confirmed, is stored by the IM server as the group's announcement and
 * leads the notice list.
 */
@RunWith(RobolectricTestRunner.class)
public class BulletinEditActivityTest {

    @Test
    public void aPublishedNoticeIsStoredAsTheGroupsAnnouncement() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        ImServer server = new ImServer(0);
        try {
            server.addAccount(20001);
            server.addGroup(3003, 20001, "Accounting class", 20001, 20002);
            // Logging in to IM must come after the server has the account and group, and before
            // any screen sends requests.
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logIn(20001);

            GroupEntity group = new GroupEntity();
            group.setGroupId(3003);
            group.setGroupName("Accounting class");
            // The creator id matches the IM account logged in above.
            group.setCreatorImId(20001);
            GroupNoticeActivity notices = Robolectric.buildActivity(GroupNoticeActivity.class,
                    GroupNoticeActivity.newIntent(context, 3003, true, group, null)).setup().get();
            Shell.settle();
            notices.findViewById(MessageViewIds.create_bulletin_btn).performClick();
            // The editor's intent is read from the notices activity's shadow, because that
            // activity is the one that started it.
            BulletinEditActivity editor = Robolectric.buildActivity(BulletinEditActivity.class,
                    shadowOf(notices).getNextStartedActivity()).setup().get();

            ((EditText) editor.findViewById(MessageViewIds.m_edit_bulletin)).setText("周六九点模拟考试");
            editor.findViewById(MessageViewIds.toolbar_right_tv).performClick();
            Shell.settle();
            // Publishing needs this confirmation, so without the click nothing reaches the server.
            ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
            // The reply comes back over the IM link on another thread, so settling is retried up
            // to 10 times. If the announcement is still null after that, the assertion below
            // fails.
            for (int i = 0; i < 10 && server.getGroup(3003).announcement == null; i++) {
                Shell.settle();
            }
            assertEquals("周六九点模拟考试", server.getGroup(3003).announcement);

            // the published notice leads the group's notice list
            GroupNoticeActivity list = Robolectric.buildActivity(GroupNoticeActivity.class,
                    GroupNoticeActivity.newIntent(context, 3003, true, group, null)).setup().get();
            Shell.settle();
            // findViewById returns the first matching view in the hierarchy, which is the list's
            // first notice.
            android.widget.TextView first = list.findViewById(MessageViewIds.tv_content_item_group_notice);
            assertEquals("周六九点模拟考试", first.getText().toString());
        } finally {
            // Runs even when an assertion fails, so the IM login and server are not left to later
            // tests.
            com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
        }
    }
}
