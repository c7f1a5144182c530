/*
 * Opens a recorded talk-fun lesson from a course entity and checks two results: the fake API
 * server records the join, and the player lists two chapters. RouteNavigator only records the
 * start intent. The test rebuilds the activity from that intent and then polls both the server
 * store and the chapter list. setUp starts ApiServer and a local HtServer and sets the account,
 * and tearDown stops the HtServer. Both waits go through waitFor, which drains the main looper
 * between polls so that callbacks posted from network threads run.
 */
package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.gson.JsonElement;

import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.HtServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A recorded talk-fun lesson opened from a lesson list: the replay token fetched, the replay joined, its chapters listed to jump to. */
@RunWith(RobolectricTestRunner.class)
public class TalkFunRecordedLessonTest {
    /**
     * Local live server, started in setUp and stopped in tearDown, so each test gets a fresh one.
     */
    private HtServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = HtServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    /**
     * Polls at most 1000 times with a 10 ms sleep, which is about ten seconds plus idling time. It
     * then asserts the condition, so a timeout fails the test instead of letting it continue.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * True only for a lessonJoins row whose teachUnitId is 7002 (the course id set below) and
     * whose statisticsType is "2". Both are compared through getAsString, so a numeric or a string
     * JSON value matches either way.
     */
    private static boolean joined() {
        for (JsonElement e : ApiServer.store().table("lessonJoins")) {
            if ("7002".equals(e.getAsJsonObject().get("teachUnitId").getAsString())
                    && "2".equals(e.getAsJsonObject().get("statisticsType").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theReplayOpensIsRecordedAsJoinedAndListsItsChapters() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CourseEntity lesson = new CourseEntity();
        lesson.setCourseName("第二讲 会计等式");
        lesson.setCourseId(7002);
        lesson.setPlayWebcastId("701");
        lesson.setLiveProvider("talk-fun");
        // Robolectric launches nothing here. The intent is only recorded, so
        // getNextStartedActivity retrieves it, and setup drives create, start and resume on the
        // activity built from it.
        RouteNavigator.openNewVideoOnliveCourse(lesson, 4, "", "POINT", false, "talk-fun");
        Intent started = shadowOf(app).getNextStartedActivity();
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class, started).setup().get();

        // Waits for the join record before looking at the chapter list.
        waitFor(TalkFunRecordedLessonTest::joined);
        RecyclerView chapters = player.findViewById(ViewIds.fragment_point_video_recyclerview);
        // The chapters arrive asynchronously, so this waits for an adapter holding exactly two
        // items.
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child rows until it is measured and laid out, so without this
        // getChildAt(1) would return null. The width is exactly 1080 and the height at most 1920.
        chapters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        chapters.layout(0, 0, 1080, 1920);
        // The second row's position label must read P2, so rows are numbered from 1.
        assertEquals("P2", ((TextView) chapters.getChildAt(1).findViewById(ViewIds.item_point_video_position_num_textview)).getText().toString());
    }
}
