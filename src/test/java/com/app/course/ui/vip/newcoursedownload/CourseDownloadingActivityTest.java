/*
 * Opens a subject's download list against the local API server as a signed-in student and waits
 * for the rows to appear, matching each row by its title. It then taps a handout, a lesson video
 * from each of two live providers, or a lesson's audio, and checks which download service the tap
 * starts and with what. Where a service is checked end to end, it is built and started by hand,
 * since Robolectric only records started services. The test then polls the download tables until
 * the row reaches status 4 and compares the saved bytes with those the server serves.
 */
package com.app.course.ui.vip.newcoursedownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.service.VideoDownloadService;
import com.app.core.greendao.dao.VodDownLoadMyEntity;

import com.app.ucapp.Shell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A subject's material to download: its lessons' handouts and the package's material listed, a handout's download started. */
@RunWith(RobolectricTestRunner.class)
public class CourseDownloadingActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The list requests are made as student 10001 unless a test switches the user.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Shell.forgetLastTaps();
    }

    /**
     * Unlike the polls in the other files, this one runs the main looper before each check and
     * returns silently after about 30 seconds, so each caller asserts on what it found.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
    }

    /**
     * The list is measured and laid out at 1080 by 8000 so that every row is bound to a child
     * view. The method returns the first child whose course-name view reads exactly the given
     * text, skips children without that view, and returns null when nothing matches.
     */
    private static View row(RecyclerView list, String name) {
        // tall enough for every file of the subject to have its row
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(ViewIds.tv_course_name_download);
            if (title != null && title.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aLessonsHandoutIsListedAndItsDownloadStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 601 is the subject id the tapped handout is later stored with; the other arguments are
        // the package, the validity dates, a title and 501.
        Intent open = CourseDownloadingActivity.buildIntent(app, 9001, 601, "2000-01-01", "2100-12-31", "Accounting basics", 501);
        Activity activity = Robolectric.buildActivity(CourseDownloadingActivity.class, open).setup().get();
        // A lambda can only capture effectively final locals, so the row it finds is passed out
        // through this one-element array.
        View[] handout = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(ViewIds.rv_download_course);
            // The row is assigned inside the condition, so the poll both finds and keeps it.
            return list != null && (handout[0] = row(list, "第1节: handout.pdf")) != null;
        });
        assertNotNull(handout[0]);
        RecyclerView list = activity.findViewById(ViewIds.rv_download_course);
        // Lesson handouts are titled with a lesson prefix ("第N节: "), while the package's own
        // material, such as "syllabus.pdf", is listed under its bare file name.
        assertNotNull(row(list, "第2节: journals.pdf"));
        assertNotNull(row(list, "syllabus.pdf"));

        // Clears the services that loading may already have started, so the next started service
        // can only come from the tap.
        Shadows.shadowOf(app).clearStartedServices();
        // Runs main-thread work scheduled within the next second before the tap happens.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        handout[0].performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(DownloadCoursewareService.class.getName(), started.getComponent().getClassName());
        String url = ApiServer.url() + "/static/course/handout.pdf";
        // The service is only recorded and never created here, so this row, looked up by the
        // file's URL on the API server, must have been written by the tap itself.
        DownloadCoursewareEntity stored = new DownloadCoursewareDaoUtil(app).getEntity(url);
        assertEquals("第1节: handout.pdf", stored.getFileName());
        assertEquals(Integer.valueOf(601), stored.getSubjectId());
    }

    @Test
    public void aRecordedLessonsVideoTappedIsDownloadedForOffline() throws Exception {
        // student 10007's recorded melsanor lesson (api-melsanor-lesson-download.json), room 601's recording on the live stand-in
        live.LiveServer liveServer = live.LiveServer.startLocal();
        Application app = RuntimeEnvironment.getApplication();
        // Switches to student 10007, whose package 9701 and subject 7601 hold the recorded lesson.
        AccountUtils.setUserId(app, "10007");
        Intent open = CourseDownloadingActivity.buildIntent(app, 9701, 7601, "2000-01-01", "2100-12-31", "Accounting basics", 501);
        Activity activity = Robolectric.buildActivity(CourseDownloadingActivity.class, open).setup().get();
        View[] video = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(ViewIds.rv_download_course);
            return list != null && (video[0] = row(list, "Lesson 7: Trial balance_视频")) != null;
        });
        assertNotNull(video[0]);

        Shadows.shadowOf(app).clearStartedServices();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        video[0].performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(VideoDownloadService.class.getName(), started.getComponent().getClassName());
        VodDownLoadMyEntity lesson = (VodDownLoadMyEntity) started.getSerializableExtra("VodDownLoadMyEntity");
        // The download id is the room, 601, while the course id 3701 and the subject 7601 come
        // from the lesson and the intent.
        assertEquals("601", lesson.getDownLoadId());
        assertEquals("3701", lesson.getCourseId());
        assertEquals(Integer.valueOf(7601), lesson.getSubjectId());
        // Status 1 is what the tap hands to the service; the test later waits for status 4 after
        // the service has run.
        assertEquals(Integer.valueOf(1), lesson.getNStatus());

        // no file address: the service has the provider's SDK download the room's recording, where the player plays it from;
        // the SDK's file helpers start with utilcode's provider, which the app's manifest declares and the system creates
        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create();
        // Creates the service and delivers the recorded intent with flags 0 and start id 1, which
        // begins the actual download.
        Robolectric.buildService(VideoDownloadService.class, started).create().startCommand(0, 1);
        com.app.course.download.VodDownloadManager rows = new com.app.course.download.VodDownloadManager(app);
        // Each poll looks the row up again, because its status changes after the service writes
        // it.
        waitFor(() -> rows.findByDownloadId("601") != null && Integer.valueOf(4).equals(rows.findByDownloadId("601").getNStatus()));
        // 262144 bytes, that is 256 KiB, is the size of the recording the live server serves,
        // checked again on the fetched copy below.
        assertEquals(262144, rows.findByDownloadId("601").getNLength());
        assertEquals(true, com.melsanor.melsanor_live_sdk.offline.OfflineManager.getInstance().isOfflineCompleted("601"));
        // Keeps only entries named by 32 uppercase hexadecimal characters in the room's folder,
        // which is where the saved recording is expected.
        File[] videos = new File(app.getExternalFilesDir(null), "melsanor_live/601").listFiles((dir, name) -> name.matches("[0-9A-F]{32}"));
        byte[] served;
        // The same file is fetched straight from the live server so the saved copy can be compared
        // byte for byte.
        try (java.io.InputStream in = new java.net.URL("http://" + liveServer.address() + "/files/class-601.mp4").openStream()) {
            served = in.readAllBytes();
        }
        assertEquals(262144, served.length);
        assertArrayEquals(served, Files.readAllBytes(videos[0].toPath()));
        liveServer.stop();
    }

    @Test
    public void aTalkFunLessonsVideoTappedIsDownloadedForOffline() throws Exception {
        // student 10001's recorded talk-fun Lesson 2 (webcast 701, room p1), its recording on the zalrerex stand-in
        live.HtServer htServer = live.HtServer.startLocal();
        Application app = RuntimeEnvironment.getApplication();
        // Same student and subject as the handout test; the talk-fun lesson is webcast 701.
        Intent open = CourseDownloadingActivity.buildIntent(app, 9001, 601, "2000-01-01", "2100-12-31", "Accounting basics", 501);
        Activity activity = Robolectric.buildActivity(CourseDownloadingActivity.class, open).setup().get();
        View[] video = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(ViewIds.rv_download_course);
            return list != null && (video[0] = row(list, "Lesson 2: Journals_视频")) != null;
        });
        Shadows.shadowOf(app).clearStartedServices();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        video[0].performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertEquals(VideoDownloadService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildContentProvider(com.blankj.utilcode.util.UtilsFileProvider.class).create();
        Robolectric.buildService(VideoDownloadService.class, started).create().startCommand(0, 1);
        com.app.course.download.VodDownloadManager rows = new com.app.course.download.VodDownloadManager(app);
        VodDownLoadMyEntity[] done = new VodDownLoadMyEntity[1];
        // a row is updated by deleting and inserting it: read once
        waitFor(() -> (done[0] = rows.findByDownloadId("701")) != null && Integer.valueOf(4).equals(done[0].getNStatus()));
        VodDownLoadMyEntity row = done[0];
        assertEquals(Integer.valueOf(4), row.getNStatus());
        // A finished row carries status 4 and 100 percent together.
        assertEquals(100, row.getNPercent());
        // the room token the player plays the download with, and the recording in the SDK's offline store
        assertEquals("ht-alice-p1", row.getToken());
        byte[] served;
        try (java.io.InputStream in = new java.net.URL("http://" + htServer.address() + "/files/ht-p1.mp4").openStream()) {
            served = in.readAllBytes();
        }
        // The recording is saved under the SDK's offline root, in a folder named by webcast id
        // 701.
        assertArrayEquals(served, Files.readAllBytes(new File(com.zalrerex.sdk.offline.OfflineStore.getRoot(app), "701/ht-p1.mp4").toPath()));
        htServer.stop();
    }

    @Test
    public void aTalkFunLessonsAudioTappedIsDownloaded() throws Exception {
        // student 10001's recorded talk-fun Lesson 2: its audio is fetched from the lesson's audioURL
        Application app = RuntimeEnvironment.getApplication();
        Intent open = CourseDownloadingActivity.buildIntent(app, 9001, 601, "2000-01-01", "2100-12-31", "Accounting basics", 501);
        Activity activity = Robolectric.buildActivity(CourseDownloadingActivity.class, open).setup().get();
        View[] audio = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(ViewIds.rv_download_course);
            return list != null && (audio[0] = row(list, "Lesson 2: Journals_录音")) != null;
        });
        Shadows.shadowOf(app).clearStartedServices();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        audio[0].performClick();
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        // A lesson's audio goes through the courseware service, as a handout does, and not through
        // the video service.
        assertEquals(DownloadCoursewareService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(DownloadCoursewareService.class, started).create().startCommand(0, 1);
        DownloadCoursewareDaoUtil rows = new DownloadCoursewareDaoUtil(app);
        // The audio's row is looked up by id 7002 rather than by URL, and the poll ends once its
        // status reads 4.
        waitFor(() -> Integer.valueOf(4).equals(rows.getDownloadEntity(7002).getStatus()));
        DownloadCoursewareEntity done = rows.getDownloadEntity(7002);
        assertEquals(Integer.valueOf(4), done.getStatus());
        // The saved file is compared with the file that the API server serves from its static
        // course folder.
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/static/course/journals.mp3").toPath()),
                Files.readAllBytes(new File(done.getDir()).toPath()));
    }
}
