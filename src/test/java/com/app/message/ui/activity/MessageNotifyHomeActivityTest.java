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

/** The notification centre: the system tab lists the user's system notices from the server. */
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
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // two system notices, then the list's footer
        assertEquals(3, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(1));
        list.getAdapter().bindViewHolder(row, 1);
        assertEquals("The exam timetable is out", ((TextView) row.itemView.findViewById(MessageViewIds.notify_title)).getText().toString());
    }
}
