/*
 * Fills the local download tables with finished and in-progress rows, then drives the two download
 * screens that read them. The folder screen groups finished rows into one entry per subject;
 * tapping an entry opens that subject's file screen, and edit mode lets whole subjects be chosen
 * and deleted. The file screen, opened with a subject id, lists that subject's handouts and
 * finished videos, opens a handout in a viewer, and deletes the chosen rows together with their
 * files. Opened with -1, the same screen lists the downloads in progress. Each test empties both
 * tables first and destroys its activity at the end.
 */
package com.app.course.ui.vip.newcoursedownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ViewIds;
import com.app.course.ui.vip.newcoursedownload.mydownload.MyDownloadNewActivity;
import com.app.course.ui.vip.newcoursedownload.mydownloading.MyDownloadingActivity;
import com.norrovel.app.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** My downloads: the finished files grouped in one folder per subject; a folder opens its files, or is chosen and deleted with them; in a folder, the chosen files deleted. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadNewActivityTest {

    @Test
    public void listsASubjectFolderOpensItAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The handout is written under the app's storage path so that deleting its row can be seen
        // to remove a real file.
        File file = new File(DensityUtils.getStoragePath() + "studyapp/极限讲义.pdf");
        file.getParentFile().mkdirs();
        // The seven bytes of "handout" match the size of 7 set on the row.
        Files.write(file.toPath(), "handout".getBytes());
        DownloadCoursewareEntity done = new DownloadCoursewareEntity();
        done.setFilePath("http://127.0.0.1/static/course/handout.pdf");
        done.setFileName("极限讲义.pdf");
        done.setBundleName("第一章 极限");
        done.setCourseType("courseware");
        // Status 4 is the finished state the folder screen groups, in contrast to status 3 in the
        // in-progress test.
        done.setStatus(4);
        done.setDir(file.getPath());
        done.setSize(7);
        done.setSubjectId(7);
        done.setSubjectName("高等数学");
        done.setAddTime(System.currentTimeMillis());
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        clear(dao);
        dao.addEntity(done);

        // A plain activity serves only as the launcher, so that the screen's own start method
        // builds the intent under test.
        android.app.Activity mine = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MyDownloadNewActivity.Companion.start(mine);
        Intent started = shadowOf(mine).getNextStartedActivity();
        ActivityController<MyDownloadNewActivity> controller = Robolectric.buildActivity(MyDownloadNewActivity.class, started).setup();
        MyDownloadNewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_my_download);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // One finished file in subject 7 gives exactly one folder.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("高等数学", ((TextView) row.findViewById(R.id.tv_name_item_my_download)).getText().toString());
        // Only the count at the start of the description is checked; the rest of the text is left
        // open.
        assertTrue(((TextView) row.findViewById(R.id.tv_describe_item_my_download)).getText().toString().startsWith("共1个下载"));

        row.performClick();
        Intent folder = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDownloadingActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(7, folder.getIntExtra("subjectId", 0));

        // The header's right text switches the list into edit mode, which shows each row's
        // selection control.
        activity.findViewById(ViewIds.headerRightText).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Lays the list out again so the rows rebind after the mode change before the selection
        // control is tapped.
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.v_select_my_download).performClick();
        activity.findViewById(R.id.tv_delete_course_download).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting a folder removes both its database rows and the file on disk.
        assertEquals(0, dao.getDoneList().size());
        assertFalse(file.exists());
        controller.pause().stop().destroy();
    }

    @Test
    public void aSubjectFolderListsItsFinishedFilesAndOpensAHandout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(DensityUtils.getStoragePath() + "studyapp/导数讲义.pdf");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), "handout".getBytes());
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        clear(dao);
        DownloadCoursewareEntity done = new DownloadCoursewareEntity();
        done.setFilePath("http://127.0.0.1/static/course/handout.pdf");
        done.setFileName("导数讲义.pdf");
        done.setBundleName("第二章 导数");
        done.setCourseType("courseware");
        done.setStatus(4);
        done.setDir(file.getPath());
        done.setSize(7);
        done.setSubjectId(7);
        done.setSubjectName("高等数学");
        done.setAddTime(System.currentTimeMillis());
        // Starts the row as unopened so the check after the tap shows that opening a handout marks
        // it.
        done.setHasOpen(false);
        dao.addEntity(done);
        com.app.course.download.VodDownloadManager videos = new com.app.course.download.VodDownloadManager(app);
        // A finished video in the same subject, so the subject's list holds two entries of
        // different kinds.
        com.app.core.greendao.dao.VodDownLoadMyEntity video = new com.app.core.greendao.dao.VodDownLoadMyEntity();
        video.setDownLoadId("7001");
        video.setCourseId("7001");
        video.setVodSubject("第二章 导数");
        video.setLiveProvider("melsanor");
        video.setSubjectId(7);
        video.setSubjectName("高等数学");
        video.setNStatus(4);
        video.setVideoSizes(262144L);
        videos.save(video);
        // Subject 8's row, which has no file on disk, must survive the delete of subject 7.
        DownloadCoursewareEntity other = new DownloadCoursewareEntity();
        other.setFilePath("http://127.0.0.1/static/course/other.pdf");
        other.setFileName("英语讲义.pdf");
        other.setCourseType("courseware");
        other.setStatus(4);
        other.setSubjectId(8);
        other.setSubjectName("英语");
        other.setAddTime(System.currentTimeMillis());
        dao.addEntity(other);

        android.app.Activity mine = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the file screen directly for subject 7.
        MyDownloadingActivity.Companion.start(mine, 7, "高等数学");
        ActivityController<MyDownloadingActivity> controller =
                Robolectric.buildActivity(MyDownloadingActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        MyDownloadingActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_downloading_course);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the subject's handout and its finished lesson video
        assertEquals(2, list.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Child 0 is the handout, as the viewer intent's path shows below.
        list.getChildAt(0).performClick();
        // The viewer is started from the application context, so it is recorded on the application
        // and not on the activity.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());
        assertEquals(Boolean.TRUE, dao.getEntity("http://127.0.0.1/static/course/handout.pdf").getHasOpen());

        // edit, choose all, delete: this subject's file and row go, the other subject's stays
        activity.findViewById(ViewIds.headerRightText).performClick();
        // Choosing all selects only this subject's rows, because only they are listed.
        activity.findViewById(R.id.tv_all_select_course_downloading).performClick();
        activity.findViewById(R.id.tv_delete_course_downloading).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals(1, dao.getDoneList().size());
        assertEquals("英语讲义.pdf", dao.getDoneList().get(0).getFileName());
        controller.pause().stop().destroy();
    }

    /** A handout whose download has just begun, before its first bytes, is listed among the downloads in progress at 0%. */
    @Test
    public void aHandoutJustBegunIsListedInProgressAtNoPercent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        clear(dao);
        DownloadCoursewareEntity begun = new DownloadCoursewareEntity();
        begun.setFilePath("http://127.0.0.1/static/course/handout.pdf");
        begun.setFileName("极限讲义.pdf");
        begun.setBundleName("第一章 极限");
        begun.setCourseType("courseware");
        begun.setStatus(3);
        begun.setSubjectId(7);
        begun.setSubjectName("高等数学");
        begun.setAddTime(System.currentTimeMillis());
        dao.addEntity(begun);

        android.app.Activity mine = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Subject id -1 makes the same screen list the downloads in progress instead of one
        // subject's files.
        MyDownloadingActivity.Companion.start(mine, -1, "正在下载");
        ActivityController<MyDownloadingActivity> controller =
                Robolectric.buildActivity(MyDownloadingActivity.class, shadowOf(mine).getNextStartedActivity()).setup();
        MyDownloadingActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.rv_downloading_course);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("极限讲义.pdf", ((TextView) row.findViewById(R.id.tv_course_name_downloading)).getText().toString());
        // A row in progress that has no bytes yet shows 0%.
        assertEquals("0%", ((TextView) row.findViewById(R.id.tv_progress_downloading)).getText().toString());
        controller.pause().stop().destroy();
    }

    /** The local database outlives one test in this process. */
    private static void clear(DownloadCoursewareDaoUtil dao) {
        // Both tables are emptied, handouts and videos alike, because the tests count rows across
        // the whole table.
        for (DownloadCoursewareEntity e : dao.getAllList()) {
            dao.deleteEntity(e);
        }
        com.app.course.download.VodDownloadManager videos = new com.app.course.download.VodDownloadManager(RuntimeEnvironment.getApplication());
        for (com.app.core.greendao.dao.VodDownLoadMyEntity v : videos.loadAll()) {
            videos.delete(v);
        }
    }
}
