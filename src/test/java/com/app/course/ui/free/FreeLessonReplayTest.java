/*
 * Starts the local API server and a local live-data server, and sets the account before each test.
 * It then opens the video activity through the navigation helper with a free-lesson replay's
 * arguments. The test passes once the playback singleton reports a 75-second duration. The live
 * server is stopped after each test.
 */
package com.app.course.ui.free;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.zalrerex.sdk.module.PlaybackInfo;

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

/** A past free lesson's replay (talk-fun room play-690), entered with the token the free-listen service gives for its room. */
@RunWith(RobolectricTestRunner.class)
public class FreeLessonReplayTest {
    /**
     * One local live server per test, created in setUp and stopped in tearDown.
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
     * Polls up to 1000 × 10 ms (about 10 s); unlike a bare wait, it asserts the condition at the
     * end, so a timeout fails here.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theReplayOfAPastFreeLessonIsEnteredWithItsRoomsToken() throws Exception {
        // as the past and most-joined lists open it
        RouteNavigator.openNewVideoOnlive("play-690", "Lesson 0", 4990, "", true, 0, 4, -1, "", "", "POINT", false, "talk-fun", true);
        // The helper's call leaves the intent on the application; setup() then takes the activity
        // built from it through create, start and resume.
        Robolectric.buildActivity(NewVideoOnliveActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // the room's replay (75 s, live/ht-data.json) is loaded
        waitFor(() -> "75".equals(PlaybackInfo.getInstance().getDuration()));
    }
}
