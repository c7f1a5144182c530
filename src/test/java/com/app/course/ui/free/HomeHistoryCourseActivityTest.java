/*
 * Robolectric test of the free-lesson history screen. It starts ApiServer, logs in user 10002 and
 * opens HomeHistoryCourseActivity with a plain intent. It waits for two past lessons, turns the
 * ViewPager to its second page and waits for two most-popular lessons. Last, it clicks the first
 * past lesson and checks the intent that starts NewVideoOnliveActivity. Loading is asynchronous,
 * so each list check goes through await, which drains the main looper between polls.
 */
package com.app.course.ui.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** All past free lessons (newest first) and the most joined ones, a past lesson replayed. */
@RunWith(RobolectricTestRunner.class)
public class HomeHistoryCourseActivityTest {

    /**
     * Polls up to 2000 times, sleeping 10 ms and then running pending main-looper tasks each
     * round, so posted callbacks get delivered; after about 20 seconds it returns without failing
     * and leaves the next assertion to report it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds row 0 straight from the adapter with a null convertView, so the name comes from the
     * adapter's data even if the ListView has not laid out any rows.
     */
    private static String firstLesson(ListView list) {
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(ViewIds.item_history_course_name)).getText().toString();
    }

    @Test
    public void listsPastAndHotLessonsAndReplaysOne() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10002");
        AccountUtils.setHasLogin(app, true);
        // as the history card's "view all" opens it
        HomeHistoryCourseActivity activity = Robolectric.buildActivity(HomeHistoryCourseActivity.class,
                new Intent(app, HomeHistoryCourseActivity.class)).setup().get();
        // The adapter and item clicks belong to the inner ListView that PullToRefreshListView
        // returns here.
        ListView history = ((PullToRefreshListView) activity.findViewById(ViewIds.history_course_list)).getRefreshableView();
        await(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        assertEquals("Lesson 0", firstLesson(history));

        // The resource button is expected to move the pager to index 1, the page with the
        // most-popular list.
        activity.findViewById(ViewIds.course_history_btn_resource).performClick();
        assertEquals(1, ((ViewPager) activity.findViewById(ViewIds.course_history_viewPager)).getCurrentItem());
        ListView hot = ((PullToRefreshListView) activity.findViewById(ViewIds.most_popular_course_list)).getRefreshableView();
        await(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 2);
        assertEquals("Lesson -1", firstLesson(hot));

        // Position 0 is the row checked above as "Lesson 0".
        history.performItemClick(history.getChildAt(0), 0, 0);
        // Pops the oldest intent the application recorded as started.
        Intent player = shadowOf(app).getNextStartedActivity();
        assertEquals(NewVideoOnliveActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("play-690", player.getStringExtra("courseOnShowId"));
    }
}
