/*
 * Opens a recorded melsanor lesson and checks its knowledge-point list. The list holds three
 * entries, and tapping one seeks the melsanor SDK to that point's start and marks the row as
 * current. The same list opened from the float controls' panel also seeks. Positions are read from
 * the SDK singleton after a short looper advance. The test lays out RecyclerViews by hand because
 * no window measures them. setUp and tearDown run the fake API server and a local LiveServer.
 */
package com.app.course.ui.video.newVideo.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The knowledge points of a recorded melsanor lesson listed beside the player; one tapped plays from its start. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgePointsTest {
    /**
     * Local melsanor-side live server, started per test and stopped in tearDown.
     */
    private LiveServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = LiveServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // a deadline, not a count: a loaded machine takes longer to join a room
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Gives the view a fixed 1080-wide, at-most-1920-high layout so a RecyclerView creates its
     * child rows. It must run again after data changes before rows are read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void aKnowledgePointTappedPlaysFromItsStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CourseEntity lesson = new CourseEntity();
        lesson.setCourseName("第一讲 会计要素");
        lesson.setCourseId(7001);
        lesson.setPlayWebcastId("601");
        lesson.setLiveProvider("melsanor");
        RouteNavigator.openNewVideoOnliveCourse(lesson, 4, "", "POINT", false, "melsanor");
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        MelsanorLiveSdk sdk = MelsanorLiveSdk.getInstance();

        // The list view itself appears only after loading, so its lookup is polled before the
        // adapter is.
        waitFor(() -> player.findViewById(ViewIds.rv_knowledge_list) != null);
        RecyclerView points = player.findViewById(ViewIds.rv_knowledge_list);
        waitFor(() -> points.getAdapter() != null && points.getAdapter().getItemCount() == 3);
        layout(points);
        View second = points.getChildAt(1);
        assertEquals("资产的确认条件", ((TextView) second.findViewById(ViewIds.tv_name)).getText().toString());
        // Waits for the 120 s media to be loaded before tapping, so the seek has a known duration
        // to work within.
        waitFor(() -> sdk.getDuration() == 120000);

        second.performClick();
        // A 100 ms advance lets the click's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A fresh layout rebinds the rows, so the current-point marker is read from updated views.
        layout(points);
        // tv_online on the tapped row marks it as the point now playing.
        assertEquals(View.VISIBLE, points.getChildAt(1).findViewById(ViewIds.tv_online).getVisibility());
        int at = sdk.getCurrentPosition();
        // The second point starts at 45 s, and up to 5 s of playback is allowed.
        assertTrue("playing at " + at, at >= 45000 && at < 50000);

        // the float controls' side button opens the more dialog, its next tap the knowledge points' panel
        View side = player.findViewById(ViewIds.new_framgment_video_float_show_layout);
        side.performClick();
        // Dismisses the more dialog so that getLatestDialog then returns the panel opened by the
        // next tap.
        ShadowDialog.getLatestDialog().dismiss();
        side.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The panel holds its own rv_knowledge_list, which is separate from the one beside the
        // player and needs its own layout.
        RecyclerView inPanel = ShadowDialog.getLatestDialog().findViewById(ViewIds.rv_knowledge_list);
        layout(inPanel);
        assertEquals("负债的确认条件", ((TextView) inPanel.getChildAt(2).findViewById(ViewIds.tv_name)).getText().toString());
        inPanel.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int then = sdk.getCurrentPosition();
        // The third point starts at 90 s, with the same 5 s allowance.
        assertTrue("playing at " + then, then >= 90000 && then < 95000);
    }
}
