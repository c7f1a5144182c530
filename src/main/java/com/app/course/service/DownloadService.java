/*
 * IntentService that queues course downloads. Each intent either records a stop request for a
 * file, or reloads the index record by file path, marks it status 1, fills in an add time and a
 * target path, clears the file's stop flag and submits a DownloadTask to a three-thread pool.
 * onHandleIntent only dispatches, so downloads run on pool threads after it returns. Those tasks
 * call back into the service to check stop flags, count bytes, rename finished files and send
 * broadcasts. startDownload and startDownloadWithFlag build the intents that reach this path.
 */
package com.app.course.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.service.courseService.CourseDownloadService;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ProblemFeedback;
import com.app.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Route(path = "/course/downloadservice")
public class DownloadService extends IntentService implements CourseDownloadService {

    /**
     * Running total of bytes read by every download since this instance was created;
     * DownloadCallback adds each chunk size.
     */
    int downloadedBytes = 0;


    /**
     * At most three downloads run at once; further tasks wait in the pool's queue.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(3);

    // 按文件名记录是否已请求停止下载
    private static HashMap<String, Boolean> stopFlags = new HashMap<>();

    DownloadIndexDaoUtil indexDao;
    DownloadCoursewareDaoUtil coursewareDao;

    public DownloadService(String name) {
        super(name);
        // Both DAOs are created with this service as their context.
        indexDao = new DownloadIndexDaoUtil(this);
        coursewareDao = new DownloadCoursewareDaoUtil(this);
    }

    public DownloadService() {
        this("DownloadService");
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Running and queued downloads still finish; idle threads then end.
        executor.shutdown();
        super.onDestroy();
    }




    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents without the entity extra, or whose entity is already status 4 (done), are
        // ignored.
        DownloadIndexEntity entity = (DownloadIndexEntity) intent.getSerializableExtra("DownloadIndexEntity");
        // 状态 4 表示已下载完成
        if (entity == null || entity.getStatus() != null && entity.getStatus() == 4) {
            return;
        }

        // A stop request only sets the file's flag; status 2 is set on the entity read from the
        // intent and is not written to the store here.
        boolean stop = intent.getBooleanExtra("stop", false);
        if (stop) {
            setStopFlag(entity.getFileName(), stop);
            entity.setStatus(2);
            return;
        }


        // Reloads the stored record by file path, so its saved end position, not the intent's,
        // drives the resume.
        entity = indexDao.getEntity(entity.getFilePath());
        if (entity == null) return;
        entity.setStatus(1);
        entity.setHasOpen(false);
        if (entity.getAddTime() == null) {
            entity.setAddTime(System.currentTimeMillis());
        }
        // The target path is built only once, so later restarts write into the same partial file.
        if (entity.getDir() == null || entity.getDir().length() < 1) {
            entity.setDir(buildDownloadPath(entity));
        }
        indexDao.updateEntity(entity);
        // The flag is cleared before submitting, so an earlier stop request does not end the new
        // download on its first chunk.
        setStopFlag(entity.getFileName(), false);
        submitDownloadTask(entity);
    }

    private void submitDownloadTask(DownloadIndexEntity entity) {
        executor.submit(new DownloadTask(this, entity));
    }

    /**
     * Only ".norrovel" paths, as buildDownloadPath makes them, are renamed, e.g. "a.mp4.norrovel"
     * to "a.mp4".
     */
    final void renameCompletedFile(DownloadIndexEntity entity) {
        // Paths already stripped of the suffix, or files that no longer exist, are left unchanged.
        if (!entity.getDir().endsWith(".norrovel")) return;
        File file = new File(entity.getDir());
        if (!file.exists()) {
            return;
        }
        // 去掉 ".norrovel" 后缀
        entity.setDir(entity.getDir().substring(0, entity.getDir().length() - ".norrovel".length()));
        file.renameTo(new File(entity.getDir()));
        // Stores the shortened path so the record points at the renamed file.
        indexDao.updateEntity(entity);
    }

    /**
     * The progress broadcast carries no data; receivers read current values elsewhere.
     */
    final void sendProgressBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.sunland.app.service.downloadservice.intent_progress_change");
        sendBroadcast(intent);
    }


    /**
     * Files a problem report tagged with the current user id, the bundle id, the course name and
     * the download URL.
     */
    public void showDownloadError(int pkgId, String courseName, String downloadUrl) {
        ProblemFeedback.submitProblemFeedback(DownloadService.this, AccountUtils.getUserIdInt(DownloadService.this), 3, pkgId,
                "Android下载文件失败", "文件下载失败", courseName, downloadUrl, 1);
    }

    /**
     * Receivers get the bundle id so they know which bundle's status changed.
     */
    void sendStatusBroadcast(int bundleId) {
        Intent intent = new Intent();
        intent.setAction("com.sunland.app.service.downloadservice.intent_status_change");
        intent.putExtra("bundleId", bundleId);
        sendBroadcast(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * The root is joined without a separator, so it must end with one; e.g. "/sdcard/" and name
     * "x" give "/sdcard/norrovel/x.norrovel".
     */
    private String buildDownloadPath(DownloadIndexEntity entity) {
        File file = new File(DensityUtils.getStorageRootPath() + "norrovel/");
        if (!file.exists()) {
            file.mkdir();
        }
        return DensityUtils.getStorageRootPath() + "norrovel/" + entity.getFileName() + ".norrovel";
    }

    /**
     * Locks both the service and the static map, so writes here are seen by download threads
     * calling isStopped.
     */
    private synchronized void setStopFlag(String fileName, boolean flag) {
        synchronized (stopFlags) {
            stopFlags.put(fileName, flag);
        }
    }

    /**
     * Called by download threads once per chunk and once at completion.
     */
    synchronized boolean isStopped(String fileName) {
        synchronized (stopFlags) {
            return stopFlags.get(fileName);
        }
    }

    final void showCourseError() {
        // Callers run on pool threads, so the toast is posted to the main looper.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            public void run() {
                ToastUtils.showShort(DownloadService.this, "此课件有问题，技术人员正在火速排查中！");
            }
        });
    }

    @Override
    public void startDownload(Context context, DownloadIndexEntity downloadIndexEntity) {
        // The entity travels as a serializable extra and is handled later in onHandleIntent.
        Intent intent = new Intent();
        intent.setClass(context, DownloadService.class);
        intent.putExtra("DownloadIndexEntity", downloadIndexEntity);
        context.startService(intent);
    }

    @Override
    public void startDownloadWithFlag(Context context, DownloadIndexEntity downloadIndexEntity, boolean stop) {
        // With stop true the intent becomes a stop request for the entity's file; with false it
        // starts or resumes the download.
        Intent intent = new Intent();
        intent.setClass(context, DownloadService.class);
        intent.putExtra("DownloadIndexEntity", downloadIndexEntity);
        intent.putExtra("stop", stop);
        context.startService(intent);
    }
}
