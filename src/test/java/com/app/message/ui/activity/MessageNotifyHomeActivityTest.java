/*
 * Both tests sign in, open the notice page through RouteNavigator, build the started activity,
 * settle for the server reply and lay out the inner RecyclerView at 1080 by 1920. The first test
 * runs without the auth flag and checks the system tab: two notices plus a footer, with position 1
 * bound by hand. The second sets the auth flag before opening, expects the class tab first, and
 * binds position 0 to check the message text and its course source.
 */
package com.app.message.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The notification centre: the system tab lists the user's system notices from the server; a
 * student with a course package also gets the class tab, first, with the class messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageNotifyHomeActivityTest {

    @Test
    public void systemTabListsTheUsersSystemNotices() throws Exception {
        Shell.signIn("13800000001");
        RouteNavigator.openNoticePage();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MessageNotifyHomeActivity> controller =
                Robolectric.buildActivity(MessageNotifyHomeActivity.class, started).setup();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) controller.get().findViewById(MessageViewIds.msg_recycler_view)).getRefreshableView();
        // A measure spec of 0 is UNSPECIFIED. The layout that follows gives the list real bounds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // two system notices, then the list's footer
        assertEquals(3, list.getAdapter().getItemCount());
        // Creates and binds a holder by hand for position 1, the second notice, using the view
        // type the adapter reports. Layout alone is not relied on to make that row.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("The exam timetable is out", ((TextView) row.itemView.findViewById(MessageViewIds.notify_title)).getText().toString());
    }

    @Test
    public void classTabListsTheStudentsClassMessages() throws Exception {
        Shell.signIn("13800000001");
        // as the home screen marks a student who holds a course package
        com.app.core.utils.AccountUtils.setAuthFlag(RuntimeEnvironment.getApplication(), true);
        RouteNavigator.openNoticePage();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<MessageNotifyHomeActivity> controller =
                Robolectric.buildActivity(MessageNotifyHomeActivity.class, started).setup();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) controller.get().findViewById(MessageViewIds.msg_recycler_view)).getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // two class messages, then the list's footer
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 0 is the first class message, ahead of the second one and the footer.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Class meeting on Thursday at 19:00 in the live room",
                ((TextView) row.itemView.findViewById(MessageViewIds.m_notice_content_tv)).getText().toString());
        assertEquals("Accounting Foundations", ((TextView) row.itemView.findViewById(MessageViewIds.message_source)).getText().toString());
    }
}
