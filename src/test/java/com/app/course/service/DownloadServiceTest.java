/*
 * Downloads files through DownloadService after handing each entity to the CourseDownloadService
 * found by ARouter, then checks the row DownloadIndexDaoUtil keeps for each URL. A partly
 * downloaded file must be completed from its stored end position and renamed without the .norrovel
 * suffix. A file the server lacks must end with status 5, keep the suffixed path and stay in the
 * unfinished list. The waitFor here is also used by the other download tests of this package.
 */
package com.app.course.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.service.courseService.CourseDownloadService;
import com.app.core.utils.DensityUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.ApiServer;

/** Files downloaded through /course/downloadservice, as the chat file screen asks for them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {
    private Application app;
    private DownloadIndexDaoUtil dao;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        app = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before download() can look up CourseDownloadService by its
        // route.
        ARouter.init(app);
        dao = new DownloadIndexDaoUtil(app);
    }

    /**
     * Polls until the condition holds, failing with an AssertionError after 15 seconds. The main
     * looper is idled before each 50 ms sleep so that work the service posts to it can run.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static List<String> paths(List<DownloadIndexEntity> rows) {
        List<String> paths = new ArrayList<>();
        for (DownloadIndexEntity row : rows) {
            paths.add(row.getFilePath());
        }
        return paths;
    }

    /**
     * Reads the row afresh from the database on each call, so polling sees the service's latest
     * writes.
     */
    private DownloadIndexEntity stored(String url) {
        return dao.getEntity(url);
    }

    /** Hands the entity to the service found by its route and runs the service with the intent it sent. */
    private void download(DownloadIndexEntity entity) {
        CourseDownloadService service = ARouter.getInstance().navigation(CourseDownloadService.class);
        service.startDownload(app, entity);
        // Under Robolectric, startService only records the intent, so the service is built from
        // that recorded intent and started by hand.
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void resumesABrokenDownloadFromWhereItStopped() throws Exception {
        byte[] whole = Files.readAllBytes(new File("stubs/data/static/course/handout.pdf").toPath());
        String url = ApiServer.url() + "/static/course/handout.pdf";
        File partial = new File(DensityUtils.getStorageRootPath() + "norrovel/handout.pdf.norrovel");
        partial.getParentFile().mkdirs();
        // Writes the first 10000 bytes under the suffixed name. An endPos of 10000 tells the
        // service where to continue.
        try (FileOutputStream out = new FileOutputStream(partial)) {
            out.write(whole, 0, 10000);
        }
        DownloadIndexEntity entity = new DownloadIndexEntity();
        entity.setFilePath(url);
        entity.setFileName("handout.pdf");
        entity.setBundleId(7);
        entity.setStatus(2);
        entity.setEndPos(10000L);
        entity.setDir(partial.getPath());
        entity.setSize((long) whole.length);
        dao.addEntity(entity);

        download(entity);
        waitFor(() -> Integer.valueOf(4).equals(stored(url).getStatus()));

        DownloadIndexEntity done = stored(url);
        // An end position equal to the full length, the suffix removed from the path and matching
        // bytes together show the download was completed.
        assertEquals(whole.length, done.getEndPos().longValue());
        assertEquals(partial.getPath().replace(".norrovel", ""), done.getDir());
        assertArrayEquals(whole, Files.readAllBytes(new File(done.getDir()).toPath()));
        assertTrue(paths(dao.getDoneList()).contains(url));
        assertFalse(paths(dao.getUnDoneList()).contains(url));
    }

    @Test
    public void aMissingFileEndsAsFailedAndIsNotRenamed() throws Exception {
        String url = ApiServer.url() + "/static/course/missing.pdf";
        DownloadIndexEntity entity = new DownloadIndexEntity();
        entity.setFilePath(url);
        entity.setFileName("missing.pdf");
        entity.setBundleId(8);
        // Size is 0 and no directory is set, so the path checked on the failed row is one the
        // service filled in.
        entity.setSize(0L);
        dao.addEntity(entity);

        download(entity);
        waitFor(() -> Integer.valueOf(5).equals(stored(url).getStatus()));

        DownloadIndexEntity failed = stored(url);
        // The path keeps the .norrovel suffix, since a failed download is not renamed.
        assertEquals(DensityUtils.getStorageRootPath() + "norrovel/missing.pdf.norrovel", failed.getDir());
        assertTrue(paths(dao.getUnDoneList()).contains(url));
    }
}
