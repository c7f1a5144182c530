/*
 * Runs VideoDownloadService and DownLoadingChangeNetService against rows kept by
 * VodDownloadManager. A lesson video served by ApiServer is downloaded until its row reaches
 * status 4 at 100 percent, with the served bytes on disk. A connectivity broadcast for mobile data
 * must lead to a started stopAll intent that sets both saved rows to status 2. A delete intent
 * removes the row and its file.
 */
package com.app.course.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.course.download.VodDownloadManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import api.ApiServer;

/** Lesson videos downloaded for watching offline, and paused when the phone leaves Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoDownloadServiceTest {

    /**
     * Builds a row whose id serves as both download id and course id, starting at status 1.
     */
    private static VodDownLoadMyEntity lesson(String id, String url) {
        VodDownLoadMyEntity entity = new VodDownLoadMyEntity();
        entity.setDownLoadId(id);
        entity.setCourseId(id);
        entity.setDownLoadUrl(url);
        entity.setLiveProvider("talk-fun");
        entity.setVodSubject("第三讲 会计科目");
        entity.setNStatus(1);
        return entity;
    }

    private static void run(Application app, Intent intent) {
        Robolectric.buildService(VideoDownloadService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void aLessonVideoIsDownloadedForOfflineWatching() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        VodDownloadManager manager = new VodDownloadManager(app);
        byte[] video = Files.readAllBytes(new File("stubs/data/static/course/lesson-101.mp4").toPath());

        Intent intent = new Intent(app, VideoDownloadService.class);
        intent.putExtra("VodDownLoadMyEntity", lesson("101", ApiServer.url() + "/static/course/lesson-101.mp4"));
        run(app, intent);

        // The row may not exist until the service has saved it, so the null check comes before the
        // status check.
        DownloadServiceTest.waitFor(() -> {
            VodDownLoadMyEntity row = manager.findByDownloadId("101");
            return row != null && Integer.valueOf(4).equals(row.getNStatus());
        });
        VodDownLoadMyEntity done = manager.findByDownloadId("101");
        assertEquals(100, done.getNPercent());
        assertEquals(video.length, done.getNLength());
        // VideoDownloadService.videoFile gives the local file for the row, so the bytes are
        // compared where the service wrote them.
        assertArrayEquals(video, Files.readAllBytes(VideoDownloadService.videoFile(done).toPath()));
    }

    @Test
    public void switchingToMobileDataPausesTheDownloads() {
        Application app = RuntimeEnvironment.getApplication();
        VodDownloadManager manager = new VodDownloadManager(app);
        // The URL points at port 9 on the local host. These rows are only saved, and the test
        // never waits on their transfer.
        VodDownLoadMyEntity downloading = lesson("201", "http://127.0.0.1:9/none.mp4");
        downloading.setNStatus(3);
        manager.save(downloading);
        VodDownLoadMyEntity waiting = lesson("202", "http://127.0.0.1:9/none.mp4");
        manager.save(waiting);

        // Only created, not started; the test expects the broadcast below to reach it.
        Robolectric.buildService(DownLoadingChangeNetService.class).create();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A connected mobile network is set as the active network before the broadcast is sent.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent stopAll = shadowOf(app).getNextStartedService();
        assertEquals("stopAll", stopAll.getStringExtra("downStatus"));
        // The network service's intent is then run through VideoDownloadService by hand.
        // Afterwards both the downloading row (3) and the waiting row (1) read 2.
        run(app, stopAll);
        assertEquals(2, manager.findByDownloadId("201").getNStatus().intValue());
        assertEquals(2, manager.findByDownloadId("202").getNStatus().intValue());
    }

    @Test
    public void deletingADownloadedLessonRemovesItsRowAndFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        VodDownloadManager manager = new VodDownloadManager(app);
        VodDownLoadMyEntity done = lesson("301", "http://127.0.0.1:9/none.mp4");
        done.setNStatus(4);
        done.setLocalPath("301.mp4");
        manager.save(done);
        // The file is placed where videoFile puts the row's local path 301.mp4, with three bytes
        // so that its removal can be checked.
        File file = VideoDownloadService.videoFile(done);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3});

        Intent delete = new Intent(app, VideoDownloadService.class);
        delete.putExtra("VodDownLoadMyEntity", done);
        delete.putExtra("downStatus", "delete");
        run(app, delete);

        // Checked right after run with no wait, so the deletion is expected to finish within
        // startCommand.
        assertEquals(null, manager.findByDownloadId("301"));
        assertEquals(false, file.exists());
    }
}
