/*
 * Checks that a talk-fun replay resumes at the share stored in the student's study record, and
 * that the player writes back the share where it is left. The activity is built from the intent
 * RouteNavigator records. The test then reads the SDK's current time, seeks, closes the player
 * through its lifecycle and polls the studyRecords table. setUp and tearDown run the fake API
 * server and a local HtServer around each test, and waitFor drains the main looper between polls.
 */
package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrerex.sdk.HtSdk;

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
import org.robolectric.android.controller.ActivityController;

/** A recorded talk-fun lesson (7002, replay p1 of 90 s): the player resumes at the share the student's study record holds, and stores where it is left. */
@RunWith(RobolectricTestRunner.class)
public class TalkFunReplayPositionTest {
    /**
     * Local live server, created per test and stopped in tearDown.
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs already-posted work once before the first check, so a condition that is already met
        // returns without sleeping.
        shadowOf(Looper.getMainLooper()).idle();
        // Polls against a 30 second wall-clock deadline rather than a fixed count of tries.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the studyProgress of the first row for student 10001 and unit 7002, or -1 if there
     * is none. Because of the -1, the final wait cannot pass before a row exists.
     */
    private static double studyProgress() {
        for (JsonElement e : ApiServer.store().table("studyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("stuId").getAsString().equals("10001") && r.get("teachUnitId").getAsInt() == 7002) {
                return r.get("studyProgress").getAsDouble();
            }
        }
        return -1;
    }

    @Test
    public void theReplayResumesAtItsStoredShareAndStoresWhereItIsLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CourseEntity lesson = new CourseEntity();
        lesson.setCourseName("第二讲 会计等式");
        lesson.setCourseId(7002);
        lesson.setPlayWebcastId("701");
        lesson.setLiveProvider("talk-fun");
        RouteNavigator.openNewVideoOnliveCourse(lesson, 4, "", "POINT", false, "talk-fun");
        ActivityController<NewVideoOnliveActivity> player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();

        // the study record holds half of the 90 s replay
        waitFor(() -> HtSdk.getInstance().getVideoCurrentTime() >= 45);
        // The upper bound checks that playback started near the stored 45 s, not at some later
        // point. Half of 90 s gives a window of 45 to 50 s.
        assertTrue(HtSdk.getInstance().getVideoCurrentTime() < 50);

        // 72000 ms is 72 s, which is 72/90 = 0.8 of the replay. That is the share the last line
        // waits for.
        player.get().seekTo(72000);
        TextView shownTime = player.get().findViewById(R.id.fragment_video_float_tv_curtime);
        // Waits until the float time label shows the formatted 72000 ms, so the seek has taken
        // effect before the player is closed.
        waitFor(() -> DensityUtils.formatTime(72000).contentEquals(shownTime.getText()));
        // Drives pause, stop and destroy in order. The stored share is expected to come out of
        // this shutdown.
        player.pause().stop().destroy();
        // An exact double comparison, so the stored value must be precisely 0.8 and not merely
        // close to it.
        waitFor(() -> studyProgress() == 0.8);
    }
}
