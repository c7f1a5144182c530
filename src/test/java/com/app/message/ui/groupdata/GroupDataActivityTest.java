/*
 * Signs in and builds the group data screen from the intent its own factory makes for group 3001.
 * It settles pending work, then lays the list out so rows exist. It checks the row count and the
 * first two rows' texts, then checks that tapping the first row's container starts the rank
 * screen.
 */
package com.app.message.ui.groupdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.message.MessageViewIds;
import com.app.message.ui.grouprank.GroupRankActivity;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A group's data messages from the server, newest first; a row opens its rank. */
@RunWith(RobolectricTestRunner.class)
public class GroupDataActivityTest {

    @Test
    public void listsTheGroupsDataAndOpensARank() throws Exception {
        Shell.signIn("13800000001");
        // A bare activity serves only as the context the intent factory needs.
        Activity detail = Robolectric.setupActivity(Activity.class);
        // as the group's detail screen opens it
        GroupDataActivity data = Robolectric.buildActivity(GroupDataActivity.class,
                GroupDataActivity.newIntent(detail, 3001, 1)).setup().get();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) data.findViewById(MessageViewIds.group_data)).getRefreshableView();
        // measure(0, 0) passes unspecified specs; the layout call that follows sets the 1080 by
        // 1920 bounds that make the rows be created and bound.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the group's two messages, then the footer
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Attendance this week", ((TextView) first.findViewById(MessageViewIds.group_data_rank_name)).getText().toString());
        assertEquals("Ms Li", ((TextView) first.findViewById(MessageViewIds.group_data_teacher_name)).getText().toString());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Exercises done", ((TextView) second.findViewById(MessageViewIds.group_data_rank_name)).getText().toString());

        first.findViewById(MessageViewIds.group_data_llyt).performClick();
        // The start is read from the data screen's own shadow, where the click's launch is
        // recorded.
        Intent rank = shadowOf(data).getNextStartedActivity();
        assertEquals(GroupRankActivity.class.getName(), rank.getComponent().getClassName());
    }
}
