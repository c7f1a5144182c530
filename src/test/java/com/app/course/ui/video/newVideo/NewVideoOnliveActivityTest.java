package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

    @Test
    public void aRecordedLessonResumesWhereItWasLeft() throws Exception {
        ActivityController<NewVideoOnliveActivity> first = open();
        MelsanorLiveSdk sdk = MelsanorLiveSdk.getInstance();
        waitFor(() -> sdk.getDuration() == 120000);
        assertTrue(sdk.getCurrentPosition() < 10000);

        first.get().seekTo(60000);
        TextView shownTime = first.get().findViewById(R.id.fragment_video_float_tv_curtime);
        waitFor(() -> DensityUtils.formatTime(60000).contentEquals(shownTime.getText()));
        first.pause().stop().destroy();
        waitFor(() -> studyRecord() != null);
        assertEquals(0.5, studyRecord().get("studyProgress").getAsDouble(), 0.02);
        assertEquals(0, sdk.getCurrentPosition());

        open();
        waitFor(() -> sdk.getDuration() == 120000 && sdk.getCurrentPosition() >= 60000);
    }
}
