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
import com.app.ucapp.Shell;
import com.app.course.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.VideoDownloadService;
import com.app.course.ui.vip.newcoursedownload.mydownloading.MyDownloadingActivity;
import com.melsanor.melsanor_live_sdk.MelsanorLiveSdk;
import com.melsanor.melsanor_live_sdk.ijkplayer.widget.media.IjkVideoView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A recorded melsanor lesson played in the player: where it is left is stored, and the next visit resumes there. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the lesson played from the server before the one played from its download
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
        Shell.routeFromThisApplication();
        Shell.forgetLastTaps();
    }

    @After
    public void tearDown() throws Exception {
        live.stop();
        // the SDK's offline store is kept for the process, on the database of the app it started with; each test is a
        // new app (its databases closed after it), as a new start of the process would be
        java.lang.reflect.Field store = com.melsanor.melsanor_live_sdk.offline.OfflineDownloadManager.class.getDeclaredField("instance");
        store.setAccessible(true);
        store.set(null, null);
        java.lang.reflect.Field repository = com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter.class.getDeclaredField("repository");
        repository.setAccessible(true);
        repository.set(com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter.getInstance(), null);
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

    /**
     * Lesson 1 downloaded for offline (what 资料下载's 视频 tap starts), then opened from My downloads' Bookkeeping folder
     * with the live stand-in gone: the player plays the downloaded file and its chat comes from the download.
     */
    @Test
    public void offlineLessonPlaysFromMyDownloadsWithoutTheServer() throws Exception {
        // the manifest's provider that starts utilcode, where the SDK keeps its files (the system creates it at start)
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create();
        VodDownLoadMyEntity lesson = new VodDownLoadMyEntity();
        lesson.setDownLoadId("601");
        lesson.setCourseId("7001");
        lesson.setLiveProvider("melsanor");
        lesson.setVodSubject("Lesson 1: Ledgers");
        lesson.setSubjectId(601);
        lesson.setSubjectName("Bookkeeping");
        lesson.setIsMakeUp(false);
        Robolectric.buildService(VideoDownloadService.class, new Intent(app, VideoDownloadService.class)
                .putExtra("VodDownLoadMyEntity", lesson)).create().startCommand(0, 1);
        VodDownloadManager downloads = new VodDownloadManager(app);
        waitFor(() -> Integer.valueOf(4).equals(downloads.findByDownloadId("601").getNStatus()));
        live.stop();
        try {
            playDownloaded();
        } finally {
            // the SDK's offline store outlives the test: the other lesson test plays 601 from the server
            com.melsanor.melsanor_live_sdk.offline.OfflineManager.getInstance().deleteDownload("601");
        }
    }

    /** The Bookkeeping folder of My downloads, its lesson tapped, played from the download. */
    private void playDownloaded() throws Exception {
        android.app.Activity mine = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MyDownloadingActivity.Companion.start(mine, 601, "Bookkeeping");
        ActivityController<MyDownloadingActivity> folder =
                Robolectric.buildActivity(MyDownloadingActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        RecyclerView list = folder.get().findViewById(R.id.rv_downloading_course);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // a tap comes a while after the start: the row takes none within 500 ms of the last (DensityUtils.isNotFastClick)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        list.getChildAt(0).performClick();
        ActivityController<NewVideoOnliveActivity> player =
                Robolectric.buildActivity(NewVideoOnliveActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> videoPath(player.get().getWindow().getDecorView()) != null);
        assertTrue(videoPath(player.get().getWindow().getDecorView()), videoPath(player.get().getWindow().getDecorView()).matches("/.*/melsanor_live/601/[0-9A-F]{32}"));
        player.get().play();
        for (int i = 0; i < 30 && !hasChat(player.get(), "Hello teacher"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertTrue(hasChat(player.get(), "Hello teacher"));
        player.pause().stop().destroy();
        folder.pause().stop().destroy();
    }

    /** Where the player reads its video from. */
    private static String videoPath(View view) {
        if (view instanceof IjkVideoView) {
            return ((IjkVideoView) view).getUri() == null ? null : ((IjkVideoView) view).getUri().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String path = videoPath(((android.view.ViewGroup) view).getChildAt(i));
                if (path != null) return path;
            }
        }
        return null;
    }

    private static boolean hasChat(NewVideoOnliveActivity player, String text) {
        for (com.app.core.greendao.entity.GenseeChatEntity chat : player.getChatEntities()) {
            if (text.equals(chat.getRich())) return true;
        }
        return false;
    }
}
