/*
 * Tests that GoToVideoActivity, started with a teach-unit id in the "goto_video_course_id" extra
 * and talking to a local ApiServer, ends the same way each time: it finishes itself. The tests
 * then check what it left behind. One case leaves a started NewVideoOnliveActivity intent carrying
 * the player mode and subject name. The other cases leave only a toast and start no activity.
 * waitFor drives the main looper, so results posted back to the activity reach it while the test
 * thread sleeps.
 */
package com.app.course.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A lesson opened by its teach-unit id: the server's lesson decides the player's mode, or a notice. */
@RunWith(RobolectricTestRunner.class)
public class GoToVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before each test, so the request that open() triggers always has
        // something to answer it.
        ApiServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 2000 times with a 10 ms sleep, about 20 seconds in all, and idles the main
        // looper on each pass so posted callbacks actually run.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // The final assert turns a timeout into a failure instead of letting the test go on with
        // an unmet condition.
        assertTrue(done.getAsBoolean());
    }

    private static GoToVideoActivity open(int teachUnitId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoToVideoActivity.class)
                .putExtra("goto_video_course_id", teachUnitId);
        // setup() takes the activity through create, start and resume, so its lookup is already
        // under way when open returns.
        return Robolectric.buildActivity(GoToVideoActivity.class, intent).setup().get();
    }

    @Test
    public void aReplayedLessonOpensThePlayerInReplayMode() throws Exception {
        GoToVideoActivity activity = open(7101);
        // Finishing is the common end state for every case here, so it is what the test waits on
        // before inspecting anything.
        waitFor(activity::isFinishing);
        // getNextStartedActivity consumes the next recorded intent and returns null when none was
        // started.
        Intent player = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(NewVideoOnliveActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("POINT", player.getStringExtra("newVideoStatus"));
        assertEquals("Cost accounting", player.getStringExtra("courseSubjectsName"));
    }

    @Test
    public void aLessonStillRecordingOnlySaysSo() throws Exception {
        GoToVideoActivity activity = open(7102);
        waitFor(activity::isFinishing);
        // The toast uses a custom layout, so its text is read from the tv_tips view inside it
        // rather than from the toast itself.
        assertEquals("课程正在录制中，请稍后观看", ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aLessonThatIsNotTheStudentsSaysSoAndCloses() throws Exception {
        // the server answers that 7199 is none of the student's lessons, with no lesson in its answer
        GoToVideoActivity activity = open(7199);
        waitFor(activity::isFinishing);
        assertEquals("好像不是你的课程，快去看看其他内容", ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
