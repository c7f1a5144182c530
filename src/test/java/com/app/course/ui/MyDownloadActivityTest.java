package com.app.course.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;
import com.app.course.ViewIds;
import com.app.course.ui.Download.DownloadDoneCoursewareFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** My downloads: a finished courseware listed under its tab, then chosen and deleted with its file. */
@RunWith(RobolectricTestRunner.class)
public class MyDownloadActivityTest {

    @Test
    public void showsADownloadedCoursewareAndDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(DensityUtils.getStoragePath() + "studyapp/第一章讲义.pdf");
        file.getParentFile().mkdirs();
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

        ARouter.getInstance().build("/course/mydownloadactivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        MyDownloadActivity activity = Robolectric.buildActivity(MyDownloadActivity.class, started).setup().get();
        activity.findViewById(ViewIds.course_history_btn_courseware).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DownloadDoneCoursewareFragment) {
                page = f.getView();
            }
        }
        ListView list = page.findViewById(ViewIds.fragment_download_done_listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("第一章 总论", ((TextView) row.findViewById(ViewIds.item_download_done_resource_tv_title)).getText().toString());

        page.findViewById(ViewIds.fragment_download_done_btn_select_all).performClick();
        page.findViewById(ViewIds.fragment_download_done_btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, dao.getDoneCoursewareList().size());
        assertFalse(file.exists());
        assertTrue(page.findViewById(ViewIds.fragment_download_done_rl_empty).getVisibility() == View.VISIBLE);
    }
}
