package com.app.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.net.StreamDownloader;
import com.app.core.utils.DensityUtils;
import com.app.course.download.VodDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

/**
 * Downloads lesson videos for watching offline. Each intent carries the lesson's VodDownLoadMyEntity
 * and a "downStatus": none starts (or resumes) the download, "stop" pauses it, "stopAll" pauses every
 * unfinished one, "delete" removes it with its file. The rows of VodDownloadManager carry the state
 * the download screens show: nStatus 1 waiting, 2 stopped, 3 downloading, 4 done, 5 failed, with
 * nPercent and nLength. Videos download one at a time, each resuming from the bytes already on disk.
 */
public class VideoDownloadService extends Service {
    private static final Map<String, Boolean> stopFlags = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private VodDownloadManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new VodDownloadManager(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VodDownLoadMyEntity entity = intent == null ? null : (VodDownLoadMyEntity) intent.getSerializableExtra("VodDownLoadMyEntity");
        String downStatus = intent == null ? null : intent.getStringExtra("downStatus");
        if ("stopAll".equals(downStatus)) {
            for (VodDownLoadMyEntity row : manager.loadFinished()) {
                pause(row);
            }
        } else if (entity == null || TextUtils.isEmpty(entity.getDownLoadId())) {
            return START_NOT_STICKY;
        } else if ("stop".equals(downStatus)) {
            VodDownLoadMyEntity row = manager.findByDownloadId(entity.getDownLoadId());
            pause(row == null ? entity : row);
        } else if ("delete".equals(downStatus)) {
            stopFlags.put(entity.getDownLoadId(), true);
            VodDownLoadMyEntity row = manager.findByDownloadId(entity.getDownLoadId());
            manager.delete(entity);
            File file = videoFile(row == null ? entity : row);
            if (file != null) {
                file.delete();
            }
        } else {
            start(entity);
        }
        return START_NOT_STICKY;
    }

    private void pause(VodDownLoadMyEntity row) {
        stopFlags.put(row.getDownLoadId(), true);
        Integer status = row.getNStatus();
        if (status == null || status != 4) {
            row.setNStatus(2);
            manager.update(row);
        }
    }

    private void start(VodDownLoadMyEntity entity) {
        VodDownLoadMyEntity row = manager.findByDownloadId(entity.getDownLoadId());
        if (row != null && row.getNStatus() != null && row.getNStatus() == 4) {
            return;
        }
        if (row == null) {
            row = entity;
        }
        if (TextUtils.isEmpty(row.getLocalPath())) {
            row.setLocalPath(row.getDownLoadId() + ".mp4");
        }
        if (TextUtils.isEmpty(row.getSAddTime())) {
            row.setSAddTime(String.valueOf(System.currentTimeMillis()));
        }
        row.setNStatus(1);
        manager.save(row);
        stopFlags.put(row.getDownLoadId(), false);
        final String downloadId = row.getDownLoadId();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                download(downloadId);
            }
        });
    }

    /** Where a lesson's video is kept: the folder the download screens delete from. */
    static File videoFile(VodDownLoadMyEntity row) {
        if (TextUtils.isEmpty(row.getLocalPath())) {
            return null;
        }
        return new File(DensityUtils.getStorageRootPath() + "GSVod/DownLoad/0/" + row.getLocalPath());
    }

    private boolean stopped(String downloadId) {
        return Boolean.TRUE.equals(stopFlags.get(downloadId));
    }

    private void download(String downloadId) {
        VodDownLoadMyEntity row = manager.findByDownloadId(downloadId);
        if (row == null || stopped(downloadId)) {
            return;
        }
        File file = videoFile(row);
        file.getParentFile().mkdirs();
        long done = file.length();
        row.setNStatus(3);
        manager.update(row);
        try {
            ResponseBody body = new StreamDownloader().openStream(row.getDownLoadUrl(), done, null);
            long total = done + body.contentLength();
            row.setNLength(total);
            byte[] buff = new byte[10240];
            try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file, true)) {
                int read;
                while (!stopped(downloadId) && (read = in.read(buff)) > 0) {
                    out.write(buff, 0, read);
                    done += read;
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != row.getNPercent()) {
                        row.setNPercent(percent);
                        manager.update(row);
                    }
                }
            }
            if (stopped(downloadId)) {
                return;
            }
            row.setNPercent(100);
            row.setNStatus(4);
            row.setVideoSizes(total);
        } catch (StreamDownloader.StreamException | StreamDownloader.ResourceNotFoundException | IOException e) {
            row.setNStatus(5);
        }
        manager.update(row);
    }
}
