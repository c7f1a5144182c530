/*
 * Checks that a recorded melsanor lesson resumes where it was left. The test builds an
 * AbstractLiveVideoPresenter for a point (recorded) video in class 601 against a local LiveServer.
 * It saves a play record at position 50000 and checks that the DAO holds it under "601" and "0".
 * It then starts playback and confirms the SDK starts near zero, then lands within a few seconds
 * of 50000 once onPortrait runs.
 */
package com.app.course.ui.video.newVideo;

import static com.melsanor.melsanor_live_sdk.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil;
import com.app.course.entity.NewVideoEntity;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;

import java.time.Duration;

import live.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A recorded melsanor lesson: the position it was left at is stored, and the next playback resumes there. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlayPositionTest {
    private LiveServer server;
    /**
     * Kept in a field so tearDown can destroy it even when an assertion fails partway through.
     */
    private AbstractLiveVideoPresenter player;

    @Before
    public void setUp() throws Exception {
        server = LiveServer.startLocal();
    }

    @After
    public void tearDown() {
        // The null check covers the case where create failed before the field was assigned.
        if (player != null) player.onDestroy();
        server.stop();
    }

    @Test
    public void aRecordedLessonResumesWhereItWasLeft() {
        Context context = RuntimeEnvironment.getApplication();
        NewVideoEntity video = new NewVideoEntity();
        video.setLiveProvider("melsanor");
        video.setPoint(true);
        video.setClassNumber("601");
        video.setPptView(new FrameLayout(context));
        video.setVideoView(new FrameLayout(context));

        player = AbstractLiveVideoPresenter.create(context, video);
        player.savePlayRecord(video, 50000, 120000, "melsanor", 0, 50000);
        assertEquals(50000, (int) new VideoPlayDataEntityDaoUtil(context).getEntityForHistoryPlay("601", "0").getPlayPosition());

        player.playVideo("tok-alice", "601");
        MelsanorLiveSdk sdk = MelsanorLiveSdk.getInstance();
        // Playback is only inspected once the SDK reports the full 120000 length.
        until(() -> sdk.getDuration() == 120000, Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        // Under 10000 before onPortrait shows the saved position is not applied just by starting
        // playback.
        assertTrue(sdk.getCurrentPosition() < 10000);
        ((RefreshCallback) player).onPortrait();
        shadowOf(Looper.getMainLooper()).idle();
        int at = sdk.getCurrentPosition();
        // The 50000 to 55000 window leaves room for a few seconds of playback after the seek.
        assertTrue("resumed at " + at, at >= 50000 && at < 55000);
    }
}
