/*
 * Drives a file download screen by finding the stored download record for a file and deciding,
 * from the file on disk and the record's status, whether to show it as done, continue or stop it,
 * or restart it. The transfer itself is handed to a course download service. Progress is not
 * pushed back: after each start, a timer fires every second and a single-thread executor reads the
 * current record from the database by id. The result is then posted to the activity on the UI
 * thread. Polling ends only when the record reaches status 4 or stopTimer is called.
 */
package com.app.message.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.greendao.dao.DownloadIndexDaoUtil;
import com.app.core.greendao.dao.DownloadIndexEntity;
import com.app.core.service.courseService.CourseDownloadService;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.ToastUtils;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChatFileDownloadPresenter {
    private ChatFileDownloadActivity activity;
    /**
     * Has one worker thread, so progress reads run one at a time and off the timer thread.
     */
    private ExecutorService executor;
    private Timer timer;
    private DownloadIndexDaoUtil downloadIndexDao;
    private DownloadCoursewareDaoUtil downloadCoursewareDao;
    /**
     * Record whose id every poll reads; each path that starts polling sets it first.
     */
    private DownloadIndexEntity currentEntity;
    CourseDownloadService courseService;

    public ChatFileDownloadPresenter(ChatFileDownloadActivity activity) {
        this.activity = activity;
        ARouter.getInstance().inject(this);
        this.downloadIndexDao = new DownloadIndexDaoUtil(activity);
        this.downloadCoursewareDao = new DownloadCoursewareDaoUtil(activity);
        this.executor = Executors.newFixedThreadPool(1);
    }

    /**
     * Posts to the UI thread because it is called from the executor thread during polling as well
     * as from the UI thread; it does nothing once activity is null.
     */
    private void updateView(final DownloadIndexEntity entity) {
        if (this.activity != null) {
            this.activity.runOnUiThread(new Runnable() {
                public void run() {
                    ChatFileDownloadPresenter.this.activity.updateDownloadStatus(entity);
                }
            });
        }
    }

    /**
     * Service failures are printed and the entity is stored as failed (status 5).
     */
    private void startDownload(DownloadIndexEntity entity) {
        // A failed call only marks the record, and a running poll will then show status 5.
        if (entity != null) {
            try {
                CourseDownloadService service = this.getCourseService();
                ChatFileDownloadActivity context = this.activity;
                service.startDownload(context, entity);
            } catch (Exception e) {
                e.printStackTrace();
                entity.setStatus(5);
                this.getDownloadIndexDao().updateEntity(entity);
            }

        }
    }

    private void stopDownload(DownloadIndexEntity entity) {
        if (entity != null) {
            try {
                CourseDownloadService service = this.getCourseService();
                ChatFileDownloadActivity context = this.activity;
                // Whatever this call does, the record is then stored as status 2, even if the call
                // threw.
                service.startDownloadWithFlag(context, entity, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            entity.setStatus(2);
            this.getDownloadIndexDao().updateEntity(entity);
        }
    }

    public void requestDownload(final DownloadIndexEntity entity) {
        if (entity != null) {
            // "mounted" is the value of Environment.MEDIA_MOUNTED; without mounted external
            // storage nothing is stored or started.
            if (!Environment.getExternalStorageState().equals("mounted")) {
                ToastUtils.showError(this.activity, "该设备没有SD卡，请插入SD卡再使用下载功能！");
                return;
            }

            // Final location of the file: for example, fileName report.pdf gives <external
            // storage>/exampledata/report.pdf, and the partial copy adds the .exampleapp suffix.
            String path = Environment.getExternalStorageDirectory().toString() + "/exampledata/" + entity.getFileName();
            // The record is looked up by the passed entity's file path, so it must already be
            // stored or the request ends with only a log line.
            DownloadIndexEntity storedEntity = this.downloadIndexDao.getEntity(entity.getFilePath());
            if (storedEntity == null) {
                Log.e("ChatFileDPresenter", "get download index entity is null");
            } else {
                // A file already on disk counts as complete: the record gets status 4 and endPos
                // equal to size, so openFile opens it directly.
                if (DensityUtils.isFileDownloaded(entity.getFileName())) {
                    if (storedEntity.getStatus() != null && storedEntity.getStatus() == 4) {
                        this.updateView(storedEntity);
                    } else {
                        storedEntity.setBundleName(entity.getBundleName());
                        storedEntity.setStatus(4);
                        storedEntity.setEndPos(entity.getSize());
                        storedEntity.setHasOpen(false);
                        storedEntity.setDir(path);
                        this.updateView(storedEntity);
                        this.downloadIndexDao.updateEntity(storedEntity);
                    }
                } else {
                    // Unfinished downloads are stored with this suffix
                    File partFile = new File(path + ".exampleapp");
                    if (partFile.exists()) {
                        // A partial file with no status cannot be continued, so it is deleted and
                        // the code below starts over.
                        if (storedEntity.getStatus() == null) {
                            partFile.delete();
                        } else {
                            this.currentEntity = storedEntity;
                            this.updateView(storedEntity);
                            // With a status, the existing transfer is continued or stopped by
                            // dispatchByStatus instead of restarting from zero.
                            this.dispatchByStatus(storedEntity, false);
                            this.startPolling();
                            return;
                        }
                    }

                    // Fresh start with position 0 and status 1, saved before the service is called
                    // so the first poll reads the reset record.
                    storedEntity.setStatus(1);
                    storedEntity.setEndPos(Long.valueOf(0L));
                    storedEntity.setHasOpen(false);
                    this.downloadIndexDao.updateEntity(storedEntity);
                    this.currentEntity = storedEntity;
                    this.updateView(storedEntity);
                    this.startDownload(storedEntity);
                    this.startPolling();
                }

            }
        }
    }

    private CourseDownloadService getCourseService() {
        if (this.courseService == null) {
            // Looked up by route path on first use and cached for later calls.
            this.courseService = (CourseDownloadService) ARouter.getInstance().build("/course/downloadservice").navigation();
        }

        return this.courseService;
    }

    public void resumeDownload(DownloadIndexEntity entity) {
        if (entity != null) {
            DownloadIndexEntity storedEntity = this.downloadIndexDao.getEntity(entity.getFilePath());
            if (storedEntity != null && storedEntity.getStatus() != null && storedEntity.getStatus() == 4) {
                this.activity.updateDownloadStatus(storedEntity);
            } else {
                // Unlike requestDownload, this keeps the caller's entity rather than the stored
                // one, and a null status is set to 1 only in memory.
                this.currentEntity = entity;
                if (entity.getStatus() == null) {
                    entity.setStatus(1);

                    try {
                        this.getCourseService().startDownload(this.activity, entity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.startPolling();
                } else {
                    // Passing true swaps the actions for statuses 2 and 3 compared with
                    // requestDownload; this branch does not start polling.
                    this.dispatchByStatus(entity, true);
                }

            }
        }
    }

    public void saveDownloadIndex(DownloadIndexEntity entity) {
        this.downloadIndexDao.addEntity(entity);
    }

    private DownloadIndexDaoUtil getDownloadIndexDao() {
        if (this.downloadIndexDao == null) {
            this.downloadIndexDao = new DownloadIndexDaoUtil(this.activity);
        }

        return this.downloadIndexDao;
    }

    public void stopTimer() {
        if (this.timer != null) {
            this.timer.cancel();
        }

    }

    /**
     * A null status would fail the unboxing in the switch, so callers check it first; status 4 and
     * unlisted values do nothing.
     */
    private void dispatchByStatus(DownloadIndexEntity entity, boolean resume) {
        if (entity != null) {
            switch(entity.getStatus()) {
                case 1:
                    this.startDownload(entity);
                    break;
                case 2:
                    if (resume) {
                        this.startDownload(entity);
                    } else {
                        this.stopDownload(entity);
                    }
                    break;
                case 3:
                    if (resume) {
                        this.stopDownload(entity);
                    } else {
                        this.startDownload(entity);
                    }
                    break;
                case 5:
                    this.startDownload(entity);
            }

        }
    }

    /**
     * Deletes the file at dir and restarts from position 0 with status 1. If the file exists but
     * cannot be deleted, the user is told and nothing restarts; a missing file goes straight to
     * the restart.
     */
    public void resetDownload(DownloadIndexEntity entity) {
        File file = new File(entity.getDir());
        Long endPos;
        Boolean hasOpen;
        Integer status;
        if (file.exists()) {
            if (file.delete()) {
                endPos = Long.valueOf(0L);
                entity.setEndPos(endPos);
                hasOpen = false;
                entity.setHasOpen(hasOpen);
                status = 1;
                entity.setStatus(status);
                entity.setDir(null);
                this.downloadIndexDao.updateEntity(entity);
                this.currentEntity = entity;
                this.updateView(entity);
                this.startDownload(entity);
                this.startPolling();
                return;
            } else {
                ToastUtils.showError(this.activity, "请在exampleapp目录下删除该文件，再尝试下载该文件！");
                return;
            }
        }

        endPos = Long.valueOf(0L);
        entity.setEndPos(endPos);
        hasOpen = false;
        entity.setHasOpen(hasOpen);
        status = 1;
        entity.setStatus(status);
        entity.setDir(null);
        this.downloadIndexDao.updateEntity(entity);
        this.currentEntity = entity;
        this.updateView(entity);
        this.startDownload(entity);
        this.startPolling();
    }

    public void openFile(DownloadIndexEntity entity) {
        // Needs a non-empty dir, and the first open is recorded in hasOpen.
        if (entity != null && entity.getDir() != null && entity.getDir().length() >= 1) {
            if (entity.getHasOpen() == null || !entity.getHasOpen()) {
                entity.setHasOpen(true);
                this.downloadIndexDao.updateEntity(entity);
            }

            // Here dir still points at the partial file. It is accepted only when endPos equals
            // size and the file without the suffix exists, in which case dir is rewritten (for
            // example, /x/a.pdf.exampleapp becomes /x/a.pdf); otherwise the download restarts.
            if (entity.getDir().endsWith(".exampleapp")) {
                if (!entity.getEndPos().equals(entity.getSize())) {
                    this.resetDownload(entity);
                    return;
                }

                String dir = entity.getDir();
                dir = dir.substring(0, dir.lastIndexOf("."));
                File file = new File(dir);
                if (!file.exists()) {
                    this.resetDownload(entity);
                    return;
                }

                entity.setDir(dir);
                this.downloadIndexDao.updateEntity(entity);
            }

            // An incomplete record is restarted rather than opened.
            if (entity.getEndPos().equals(entity.getSize())) {
                Intent intent = DensityUtils.getOpenFileIntent(this.activity, entity.getDir());
                if (intent != null) {
                    try {
                        // Throws when no installed app can handle the intent, so a toast is shown
                        // instead.
                        this.activity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                ToastUtils.showError(ChatFileDownloadPresenter.this.activity, "无对应可用应用");
                            }
                        });
                    }
                }

            } else {
                this.resetDownload(entity);
            }
        }
    }

    private void queryProgress() {
        this.executor.submit(new Runnable() {
            public void run() {
                // Reads the record by currentEntity's id, and the status is unboxed to int.
                DownloadIndexEntity latest = ChatFileDownloadPresenter.this.downloadIndexDao.getDownloadEntityById(ChatFileDownloadPresenter.this.currentEntity.getId());
                int status = latest.getStatus();
                switch(status) {
                    // Falls through to default so the finished record is still shown.
                    case 4:
                        // Download finished: stop polling, then update the view as well
                        ChatFileDownloadPresenter.this.stopTimer();
                    default:
                        ChatFileDownloadPresenter.this.updateView(latest);
                }
            }
        });
    }

    // Polls the download status once a second
    private void startPolling() {
        // Cancels any earlier timer so only one polls; a cancelled Timer cannot be rescheduled,
        // hence a new one each time.
        this.stopTimer();
        this.timer = new Timer();
        // The first poll comes after one second, then one every second.
        this.timer.schedule(new TimerTask() {
            public void run() {
                ChatFileDownloadPresenter.this.queryProgress();
            }
        }, 1000L, 1000L);
    }

    public void saveCoursewareEntity(DownloadCoursewareEntity entity) {
        this.downloadCoursewareDao.addEntity(entity);
    }
}
