/*
 * Checks that a make-up lesson's courseware is downloaded and shown. The test builds
 * NewVideoOnliveActivity from newIntent with a CourseEntity that has make-up fields and a
 * CoursewareMakeUpEntity whose URL prefix points at the local ApiServer's static files. It checks
 * the teacher and read-time labels, then waits until DownloadCoursewareDaoUtil holds a record with
 * a directory for the handout's full URL. Finally it checks the stored file, the hidden progress
 * view and the URL loaded into the courseware WebView. The downloader service must be created in
 * setUp before the activity is built, since Robolectric starts no service on its own.
 */
package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.core.greendao.dao.CourseEntity;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.entity.CoursewareMakeUpEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.liulishuo.filedownloader.services.FileDownloadService;

import java.io.File;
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

/** A missed lesson made up: its essentials courseware is downloaded, stored and shown beside the recorded lesson. */
@RunWith(RobolectricTestRunner.class)
public class MakeUpCoursewareTest {
    /**
     * Started in setUp and stopped in tearDown for each test.
     */
    private LiveServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = LiveServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
        // Robolectric runs no started service by itself: start the courseware downloader's (in the app's process,
        // filedownloader.properties), which connects the downloader.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class).create().startCommand(0, 1);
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

    @Test
    public void theMakeUpCoursewareIsDownloadedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The prefix plus "handout.pdf" is the URL the download record is keyed by, and getEntity
        // is later queried with it.
        String prefix = ApiServer.url() + "/static/course/";
        CourseEntity lesson = new CourseEntity();
        lesson.setCourseId(7001);
        lesson.setCourseName("第一讲 会计要素");
        lesson.setPlayWebcastId("601");
        lesson.setLiveProvider("melsanor");
        lesson.setLiveProviderMakeUp("melsanor");
        lesson.setPlayWebcastIdForMakeUp("601");
        lesson.setCourseTeacherName("王老师");
        lesson.setAttendClassDate("2026-12-01");
        // The 20 given here is the figure the read-time label is expected to show, and the prefix
        // makes the file come from the local ApiServer.
        lesson.setPdfUrlForMakeUp(new CoursewareMakeUpEntity("handout.pdf", 20, "91", "handout.pdf", "30k", 7001, prefix));
        // as the lesson list's make-up button opens it (VipCourseDetailAdapter.playMakeUp)
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class,
                NewVideoOnliveActivity.newIntent(app, lesson, 4, "", "POINT", true, "melsanor")).setup().get();

        // The teacher label shows the name set on the lesson entity.
        assertEquals("王老师", ((TextView) player.findViewById(ViewIds.activity_zalrerex_video_teacher_name)).getText().toString());
        assertEquals("推荐阅读20分钟", ((TextView) player.findViewById(ViewIds.activity_zalrerex_video_recommended_read_time)).getText().toString());
        DownloadCoursewareDaoUtil downloads = new DownloadCoursewareDaoUtil(app);
        // A record alone is not enough; the wait ends only once the record also has a directory,
        // meaning the file has a path on disk.
        waitFor(() -> downloads.getEntity(prefix + "handout.pdf") != null && downloads.getEntity(prefix + "handout.pdf").getDir() != null);
        DownloadCoursewareEntity saved = downloads.getEntity(prefix + "handout.pdf");
        assertEquals(4, saved.getStatus().intValue());
        // A non-empty file at the stored path shows the bytes were actually written, not just
        // recorded.
        assertTrue(new File(saved.getDir()).length() > 0);

        // The progress view is expected to be hidden once the courseware is available.
        assertEquals(View.GONE, player.findViewById(ViewIds.activity_zalrerex_video_make_missed_pro).getVisibility());
        WebView courseware = player.findViewById(ViewIds.activity_zalrerex_video_make_missed_webview);
        // The WebView loads the bundled index.html with the saved file path passed as its pdf
        // parameter.
        assertEquals("file:///android_asset/index.html?pdf=" + saved.getDir(), shadowOf(courseware).getLastLoadedUrl());
    }
}
