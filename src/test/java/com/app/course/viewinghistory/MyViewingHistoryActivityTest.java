/*
 * Drives the watch history screen under Robolectric against the local API server, as student
 * 10001. The row helper forces a measure and a 1080 by 1920 layout of the history list so its rows
 * exist. That same layout makes the list ask for its next page, and both tests rely on when it
 * happens. One test lists, opens and deletes the watched lesson. The other stops the server before
 * the first layout so the next-page request fails, then restarts it and retries from the footer.
 */
package com.app.course.viewinghistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import java.util.function.BooleanSupplier;

import api.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Watch history from the study records: a lesson listed with how much of it was seen, opened in the player, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyViewingHistoryActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unlike the plain polling loop, this one fails on timeout, so a step that never happens
        // stops the test here.
        assertTrue(done.getAsBoolean());
    }

    private static View row(MyViewingHistoryActivity activity) {
        RecyclerView list = ((PostRecyclerView) activity.findViewById(R.id.historyRecyclerView)).getRefreshableView();
        // measure(0, 0) passes unspecified specs; the fixed layout box then lets the list create
        // and attach its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first child holding a video name view is taken as the lesson row; rows without
            // that view are passed over.
            if (list.getChildAt(i).findViewById(R.id.videoName) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void listsOpensAndDeletesAWatchedLesson() throws Exception {
        MyViewingHistoryActivity activity = Robolectric.buildActivity(MyViewingHistoryActivity.class).setup().get();
        waitFor(() -> row(activity) != null);
        View row = row(activity);
        assertEquals("Lesson 2: Journals", ((TextView) row.findViewById(R.id.videoName)).getText().toString());
        assertEquals("已看50%", ((TextView) row.findViewById(R.id.progress)).getText().toString());

        row.performClick();
        // Tapping the row starts the player from the activity, so the activity's shadow holds the
        // intent.
        assertEquals(NewVideoOnliveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // laying the list out asked for its next page; the refresh after the delete is dropped while that page loads
        com.app.ucapp.Shell.settle();
        activity.findViewById(R.id.btnRight).performClick();
        activity.findViewById(R.id.chooseAll).performClick();
        // Choosing all selects the single listed record, so the delete button shows a count of 1.
        assertEquals("删除(1)", ((TextView) activity.findViewById(R.id.delete)).getText().toString());
        activity.findViewById(R.id.delete).performClick();
        waitFor(() -> activity.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        // The delete reached the server and left its study record table empty.
        assertEquals(0, ApiServer.store().table("studyRecords").size());
    }

    @Test
    public void aNextPageThatFailsOffersItsRetry() throws Exception {
        // not yet shown, so the list is not laid out and asks for no next page before the server stops
        ActivityController<MyViewingHistoryActivity> controller = Robolectric.buildActivity(MyViewingHistoryActivity.class).create();
        MyViewingHistoryActivity activity = controller.get();
        // Waiting for the adapter means the first page has loaded while the activity is only
        // created, before any layout.
        waitFor(() -> ((PostRecyclerView) activity.findViewById(R.id.historyRecyclerView)).getRefreshableView().getAdapter() != null);
        ApiServer.stop();
        try {
            // laying the shown list out asks for the next page, which cannot reach the server
            controller.start().resume().visible();
            waitFor(() -> "点击加载更多".equals(footerNote(activity).getText().toString()));
        } finally {
            // Restarted in finally, so the retry below and later tests have a server even if the
            // wait fails.
            ApiServer.start();
        }
        ((View) footerNote(activity).getParent()).performClick();
        // With the server back, the retried page loads and the footer reports that there is
        // nothing more.
        waitFor(() -> "没有更多了".equals(footerNote(activity).getText().toString()));
    }

    private static TextView footerNote(MyViewingHistoryActivity activity) {
        // Called only for its layout side effect, so the footer exists and shows its current state
        // before it is read.
        row(activity);
        return activity.findViewById(R.id.footer_postlist_tv_note);
    }
}
