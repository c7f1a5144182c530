/*
 * Signs in, opens the homework screen for group 3001 through the app's router, and builds the
 * activity from the intent the router started. It lets pending work settle, then measures and lays
 * out the list at a fixed 1080 by 1920 so its rows are bound. It reads the rows in adapter order
 * to check each paper's name and status text.
 */
package com.app.message.ui.groupHomework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.core.RouteNavigator;
import com.app.ucapp.Shell;
import com.app.message.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A group's homework papers from the server, newest first, the ones the student did marked done. */
@RunWith(RobolectricTestRunner.class)
public class GroupHomeworkActivityTest {

    /**
     * Reads one TextView of the row bound at a position; the view holder is null until the list
     * has been laid out, so callers lay it out first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheGroupsHomeworkWithWhatWasDone() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openGroupHomework(3001);
        // The router's start is only recorded on the application's shadow, and building the
        // activity from that intent hands it the group id the router put in.
        Intent started = shadowOf(app).getNextStartedActivity();
        GroupHomeworkActivity activity = Robolectric.buildActivity(GroupHomeworkActivity.class, started).setup().get();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) activity.findViewById(R.id.activity_group_homework_recycler)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Chapter 3 quiz", text(list, 0, R.id.item_group_homework_name));
        assertEquals("未完成", text(list, 0, R.id.item_group_homework_status));
        assertEquals("Chapter 2 quiz", text(list, 1, R.id.item_group_homework_name));
        assertEquals("已完成", text(list, 1, R.id.item_group_homework_status));
        assertEquals("Chapter 1 quiz", text(list, 2, R.id.item_group_homework_name));
    }
}
