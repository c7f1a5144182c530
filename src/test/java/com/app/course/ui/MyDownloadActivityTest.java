/*
 * Drives MyDownloadActivity and the DownMangmentActivity it opens over rows stored directly
 * through DownloadCoursewareDaoUtil and VodDownloadManager, without starting ApiServer. Each test
 * opens the screen by its ARouter route and builds the next screen from the intent the previous
 * one started. It switches tabs by clicking, idles the main looper so fragment transactions run,
 * then finds the list inside the fragment of the wanted class. Rows come either from the adapter's
 * getView or from the list's laid-out children; the later tests wait on children because they
 * check what the list lays out and touch it as a finger would.
 */
package com.app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ViewIds;
import com.app.course.download.VodDownloadManager;
import com.app.course.service.VideoDownloadService;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.ui.Download.DownloadDoneCoursewareFragment;
import com.app.course.ui.Download.DownloadingAudioFragment;
import com.app.course.ui.Download.DownloadingCoursewareFragment;
import com.app.course.ui.VideoDown.DownMangmentActivity;
import com.app.course.ui.VideoDown.VideoDownloadingFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My downloads: a finished courseware listed under its tab, then chosen and deleted with its file; in the downloading screen a paused one resumed and deleted, a paused lesson video shown with its progress and resumed. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @Test
    public void showsADownloadedCoursewareAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(DensityUtils.getStoragePath() + "studyapp/第一章讲义.pdf");
        file.getParentFile().mkdirs();
        // The file holds the 7 bytes of the word handout, which matches setSize(7) on the row.
        Files.write(file.toPath(), "handout".getBytes());
        DownloadCoursewareEntity done = new DownloadCoursewareEntity();
        done.setFilePath("http://127.0.0.1/static/course/handout.pdf");
        done.setFileName("第一章讲义.pdf");
        done.setBundleName("第一章 总论");
        done.setCourseType("courseware");
        done.setStatus(4);
        done.setHasOpen(false);
        done.setDir(file.getPath());
        done.setSize(7);
        done.setAddTime(System.currentTimeMillis());
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        dao.addEntity(done);

        // The route builds the intent, and under Robolectric it is only recorded, so the activity
        // is built from it next.
        ARouter.getInstance().build("/course/mydownloadactivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, started).setup().get();
        // The finished courseware is listed only after switching to its tab and letting the
        // fragment transaction run.
        activity.findViewById(ViewIds.course_history_btn_courseware).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View page = null;
        // Scans every attached fragment; if more than one matched, the last one would be used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadDoneCoursewareFragment) {
                page = f.getView();
            }
        }
        ListView list = page.findViewById(ViewIds.fragment_download_done_listview);
        assertEquals(1, list.getAdapter().getCount());
        // getView with no recycled view inflates a fresh row from the adapter, which is enough to
        // read its text.
        View row = list.getAdapter().getView(0, null, list);
        // The title shows the bundle name, not the file name.
        assertEquals("第一章 总论", ((TextView) row.findViewById(ViewIds.item_download_done_resource_tv_title)).getText().toString());

        // Select all followed by delete removes every finished row, and the idle lets the page
        // refresh.
        page.findViewById(ViewIds.fragment_download_done_btn_select_all).performClick();
        page.findViewById(ViewIds.fragment_download_done_btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, dao.getDoneCoursewareList().size());
        assertFalse(file.exists());
        // With nothing left, the empty view shows, and the file on disk was deleted along with the
        // row.
        assertTrue(page.findViewById(ViewIds.fragment_download_done_rl_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aPausedCoursewareInTheDownloadingScreenResumesAndIsDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A partial file holding 4 of the 7 bytes, matching endPos 4 and size 7 on the row.
        File file = new File(DensityUtils.getStoragePath() + "studyapp/第二章讲义.pdf.tmp");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "hand".getBytes());
        DownloadCoursewareEntity paused = new DownloadCoursewareEntity();
        paused.setFilePath("http://127.0.0.1/static/course/handout2.pdf");
        paused.setFileName("第二章讲义.pdf");
        paused.setBundleName("第二章 资产");
        paused.setCourseType("courseware");
        paused.setStatus(2);
        paused.setDir(file.getPath());
        paused.setSize(7);
        paused.setEndPos(4L);
        paused.setAddTime(System.currentTimeMillis());
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        dao.addEntity(paused);

        ARouter.getInstance().build("/course/mydownloadactivity").navigation(app);
        // Navigation uses the application as context, so the intent is read from the application's
        // started activities.
        MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // This control on the my downloads page starts DownMangmentActivity, the downloading
        // screen.
        mine.findViewById(ViewIds.fragment_download_done_rl_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent downloading = shadowOf(mine).getNextStartedActivity();
        assertEquals(DownMangmentActivity.class.getName(), downloading.getComponent().getClassName());
        DownMangmentActivity activity = Robolectric.buildActivity(DownMangmentActivity.class, downloading).setup().get();
        // The courseware tab must be chosen, and its transaction run, before its fragment can be
        // found.
        activity.findViewById(ViewIds.activity_mangment_btn_courseware).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadingCoursewareFragment) {
                list = f.getView().findViewById(ViewIds.activity_downloading_listview);
            }
        }
        ListView shown = list;
        // Waits up to about 20 seconds for the adapter to hold a row, since the list may still be
        // empty right after setup.
        for (int i = 0; i < 2000 && (shown.getAdapter() == null || shown.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This row comes from getView, so clicks on it run the listeners the adapter attached.
        View row = shown.getAdapter().getView(0, null, shown);
        assertEquals("已暂停，点击继续下载", ((TextView) row.findViewById(ViewIds.view_downloading_resource_tv_introduction)).getText().toString());

        // a tap resumes it through the courseware service; its delete button removes the row and the partial file
        row.findViewById(ViewIds.view_downloading_resource_rl_main).performClick();
        // Under Robolectric, started services are only recorded, so the tap's intents are read
        // from that queue.
        Intent resume = shadowOf(app).getNextStartedService();
        // Other services may have been started first, so the loop skips ahead to the first intent
        // aimed at DownloadCoursewareService.
        while (resume != null && !DownloadCoursewareService.class.getName().equals(resume.getComponent().getClassName())) {
            resume = shadowOf(app).getNextStartedService();
        }
        assertEquals("http://127.0.0.1/static/course/handout2.pdf",
                ((DownloadCoursewareEntity) resume.getSerializableExtra("DownloadCoursewareEntity")).getFilePath());
        // The stop extra reads false, which is what marks this intent as a resume.
        assertFalse(resume.getBooleanExtra("stop", false));
        row.findViewById(ViewIds.view_downloading_resource_btn_delete1).performClick();
        // Checked right after the click: the row and the partial file go without any wait.
        assertEquals(0, dao.getUnDoneCoursewareList().size());
        assertFalse(file.exists());
    }

    @Test
    public void aPausedLessonVideoInTheDownloadingScreenShowsItsProgressAndResumes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VodDownLoadMyEntity paused = new VodDownLoadMyEntity();
        paused.setDownLoadId("7301");
        paused.setCourseId("7301");
        paused.setLiveProvider("melsanor");
        paused.setVodSubject("第五讲 会计账簿");
        paused.setCoursePackageName("Accounting");
        paused.setNStatus(2);
        paused.setNPercent(40);
        paused.setNLength(1000);
        // Inserted directly, so no service has run for it, and its percent and length are as set
        // here.
        new VodDownloadManager(app).insert(paused);

        ARouter.getInstance().build("/course/mydownloadactivity").navigation(app);
        MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        mine.findViewById(ViewIds.fragment_download_done_rl_now).performClick();
        // No tab click here: the video list fragment is already present when the screen opens.
        DownMangmentActivity activity = Robolectric.buildActivity(DownMangmentActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoDownloadingFragment) {
                list = f.getView().findViewById(ViewIds.activity_downloading_listview);
            }
        }
        ListView shown = list;
        for (int i = 0; i < 300 && (shown.getAdapter() == null || shown.getAdapter().getCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = shown.getAdapter().getView(0, null, shown);
        // The title is the lesson subject, the introduction line shows the course package name,
        // and the size line shows the stored percent of 40.
        assertEquals("第五讲 会计账簿", ((TextView) row.findViewById(ViewIds.view_downloading_resource_tv_title)).getText().toString());
        assertEquals("Accounting", ((TextView) row.findViewById(ViewIds.view_downloading_resource_tv_introduction)).getText().toString());
        assertEquals("40%", ((TextView) row.findViewById(ViewIds.view_downloading_resource_tv_size)).getText().toString());

        // its button resumes it through the video download service
        while (shadowOf(app).getNextStartedService() != null) {
            // services the screens started on opening
        }
        // The service queue was drained just before, so whatever follows comes from this click.
        row.findViewById(ViewIds.view_downloading_resource_btn_down).performClick();
        Intent resume = shadowOf(app).getNextStartedService();
        while (resume != null && !VideoDownloadService.class.getName().equals(resume.getComponent().getClassName())) {
            resume = shadowOf(app).getNextStartedService();
        }
        assertEquals("7301", ((VodDownLoadMyEntity) resume.getSerializableExtra("VodDownLoadMyEntity")).getDownLoadId());
        // The resume is told apart by carrying the entity with no downStatus extra.
        assertEquals(null, resume.getStringExtra("downStatus"));
    }

    @Test
    public void aFingerOnAnAudioRowsDeleteButtonDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadCoursewareEntity paused = new DownloadCoursewareEntity();
        paused.setFilePath("http://127.0.0.1/static/course/unit1.mp3");
        paused.setFileName("unit1");
        // An audio row, so it is listed under the audio tab of the downloading screen.
        paused.setBundleId(31);
        paused.setBundleName("Unit 1 audio");
        paused.setCourseType("audio");
        paused.setStatus(2);
        paused.setSize(7);
        paused.setEndPos(4L);
        paused.setAddTime(System.currentTimeMillis());
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        dao.addEntity(paused);

        ARouter.getInstance().build("/course/mydownloadactivity").navigation(app);
        MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        mine.findViewById(ViewIds.fragment_download_done_rl_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DownMangmentActivity activity = Robolectric.buildActivity(DownMangmentActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // Audio tab chosen, then the looper idled so its fragment is attached.
        activity.findViewById(ViewIds.activity_mangment_btn_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadingAudioFragment) {
                list = f.getView().findViewById(ViewIds.activity_downloading_listview);
            }
        }
        ListView shown = list;
        // Waits on laid-out children rather than the adapter count, because the touch below needs
        // a real row in the layout. idleFor moves the looper clock 20 ms each round.
        for (int i = 0; i < 2000 && shown.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }

        // a finger down on the row's delete button, moved a pixel and lifted, as a tap lands on a phone
        View row = shown.getChildAt(0);
        int[] at = new int[2];
        // The button's on-screen position; the touches land 20 pixels inside it.
        row.findViewById(ViewIds.view_downloading_resource_btn_delete1).getLocationOnScreen(at);
        long t = android.os.SystemClock.uptimeMillis();
        // Events go to the row so that it dispatches them down to the button, with a 1 pixel move
        // between down and up.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, at[0] + 21, at[1] + 20, 0));
        // The up event ends the gesture, and the idle lets any posted deletion run before the
        // count is read.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, at[0] + 21, at[1] + 20, 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The audio row is gone from the unfinished list once the looper has run.
        assertEquals(0, dao.getUnDoneAudioList().size());
    }

    /** Opens the downloading screen with this video download as the only one stored, removed again after the check. */
    private static void withOnlyVideoDownload(Application app, VodDownLoadMyEntity download, Consumer<ListView> check) throws Exception {
        VodDownloadManager manager = new VodDownloadManager(app);
        for (VodDownLoadMyEntity stored : manager.loadAll()) {
            manager.delete(stored);
        }
        manager.insert(download);
        try {
            ARouter.getInstance().build("/course/mydownloadactivity").navigation(app);
            MyDownloadActivity mine = Robolectric.buildActivity(MyDownloadActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            mine.findViewById(ViewIds.fragment_download_done_rl_now).performClick();
            DownMangmentActivity activity = Robolectric.buildActivity(DownMangmentActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
            ListView list = null;
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof VideoDownloadingFragment) {
                    list = f.getView().findViewById(ViewIds.activity_downloading_listview);
                }
            }
            // Ends once the adapter exists and a row is laid out, or after about 3 seconds. The
            // check still runs on timeout.
            for (int i = 0; i < 300 && (list.getAdapter() == null || list.getChildCount() == 0); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            check.accept(list);
        } finally {
            // Removed in finally, so a failed check does not leave the row behind for later tests.
            manager.delete(download);
        }
    }

    @Test
    public void aQueuedBaijiaLessonVideoWithNoLengthYetIsListedAtNoPercent() throws Exception {
        VodDownLoadMyEntity queued = new VodDownLoadMyEntity();
        queued.setDownLoadId("7302");
        queued.setCourseId("7302");
        queued.setLiveProvider("baijia");
        queued.setVodSubject("第六讲 财务报表");
        queued.setNStatus(1);
        // A length of 0 must not keep the row from showing, and its percent must read 0%.
        queued.setNLength(0);
        queued.setWhetherVideoDownload(false);
        withOnlyVideoDownload(RuntimeEnvironment.getApplication(), queued, shown -> {
            // Exactly one laid-out child, since every other video row was removed beforehand.
            assertEquals(1, shown.getChildCount());
            assertEquals("第六讲 财务报表", ((TextView) shown.getChildAt(0).findViewById(ViewIds.view_downloading_resource_tv_title)).getText().toString());
            assertEquals("0%", ((TextView) shown.getChildAt(0).findViewById(ViewIds.view_downloading_resource_tv_size)).getText().toString());
        });
    }

    @Test
    public void aLessonVideoWithoutACourseIdStillLaysOutTheDownloadingList() throws Exception {
        // Course id is left unset. One adapter item and one laid-out child show the row was still
        // laid out.
        VodDownLoadMyEntity paused = new VodDownLoadMyEntity();
        paused.setDownLoadId("7303");
        paused.setLiveProvider("melsanor");
        paused.setVodSubject("第七讲 成本");
        paused.setNStatus(2);
        withOnlyVideoDownload(RuntimeEnvironment.getApplication(), paused, shown -> {
            assertEquals(1, shown.getAdapter().getCount());
            assertEquals(1, shown.getChildCount());
        });
    }
}
