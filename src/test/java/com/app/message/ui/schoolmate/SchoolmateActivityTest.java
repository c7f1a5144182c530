/*
 * Opens the schoolmate screen the way a notice link does, through PushNavigator with a route-style
 * url, then builds the activity from the intent that call queued. After settle lets the list
 * request return, the rows are read by asking the adapter for views directly. Picking the third
 * location cell and confirming sends a narrowed request, whose answer replaces the list's two rows
 * with one.
 */
package com.app.message.ui.schoolmate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.push.PushNavigator;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Schoolmates, opened by a notice's link: the server's schoolmates listed, a location picked in the filter narrows them. */
@RunWith(RobolectricTestRunner.class)
public class SchoolmateActivityTest {

    @Test
    public void listsTheSchoolmatesAndNarrowsThemByLocation() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        PushNavigator.navigateByUrl(app, "push;/message/SchoolmateActivity", 10001);
        // Runs work PushNavigator posted to the main looper, so the started intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        SchoolmateActivity activity = Robolectric.buildActivity(SchoolmateActivity.class, started).setup().get();
        Shell.settle();

        // The pull-to-refresh wrapper holds the real ListView, and the adapter sits on that inner
        // view.
        ListView list = ((PullToRefreshListView) activity.findViewById(MessageViewIds.schoolmate_list_view)).getRefreshableView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Student Two", ((TextView) list.getAdapter().getView(0, null, list).findViewById(MessageViewIds.user_name)).getText().toString());

        GridView locations = activity.findViewById(MessageViewIds.m_loc_gv);
        // getView builds a fresh cell for position 2 and clicks the view itself, so only a
        // listener the adapter set on that cell reacts, not the GridView's item click.
        locations.getAdapter().getView(2, null, locations).performClick();
        // Confirm applies the picked location; settle waits for the filtered answer before the
        // list is read again.
        activity.findViewById(MessageViewIds.ensure_btn).performClick();
        Shell.settle();

        // The same ListView's adapter now reports the narrowed result.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Student Three", ((TextView) list.getAdapter().getView(0, null, list).findViewById(MessageViewIds.user_name)).getText().toString());
    }
}
