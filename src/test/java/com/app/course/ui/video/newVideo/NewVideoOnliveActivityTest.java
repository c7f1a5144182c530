package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.CourseEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;

import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A recorded melsanor lesson played in the player: where it is left is stored, and the next visit resumes there. */
@RunWith(RobolectricTestRunner.class)
public class NewVideoOnliveActivityTest {
    private LiveServer live;
    private Application app;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = LiveServer.startLocal();
        app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setTrafficForPhone(app, true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private ActivityController<NewVideoOnliveActivity> open() {
        CourseEntity lesson = new CourseEntity();
        lesson.setCourseName("第一讲 会计要素");
        lesson.setCourseId(7001);
        lesson.setPlayWebcastId("601");
        lesson.setLiveProvider("melsanor");
        RouteNavigator.openNewVideoOnliveCourse(lesson, 4, "", "POINT", false, "melsanor");
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(NewVideoOnliveActivity.class, started).setup();
    }

    private static JsonObject studyRecord() {
        for (JsonElement e : ApiServer.store().table("studyRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("stuId").getAsString().equals("10001") && r.get("teachUnitId").getAsInt() == 7001) {
                return r;
            }
        }
        return null;
    }

    /**
     * Played, its chat comes with the video (Alice's "Hello teacher" at its third second) once the teacher's small
     * window is closed off the list, and a quality report reaches the live stand-in; where it is left is resumed.
     */
    @Test
    public void aRecordedLessonReplaysItsChatAndResumesWhereItWasLeft() throws Exception {
        ActivityController<NewVideoOnliveActivity> first = open();
        MelsanorLiveSdk sdk = MelsanorLiveSdk.getInstance();
        waitFor(() -> sdk.getDuration() == 120000);
        assertTrue(sdk.getCurrentPosition() < 10000);
        // the small window, touched, offers its close button (for 3 s), which closes it
        View window = first.get().findViewById(R.id.activity_new_video_rl_window_layout);
        window.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 100, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View close = first.get().findViewById(R.id.activity_new_video_close_teacher);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertEquals(View.GONE, window.getVisibility());
        first.get().play();
        for (int i = 0; i < 30 && !hasChat(first.get(), "Hello teacher"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(hasChat(first.get(), "Hello teacher"));
        waitFor(() -> !live.reports().isEmpty());

        first.get().seekTo(60000);
        TextView shownTime = first.get().findViewById(R.id.fragment_video_float_tv_curtime);
        waitFor(() -> DensityUtils.formatTime(60000).contentEquals(shownTime.getText()));
        first.pause().stop().destroy();
        waitFor(() -> studyRecord() != null);
        assertEquals(0.5, studyRecord().get("studyProgress").getAsDouble(), 0.02);
        assertEquals(0, sdk.getCurrentPosition());

        ActivityController<NewVideoOnliveActivity> second = open();
        waitFor(() -> sdk.getDuration() == 120000 && sdk.getCurrentPosition() >= 60000);
        second.pause().stop().destroy();
    }

    private static boolean hasChat(NewVideoOnliveActivity player, String text) {
        for (com.app.core.greendao.entity.GenseeChatEntity chat : player.getChatEntities()) {
            if (text.equals(chat.getRich())) return true;
        }
        return false;
    }
}
