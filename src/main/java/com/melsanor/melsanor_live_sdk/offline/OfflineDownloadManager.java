/*
 * Coordinates offline downloading of the videos that belong to one live session, tying the task
 * table in DownloadInfoDao to the download engine and to per-live progress observers. addTasks or
 * reloadMode writes or reads task rows, builds a DownloadInfoMode aggregate kept in modes under
 * the liveId, and starts an engine task for each video whose bytes are not yet complete. Each task
 * reports back through a TaskListener that updates that aggregate and notifies the observer
 * registered for the same liveId. setBasePath must run before any call that builds a live
 * directory, because every path is basePath plus the liveId.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.melsanor.melsanor_live_sdk.download.DownloadEngine;
import com.melsanor.melsanor_live_sdk.download.DownloadException;
import com.melsanor.melsanor_live_sdk.download.DownloadListener;
import com.melsanor.melsanor_live_sdk.download.DownloadSettings;
import com.melsanor.melsanor_live_sdk.download.DownloadTask;
import com.melsanor.melsanor_live_sdk.download.DialogInfo;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.TaskInfo;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfflineDownloadManager {
    private static final String TAG = "d";
    private DownloadInfoDao dao;

    /**
     * 监听器列表
     */
    private Map<String, DownLoadObserver> observers = Collections.synchronizedMap(new HashMap<>());
    /**
     * key为liveId 成员为liveId对应的下载信息
     */
    private Map<String, DownloadInfoMode> modes = Collections.synchronizedMap(new HashMap<>());

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile OfflineDownloadManager instance;
    /**
     * Set only by setBasePath; getLiveDir prepends it to every live folder.
     */
    private String basePath;

    private OfflineDownloadManager(Context context, int runningThread) {
        dao = new DownloadInfoDao(context);
        DownloadSettings settings = new DownloadSettings();
        // A non-positive count falls back to 3 concurrent threads; each task gets one retry.
        settings.setThreadCount(runningThread <= 0 ? 3 : runningThread);
        settings.setRetryCount(1);
        DownloadEngine.getInstance().init(context.getApplicationContext(), settings);
    }

    /**
     * 取消和移除任务
     */
    private void cancelAndRemoveTasks(String liveId) {
        // Removing the observer first means any onCancel callback that arrives after this point
        // finds no observer to notify.
        removeObserver(liveId);
        // Ids come from the database, so tasks are cancelled even when no mode is cached; each id
        // is cancelled before it is removed from the engine.
        List<String> downloadIds = dao.queryTaskIdsByLiveId(liveId);
        for (String id : downloadIds) {
            DownloadEngine.getInstance().cancel(id);
            DownloadEngine.getInstance().remove(id);
        }

    }

    /**
     * 确保liveId文件夹创建
     */
    private boolean ensureLiveDir(String liveId) {
        String livePath = getLiveDir(liveId);
        return FileUtils.createOrExistsDir(livePath);
    }

    /**
     * 判断直播是否被添加到缓存列表
     */
    boolean isLiveTracked(String liveId) {
        // True only when addTasks or resumeTasks has cached a mode in this process; the database
        // fallback in getDownloadInfo never adds one.
        return modes != null && modes.size() > 0 && modes.containsKey(liveId);
    }


    /**
     * 重新加载缓存
     */
    void reloadMode(String liveId) {
        // Rebuilds the cached mode from stored rows and restarts unfinished tasks; with no rows
        // nothing is cached or started.
        List<TaskInfo> videoMaps = dao.queryTasksByLiveId(liveId);
        resumeTasks(liveId, videoMaps);
    }

    /**
     * 获取指定直播的视频列表
     */
    DownloadInfoMode getDownloadInfo(String liveId) {
        if (TextUtils.isEmpty(liveId)) {
            return null;
        }
        // A cached mode is returned as is; otherwise a fresh one is built from the database and
        // the engine but not put into modes, so later listener callbacks never update it.
        if (modes != null && modes.containsKey(liveId)) {
            return modes.get(liveId);
        }
        List<TaskInfo> videoMaps = dao.queryTasksByLiveId(liveId);
        if (videoMaps != null && videoMaps.size() > 0) {
            DownloadInfoMode mode = new DownloadInfoMode(videoMaps.size());
            List<String> list = new ArrayList<>();
            mode.liveId = liveId;
            for (TaskInfo videoMap : videoMaps) {
                mode.duration = AnalysisUtils.sumDoubles(mode.duration, videoMap.duration);
                DownloadTask task = DownloadEngine.getInstance().getTask(videoMap.id);
                long total = task == null ? 0 : task.getTotalBytes();
                // Per-video sizes are keyed by the hash of the task id, the same key TaskListener
                // uses.
                mode.putTotal(videoMap.id.hashCode(), total);
                long finish = task == null ? 0 : task.getDownloadedBytes();
                mode.putFinish(videoMap.id.hashCode(), finish);
                list.add(videoMap.url);
            }
            mode.urls = list;
            long totalSize = mode.getTotalSize();
            long finishSize = mode.getFinish();
            // With total 300 and finished 300 the state becomes 32, the value onComplete stores;
            // with 300 and 120 it becomes 8, the value onPause stores; when the engine knows no
            // task both sums are 0 and the state keeps its default.
            if (totalSize > 0 && finishSize > 0) {
                if (totalSize == finishSize) {
                    mode.state = 32;
                } else {
                    mode.state = 8;
                }
            }
            return mode;
        }


        return null;
    }

    /**
     * 根据liveId获取状态
     */
    int getLiveState(String liveId) {
        // A cached mode takes precedence and its own getState decides.
        if (modes != null && modes.size() > 0 && modes.containsKey(liveId)) {
            DownloadInfoMode mode = modes.get(liveId);
            if (mode != null) {
                return mode.getState();
            }
        }
        List<String> videoMaps = dao.queryTaskIdsByLiveId(liveId);
        if (videoMaps != null && videoMaps.size() > 0) {
            long total = 0;
            long finish = 0;
            for (String taskId : videoMaps) {
                DownloadTask task = DownloadEngine.getInstance().getTask(taskId);
                if (task != null) {
                    total += task.getTotalBytes();
                    finish += task.getDownloadedBytes();
                }
            }
            // Same rule on byte sums: tasks of 100 and 200 bytes with 100 and 50 downloaded give
            // 300 against 150 and return 8; tasks the engine no longer has add nothing, and 0 is
            // returned when no bytes are known.
            if (total > 0 && finish > 0) {
                if (total == finish) {
                    return 32;
                }
                return 8;
            }
        }
        return 0;
    }

    /**
     * 获取直播的存储目录
     */
    @NonNull
    String getLiveDir(String liveId) {
        // basePath is used as set by setBasePath, with the liveId appended as a single folder
        // name.
        return basePath + File.separator + liveId;
    }

    /**
     * 删除直播资源
     */
    boolean deleteLive(String liveId) {
        // Engine tasks are cancelled before the folder is deleted.
        cancelAndRemoveTasks(liveId);
        if (modes != null) {
            modes.remove(liveId);
        }
        // && short-circuits: if the folder cannot be deleted, the database rows are kept and false
        // is returned.
        return FileUtils.delete(getLiveDir(liveId)) && dao.deleteByLiveId(liveId);

    }


    /**
     * 删除指定直播的监听器
     */
    public void removeObserver(String liveId) {
        observers.remove(liveId);
    }

    /**
     * 暂停下载
     */
    public void pauseLive(String liveId) {
        // Pauses by stored ids, so it works whether or not a mode is cached; TaskListener.onError
        // calls it to pause the whole live after one task fails.
        List<String> downloadIds = dao.queryTaskIdsByLiveId(liveId);

        for (int i = 0, size = downloadIds.size(); i < size; i++) {
            String id = downloadIds.get(i);
            DownloadEngine.getInstance().pause(id);
        }
    }


    /**
     * 开始下载所有视频
     */
    private void resumeTasks(String liveId, List<TaskInfo> tasks) {
        if (tasks == null || tasks.size() == 0) {
            return;
        }
        // Without the live folder no mode is cached and no task is started.
        if (!ensureLiveDir(liveId)) {
            return;
        }

        // videoCount here is the full row count, including rows whose url is empty.
        DownloadInfoMode mode = new DownloadInfoMode(tasks.size());
        mode.liveId = liveId;
        // The mode is cached before any task starts because the TaskListener constructor seeds
        // sizes only into a mode already present in modes.
        modes.put(liveId, mode);
        for (final TaskInfo videoMap : tasks) {
            if (TextUtils.isEmpty(videoMap.url)) {
                continue;
            }
            mode.duration = AnalysisUtils.sumDoubles(mode.duration, videoMap.duration);
            DownloadTask task = DownloadEngine.getInstance().getTask(videoMap.id);
            long total = task != null ? task.getTotalBytes() : 0;
            long finish = task != null ? task.getDownloadedBytes() : 0;
            // A task whose bytes are all downloaded is recorded as finished and not restarted; one
            // such task sets the whole live's state to 32 even while others still run.
            if (total > 0 && total == finish) {
                mode.putTotal(videoMap.id.hashCode(), total);
                mode.putFinish(videoMap.id.hashCode(), finish);
                mode.state = 32;
                continue;
            }
            startTask(videoMap, total, finish);
        }
    }

    /**
     * 获取单例
     *
     * @param ctx     上下文
     * @param maxTask 同时最大的下载任务数
     */
    public static OfflineDownloadManager getInstance(Context ctx, int maxTask) {
        // Only the first call's ctx and maxTask are used; later arguments are ignored once the
        // instance exists.
        if (instance == null) {
            synchronized (OfflineDownloadManager.class) {
                if (instance == null) {
                    instance = new OfflineDownloadManager(ctx, maxTask);
                }
            }
        }
        return instance;
    }


    /**
     * 停止所有
     */
    public void stopAll() {
        DownloadEngine.getInstance().stopAll();
    }


    /**
     * 设置存储基础目录
     */
    boolean setBasePath(String baseDir) {
        // The path is stored even when the folder cannot be created; the return value only reports
        // creation.
        basePath = baseDir;
        return FileUtils.createOrExistsDir(basePath);

    }

    /**
     * 添加任务列表
     */
    void addTasks(String liveId, List<OfflineVideo> videos) {
        if (videos != null && videos.size() != 0) {
            if (!ensureLiveDir(liveId)) {
                return;
            }
            // Old rows for this liveId are removed first, so the stored list matches the new video
            // list.
            dao.deleteByLiveId(liveId);
            // videoCount counts only videos with a url, matching the tasks actually stored below,
            // since listener checks compare against videoCount.
            int validCount = 0;
            for (OfflineVideo v : videos) {
                if (!TextUtils.isEmpty(v.getUrl())) {
                    validCount++;
                }
            }
            DownloadInfoMode mode = new DownloadInfoMode(validCount);
            mode.liveId = liveId;
            modes.put(liveId, mode);

            for (final OfflineVideo video : videos) {
                if (TextUtils.isEmpty(video.getUrl())) {
                    continue;
                }

                final TaskInfo map = new TaskInfo();
                map.liveId = liveId;
                //保存这个课程的视频列表
                map.duration = video.getDuration();
                map.url = video.getUrl();
                // The task id is derived from the url by AnalysisUtils.md5OfUrlWithoutQuery and
                // keys both the engine task and the per-video hash.
                map.id = AnalysisUtils.md5OfUrlWithoutQuery(map.url);
                mode.duration = AnalysisUtils.sumDoubles(mode.duration, video.getDuration());
                dao.insertTask(map.toContentValues());
                DownloadTask task = DownloadEngine.getInstance().getTask(map.id);
                // The engine's known total is preferred; the video's own file size is used when
                // there is no task or its total is 0, so an existing task with total 0 and a file
                // size of 5000 gives 5000.
                long total = task != null ? task.getTotalBytes() != 0 ? task.getTotalBytes() : video.getFileSize() : video.getFileSize();
                long finish = task != null ? task.getDownloadedBytes() : 0;
                // As in resumeTasks, a fully downloaded task is recorded as finished and not
                // restarted.
                if (total > 0 && total == finish) {
                    mode.putTotal(map.id.hashCode(), total);
                    mode.putFinish(map.id.hashCode(), finish);
                    mode.state = 32;
                    continue;
                }

                startTask(map, total, finish);


            }

        }
    }

    public void clearObservers() {
        if (observers != null) {
            observers.clear();
        }
    }

    /**
     * Clears observers and cached modes, then stops engine tasks; stopAllAndClear instead cancels
     * tasks and leaves modes in place.
     */
    public void release() {
        clearObservers();
        if (modes != null) {
            modes.clear();
        }
        DownloadEngine.getInstance().stopAll();
    }

    public void stopAllAndClear() {
        clearObservers();
        DownloadEngine.getInstance().cancelAll();
    }


    /**
     * 注册更新回调
     *
     * @param liveId   关注的liveId
     * @param observer 回调接口
     */
    public void registerObserver(String liveId, DownLoadObserver observer) {
        // One observer per liveId: registering again replaces the earlier one.
        observers.put(liveId, observer);
    }

    /**
     * 开始下载
     *
     * @param map        任务信息
     * @param totalSize  总大小
     * @param finishSize 已完成大小
     */
    private void startTask(TaskInfo map, long totalSize, long finishSize) {
        // The engine receives the url as title, the url-derived hash as message and the live
        // folder as destination.
        DialogInfo dialogInfo = new DialogInfo.DialogInfoBuilder()
                .setMessage(AnalysisUtils.md5OfUrlWithoutQuery(map.url))
                .setTitle(map.url)
                .setFile(new File(getLiveDir(map.liveId))).build();

        // The listener is built before start so its constructor has already put the known sizes
        // into the cached mode.
        TaskListener listener = new TaskListener(map.id.hashCode(), map.liveId, totalSize, finishSize);
        DownloadEngine.getInstance().start(dialogInfo, map.id, listener);

    }

    /**
     * 通知指定直播的监听器
     */
    private void notifyObserver(String liveId, DownloadInfoMode mode) {
        // Nothing happens when no observer is registered for the liveId.
        if (observers != null && mode != null && liveId != null && observers.containsKey(liveId)) {
            DownLoadObserver observer = observers.get(liveId);
            if (observer != null) {

                observer.onDownLoadInfoChange(mode);
            }
        }
    }


    /**
     * One listener per engine task; it writes that task's state, total and finished bytes into the
     * live's cached mode under taskHash, and does nothing once the mode has been removed from
     * modes.
     */
    private class TaskListener implements DownloadListener {
        /**
         * 102400 bytes must pass between progress reports.
         */
        private final int CHUNK_SIZE = 100 * 1024;
        private String liveId;
        private int taskHash;
        /**
         * Finished-byte count at the last report, starting at 0 for each listener.
         */
        private long lastReportedBytes;

        public TaskListener(int map, String liveId, long totalSize, long finishSize) {
            super();
            this.liveId = liveId;
            taskHash = map;
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                // A total of 0 is not stored, so the totals map only fills once a size is known;
                // finished bytes are always stored.
                if (totalSize > 0) {
                    mode.putTotal(map, totalSize);
                }
                mode.putFinish(map, finishSize);
            }
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onSizeKnown(final long tasksize, boolean isAutoGet) {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                if (tasksize > 0) {
                    mode.putTotal(taskHash, tasksize);
                }
                int totalMapSize = mode.getTotalMapSize();
                // Observers hear about sizes only once every counted video has a total entry, so
                // with videoCount 3 the first two onSizeKnown calls stay silent.
                if (mode.videoCount == totalMapSize) {
                    notifyObserver(mode.liveId, mode);
                }
            }
        }

        @Override
        public void onConnecting() {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                // Connecting updates the state without notifying the observer.
                mode.putState(taskHash, 1);
            }
        }

        @Override
        public void onCancel() {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                mode.putState(taskHash, 0);
                notifyObserver(mode.liveId, mode);
            }
        }

        @Override
        public void onPause() {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                mode.putState(taskHash, 8);
                notifyObserver(mode.liveId, mode);
            }
        }

        @Override
        public void onComplete() {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                mode.putState(taskHash, 32);
                notifyObserver(mode.liveId, mode);
            }
        }

        @Override
        public void onProgress(long finishSize, long completeSize, int percent) {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                mode.putState(taskHash, 4);
                mode.putFinish(taskHash, finishSize);

                // 每下载超过CHUNK_SIZE字节或下载完成时才通知
                long completedBytes = finishSize - lastReportedBytes;
                // With lastReportedBytes at 0, a progress of 150000 exceeds 102400, reports and
                // moves the mark to 150000; a following 200000 is only 50000 more and stays silent
                // unless it equals the second argument.
                if (completedBytes > CHUNK_SIZE || finishSize == completeSize) {
                    lastReportedBytes = finishSize;
                    int finishMapSize = mode.getfinishMapSize();
                    // Even after the throttle passes, observers are told only when
                    // getfinishMapSize equals videoCount.
                    if (mode.videoCount == finishMapSize) {
                        notifyObserver(mode.liveId, mode);
                    }
                }

            }
        }

        @Override
        public void onError(DownloadException error) {
            if (modes != null && modes.containsKey(liveId)) {
                DownloadInfoMode mode = modes.get(liveId);
                mode.putState(taskHash, 16);
                notifyObserver(mode.liveId, mode);
                // One failed task pauses every task of the same live, read from the database.
                pauseLive(mode.liveId);
            }
        }
    }
}
