package com.app.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.app.core.greendao.dao.VodDownLoadMyEntity;
import com.app.core.net.ServerConfig;
import com.app.core.net.StreamDownloader;
import com.app.core.net.http.callback.JsonObjectCallback;
import com.app.core.net.request.PostBuilder;
import com.app.core.net.request.RequestFactory;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.DensityUtils;
import com.app.course.download.VodDownloadManager;
import com.melsanor.melsanor_live_sdk.offline.DownloadInfoMode;
import com.melsanor.melsanor_live_sdk.offline.OfflineManager;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Downloads lesson videos for watching offline. Each intent carries the lesson's VodDownLoadMyEntity
 * and a "downStatus": none starts (or resumes) the download, "stop" pauses it, "stopAll" pauses every
 * unfinished one, "delete" removes it with its file. The rows of VodDownloadManager carry the state
 * the download screens show: nStatus 1 waiting, 2 stopped, 3 downloading, 4 done, 5 failed, with
 * nPercent and nLength. Videos download one at a time, each resuming from the bytes already on disk.
 * A melsanor recording comes with no file address: its provider's SDK downloads it into its offline
 * store (OfflineManager), where the player plays a downloaded lesson from by its webcast id; a
 * talk-fun one through the zalrerex SDK's PlaybackDownloader, under its webcast id, with the room
 * token the player plays it with kept on the row.
 */
public class VideoDownloadService extends Service {
    private static final Map<String, Boolean> stopFlags = new ConcurrentHashMap<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private VodDownloadManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new VodDownloadManager(this);
        OfflineManager.getInstance().init(getApplicationContext(), 3);
        // as the download screens start the talk-fun SDK's downloader (DownMangmentActivity)
        if (!PlaybackDownloader.getInstance().isInited()) {
            PlaybackDownloader.getInstance().init(this);
            PlaybackDownloader.getInstance().setDownLoadThreadSize(1);
        }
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
            if ("melsanor".equals(entity.getLiveProvider())) OfflineManager.getInstance().deleteDownload(entity.getDownLoadId());
            if ("talk-fun".equals(entity.getLiveProvider())) PlaybackDownloader.getInstance().deleteDownload(entity.getDownLoadId());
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
        if ("melsanor".equals(row.getLiveProvider())) OfflineManager.getInstance().pauseDownload(row.getDownLoadId());
        if ("talk-fun".equals(row.getLiveProvider())) PlaybackDownloader.getInstance().pauseDownload(row.getDownLoadId());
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
        if (TextUtils.isEmpty(row.getDownLoadUrl()) && "melsanor".equals(row.getLiveProvider())) {
            downloadRecording(row.getDownLoadId(), row.getCourseId());
            return;
        }
        if (TextUtils.isEmpty(row.getDownLoadUrl()) && "talk-fun".equals(row.getLiveProvider())) {
            downloadPlayback(row.getDownLoadId(), row.getCourseId());
            return;
        }
        final String downloadId = row.getDownLoadId();
        executor.submit(new Runnable() {
            @Override
            public void run() {
                download(downloadId);
            }
        });
    }

    /**
     * As DownloadCoursewareService finds a melsanor lesson's audio (its liveTokenPost): the lesson's token and room from
     * mbToken, then the SDK's offline download of that room's recording, its progress kept on the row.
     */
    private void downloadRecording(final String downloadId, String teachUnitId) {
        DownloadCoursewareService.liveTokenPost(this, teachUnitId).build().enqueue(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String roomId = response.optInt("liveRoomId") + "";
                OfflineManager.getInstance().addDownLoadObserver(roomId, mode -> recordingProgress(downloadId, mode));
                OfflineManager.getInstance().startDownload(response.optString("liveToken"), "melsanor_infrastructure_Elive", roomId, new OfflineListener() {
                    @Override
                    public void success() {
                    }

                    @Override
                    public void fail(String error, Exception e) {
                        recordingProgress(downloadId, null);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                recordingProgress(downloadId, null);
            }
        });
    }

    /**
     * As the player asks for a talk-fun recording's room token (VideoTokenPresenter, joinType 0 for
     * playback), then the SDK's download of that recording; the token is kept on the row, where the
     * player takes it to play the download.
     */
    private void downloadPlayback(final String downloadId, String teachUnitId) {
        PostBuilder builder = RequestFactory.newPost();
        builder.markUnsafe();
        builder.url(ServerConfig.getPortalUrl() + "player-war/pt_uc/newLive/getJoinRoomToken.action");
        builder.putValue("userId", AccountUtils.getUserId(this));
        builder.putValue("teachUnitId", teachUnitId);
        builder.putValue("joinType", "0");
        builder.addDeviceInfo(this);
        builder.build().execute(new JsonObjectCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                String token = response.optString("access_token");
                VodDownLoadMyEntity row = manager.findByDownloadId(downloadId);
                if (row == null || TextUtils.isEmpty(token)) {
                    playbackProgress(downloadId, 5, 0, 0);
                    return;
                }
                row.setToken(token);
                manager.update(row);
                PlaybackDownloader.getInstance().startDownload(downloadId, token, new PlaybackDownloader.DownloadListener() {
                    @Override
                    public void onProgress(long finished, long total) {
                        playbackProgress(downloadId, 3, finished, total);
                    }

                    @Override
                    public void onSuccess(long total) {
                        playbackProgress(downloadId, 4, total, total);
                    }

                    @Override
                    public void onFail(String error) {
                        playbackProgress(downloadId, 5, 0, 0);
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                playbackProgress(downloadId, 5, 0, 0);
            }
        });
    }

    /** The talk-fun download's state on the row, as the file download keeps it. */
    private void playbackProgress(String downloadId, int status, long finished, long total) {
        VodDownLoadMyEntity row = manager.findByDownloadId(downloadId);
        if (row == null || stopped(downloadId)) {
            return;
        }
        int percent = total > 0 ? (int) (finished * 100 / total) : 0;
        if (status == 3 && row.getNStatus() != null && row.getNStatus() == 3 && row.getNPercent() == percent) {
            return;
        }
        row.setNStatus(status);
        if (total > 0) {
            row.setNLength(total);
            row.setNPercent(percent);
        }
        if (status == 4) {
            row.setVideoSizes(total);
        }
        manager.update(row);
    }

    /** The SDK's state on the row: 32 done, 8 paused, 16 or 2 (or no answer) failed, else downloading. */
    private void recordingProgress(String downloadId, DownloadInfoMode mode) {
        VodDownLoadMyEntity row = manager.findByDownloadId(downloadId);
        int state = mode == null ? 16 : mode.getState();
        if (row == null || (stopped(downloadId) && state != 8)) {
            return;
        }
        row.setNStatus(state == 32 ? 4 : state == 8 ? 2 : state == 16 || state == 2 ? 5 : 3);
        if (mode != null && mode.getTotalSize() > 0) {
            row.setNLength(mode.getTotalSize());
            row.setNPercent((int) (mode.getFinish() * 100 / mode.getTotalSize()));
        }
        if (state == 32) {
            row.setNPercent(100);
            row.setVideoSizes(row.getNLength());
        }
        manager.update(row);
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
