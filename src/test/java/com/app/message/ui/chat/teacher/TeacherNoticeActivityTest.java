/*
 * Checks the head teacher's notice list for class order 601. start is called from a plain
 * activity, and the intent it fires is captured and used to build the notice screen. Shell.settle
 * then lets the first page arrive from the test server. Finally the adapter's two rows are checked
 * for content and for the unread mark.
 */
package com.app.message.ui.chat.teacher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The head teacher's notices of a class order: the first page from the server, unread ones marked. */
@RunWith(RobolectricTestRunner.class)
public class TeacherNoticeActivityTest {

    @Test
    public void listsTheClassNoticesWithTheUnreadOnesMarked() throws Exception {
        Shell.signIn("13800000001");
        // opened from a consult screen, as its teacher-notice entry does
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start only fires an intent, which the calling activity's shadow records. That is why the
        // screen is built from getNextStartedActivity rather than constructed directly.
        TeacherNoticeActivity.start(from, 601);
        Intent started = shadowOf(from).getNextStartedActivity();
        TeacherNoticeActivity activity = Robolectric.buildActivity(TeacherNoticeActivity.class, started).setup().get();
        Shell.settle();

        ListView list = ((PullToRefreshListView) activity.findViewById(MessageViewIds.m_notice_list_view)).getRefreshableView();
        // The adapter is read from the activity's field and cast, so getCount and getView are
        // called on it directly.
        TeacherNoticeAdapter adapter = (TeacherNoticeAdapter) activity.adapter;
        assertEquals(2, adapter.getCount());
        View first = adapter.getView(0, null, list);
        assertEquals("The mock exam starts on Saturday", ((TextView) first.findViewById(MessageViewIds.m_notice_content_tv)).getText().toString());
        // The first notice is unread and the second read, so only the first row's unread mark is
        // visible.
        assertEquals(View.VISIBLE, first.findViewById(MessageViewIds.m_unread_iv).getVisibility());
        assertEquals(View.GONE, adapter.getView(1, null, list).findViewById(MessageViewIds.m_unread_iv).getVisibility());
    }
}
