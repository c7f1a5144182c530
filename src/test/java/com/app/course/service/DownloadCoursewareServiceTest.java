/*
 * Runs DownloadCoursewareService on entities stored through DownloadCoursewareDaoUtil, then waits
 * for the status the service writes back. A courseware row that already holds the first 12000
 * bytes of a file served by ApiServer must end with the whole file under its final name and be
 * listed as finished courseware. An audio row whose download is refused must end with status 5.
 */
package com.app.course.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.ApiServer;

/** A lesson's courseware downloaded by DownloadCoursewareService, as the courseware list starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadCoursewareServiceTest {

    @Test
    public void aStoppedCoursewareDownloadResumesAndIsRenamedWhenDone() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        // The same bytes ApiServer serves at the URL below, kept to compare against the finished
        // file.
        byte[] whole = Files.readAllBytes(new File("stubs/data/static/course/handout.pdf").toPath());
        String url = ApiServer.url() + "/static/course/handout.pdf";
        File partial = new File(DensityUtils.getStoragePath() + "studyapp/讲义.pdf.studyapp");
        partial.getParentFile().mkdirs();
        // The partial file holds bytes 0 to 11999 and carries the .studyapp suffix. The endPos of
        // 12000 below matches its length, so the service has a point to continue from.
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(whole, 0, 12000);
        }
        DownloadCoursewareEntity stored = new DownloadCoursewareEntity();
        stored.setFilePath(url);
        stored.setFileName("讲义.pdf");
        stored.setBundleId(21);
        stored.setCourseType("courseware");
        stored.setStatus(2);
        stored.setEndPos(12000L);
        stored.setDir(partial.getPath());
        stored.setSize(whole.length);
        dao.addEntity(stored);

        Intent download = new Intent(app, DownloadCoursewareService.class);
        download.putExtra("DownloadCoursewareEntity", stored);
        // The entity goes in under the extra key DownloadCoursewareEntity. startCommand is given
        // flags 0 and start id 1.
        Robolectric.buildService(DownloadCoursewareService.class, download).create().startCommand(0, 1);

        // Uses the shared DownloadServiceTest.waitFor, which fails after 15 seconds if status 4
        // never appears.
        DownloadServiceTest.waitFor(() -> Integer.valueOf(4).equals(dao.getEntity(url).getStatus()));
        DownloadCoursewareEntity done = dao.getEntity(url);
        // Finished means the suffix is dropped from the stored path, the file matches the served
        // bytes, and the partial file is gone.
        assertEquals(DensityUtils.getStoragePath() + "studyapp/讲义.pdf", done.getDir());
        assertArrayEquals(whole, Files.readAllBytes(new File(done.getDir()).toPath()));
        assertFalse(partial.exists());
        assertEquals(url, dao.getDoneCoursewareList().get(0).getFilePath());
        // The row counts as courseware, not audio, because of its course type.
        assertEquals(0, dao.getDoneAudioList().size());
    }

    @Test
    public void aLessonsAudioWithNoRecordingYetIsMarkedFailed() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        DownloadCoursewareDaoUtil dao = new DownloadCoursewareDaoUtil(app);
        // This audio row has no file path, so at the end it is looked up by bundle id 990001
        // instead of by URL.
        DownloadCoursewareEntity stored = new DownloadCoursewareEntity();
        stored.setFileName("Unit 9");
        stored.setBundleId(990001);
        stored.setCourseType("audio");
        stored.setLiveProvider("melsanor");
        dao.addEntity(stored);

        Intent download = new Intent(app, DownloadCoursewareService.class);
        download.putExtra("DownloadCoursewareEntity", stored);
        Robolectric.buildService(DownloadCoursewareService.class, download).create().startCommand(0, 1);

        // the lesson's download token is refused (no such lesson): the row shows the failure, to be tried again
        DownloadServiceTest.waitFor(() -> Integer.valueOf(5).equals(dao.getDownloadEntity(990001).getStatus()));
    }
}
