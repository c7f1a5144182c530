/*
 * Downloads live-course replays for offline use and reads them back for playback. A download first
 * checks local state, then either authenticates with an app id and secret or uses platform
 * parameters, and posts JSON to the video service. Full course data is written to
 * baseDir/liveId/course_info, slide images are batch-cached under ppt, chat is fetched through
 * ImClient into chat, and video lists go to OfflineDownloadManager. The singleton must be
 * initialized before other calls, because the HTTP client, repository and ImClient stay null until
 * then. Every listener result is posted to the main thread.
 */
package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.melsanor.melsanor_live_sdk.ImClient;
import com.melsanor.melsanor_live_sdk.LiveAuthClient;
import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;
import com.melsanor.melsanor_live_sdk.offline.entity.MediaOfflineEntity;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineFullMessageReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineFullMsgPlatformReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineGetMediaPlatformReq;
import com.melsanor.melsanor_live_sdk.offline.entity.OfflineVideo;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.melsanor.melsanor_live_sdk.utils.ImageCacheManager;
import com.melsanor.melsanor_live_sdk.utils.JsonUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.im.PullVideoMsgRecord;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SharedPlaybackUrlInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 对外离线中心实现
 */
public class OfflineDownloadCenter implements ImClient.ChatDownloadListener {
    public static final String TAG = "b";
    /**
     * Reused by loadCourseInfo, which parses the saved course file through a streaming JsonReader
     * instead of loading it into one string.
     */
    private static final Type VIDEO_FULL_MESSAGE_TYPE =
            new TypeToken<VideoFullMessageEntity>() {
            }.getType();
    /**
     * Appended to the chosen storage root by initBaseDir, so every per-course directory sits under
     * this folder.
     */
    private static final String ROOT_DIR = "/melsanor_live";
    // 需要获取完整课程数据
    private static final int STATE_NONE = 0;
    // 课程数据已缓存，只需获取媒体信息
    private static final int STATE_READY = 1;
    /**
     * Content type for every POST body built in this class, all of which are Gson-serialized
     * request objects.
     */
    private static MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One shared client for all requests; course requests are tagged with the live id so
     * deleteCourse can cancel them through AnalysisUtils.cancelCalls.
     */
    private OkHttpClient httpClient;
    private OfflineDownloadManager repository;
    private LiveAuthClient resourceDownloader;
    private String baseDir;
    /**
     * Created with this object as its ChatDownloadListener, so chat fetched through downloadChat
     * comes back to onChatDownloaded and is written to the chat file.
     */
    private ImClient liveSdk;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance to another thread.
     */
    private static volatile OfflineDownloadCenter INSTANCE;

    /**
     * OkHttp runs its callbacks on background threads, so every listener call is posted through
     * this handler to reach the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazily creates the singleton; only the first thread that finds it null inside the lock
     * constructs it, and later callers skip the lock.
     */
    public static OfflineDownloadCenter getInstance() {
        if (INSTANCE == null) {
            synchronized (OfflineDownloadCenter.class) {
                if (INSTANCE == null) {
                    INSTANCE = new OfflineDownloadCenter();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 初始化离线中心
     */
    public void initialize(Context context) {
        // Defaults to three concurrent course downloads.
        initializeWithConcurrency(context, 3);
    }

    /**
     * 初始化离线中心，并设置同时下载的直播数量
     *
     * @param maxConcurrent 最大同时下载的直播课程数量
     */
    public void initializeWithConcurrency(Context context, int maxConcurrent) {
        // 默认先使用外部存储存放数据
        initBaseDir(context);
        // Each collaborator is created only when null, so repeated calls keep the first client,
        // repository and maxConcurrent; initBaseDir still recomputes baseDir on every call.
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        if (repository == null) {
            repository = OfflineDownloadManager.getInstance(context, maxConcurrent);
            repository.setBasePath(baseDir);
        }
        if (resourceDownloader == null) {
            resourceDownloader = new LiveAuthClient();
        }

        if (liveSdk == null) {
            liveSdk = new ImClient(this);
        }
    }

    /**
     * Requires initialize to have run, since repository is null before that; it keeps the
     * manager's base path equal to this class's baseDir.
     */
    void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
        repository.setBasePath(baseDir);
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and only then does the
     * public external storage root get used. For example, an app files dir of /x/files gives
     * /x/files/melsanor_live.
     */
    private void initBaseDir(Context context) {
        File externalFile = context.getExternalFilesDir(null);
        File sdcardFile = Environment.getExternalStorageDirectory();
        if (externalFile != null) {
            baseDir = externalFile.getPath() + ROOT_DIR;
        } else {
            baseDir = sdcardFile.getPath() + ROOT_DIR;
        }
    }

    int getDownloadState(String liveId) {
        return repository.getLiveState(liveId);
    }

    DownloadInfoMode getDownloadInfo(String liveId) {
        return repository.getDownloadInfo(liveId);
    }

    void pauseDownload(String liveId) {
        repository.pauseLive(liveId);
    }

    /**
     * 删除已经下载的课程数据
     *
     * @param liveId 直播ID
     */
    boolean deleteCourse(final String liveId) {
        //先取消对该直播数据的下载
        AnalysisUtils.cancelCalls(httpClient, liveId);
        // Cancelling network and chat downloads comes first so that responses still in flight do
        // not write course, chat or video data after the files below have been removed.
        liveSdk.cancelChatDownload(liveId);
        // 清理图片缓存
        boolean pptCleared = ImageCacheManager.getInstance().clearBatch(Long.valueOf(liveId), getPptPath(liveId));
        // 清理本地数据
        boolean courseInfoDeleted = FileUtils.delete(courseInfoPath(liveId));
        // Removes the slide-download flag that isMediaCached reads, so a later download starts
        // again from full course data.
        CacheDiskUtils.getInstance().remove(liveId);
        //清理直播课件数据
        boolean liveDeleted = repository.deleteLive(liveId);
        // The course directory is deleted later on the main thread, so its result is only logged
        // and does not affect the value returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String destDir = baseDir + "/" + liveId;
                boolean flag = FileUtils.delete(destDir);
                String text = flag ? "清理成功" : "清理失败";
                LiveLog.debugWithTag(TAG, text + " 目录：" + destDir);
            }
        });
        // Reports true only if slide cache, course_info file and repository data were all removed.
        return pptCleared && courseInfoDeleted && liveDeleted;
    }

    void removeObserver(String liveId) {
        repository.removeObserver(liveId);
    }

    void removeAllObservers() {
        repository.clearObservers();
    }

    void release() {
        repository.release();
    }

    @NonNull
    private String courseInfoPath(String liveId) {
        // Layout is baseDir/liveId/course_info. For example, liveId "123" gives
        // ".../melsanor_live/123/course_info".
        return baseDir + "/" + liveId + "/course_info";
    }

    @NonNull
    public String getPptPath(String liveId) {
        return baseDir + "/" + liveId + "/ppt";
    }

    @NonNull
    private String chatPath(String liveId) {
        return baseDir + "/" + liveId + "/chat";
    }

    /**
     * 根据给定的直播ID，返回是否已经下载离线课件
     *
     * @param liveId 直播ID
     * @return true: 已下载    false: 未下载
     */
    private boolean isMediaCached(String liveId) {
        // Three artifacts must be present: the chat file written by onChatDownloaded, the slide
        // flag written by the image batch callbacks, and the course_info file written by
        // saveCourseData.
        boolean chatCached = FileUtils.isFileExists(chatPath(liveId));
        // Boolean.valueOf yields true only for the string "true" in any case; a missing key gives
        // null and therefore false.
        boolean pptCached = Boolean.valueOf(CacheDiskUtils.getInstance().getString(liveId));
        boolean courseDataCached = hasCourseInfo(liveId);
        return courseDataCached && chatCached && pptCached;
    }

    /**
     * 根据给定的直播ID，返回是否有课件数据
     * <p>
     * 无论是否完全下载离线课件，课件数据是存在的
     *
     * @param liveId 直播ID
     * @return true：有    false：无
     */
    private boolean hasCourseInfo(String liveId) {
        return FileUtils.isFileExists(courseInfoPath(liveId));
    }

    /**
     * 加载IM聊天消息的完整记录
     *
     * @param liveId 直播ID
     * @return IM消息记录
     */
    public List<PullVideoMsgRecord.MessageRecord> loadChatMessages(String liveId) {
        // Returns null when the chat file yields no parsed record, for example before
        // onChatDownloaded has written it.
        String json = FileIOUtils.readFile2String(chatPath(liveId));
        PullVideoMsgRecord record = JsonUtils.fromJson(json, PullVideoMsgRecord.class);
        if (record != null) {
            return record.getMessage_list();
        }
        return null;
    }

    /**
     * 添加数据下载监听
     */
    void addDownloadObserver(String liveId, DownLoadObserver observer) {
        repository.registerObserver(liveId, observer);
    }

    /**
     * 下载或更新某一门直播课程的数据
     *
     * @param appId     应用ID
     * @param appSecret 应用秘钥
     * @param liveId    直播ID
     * @param callback  更新结果回调
     */
    void downloadCourse(final String appId, final String appSecret, final String liveId, final OfflineListener callback) {
        // The manager's record and the local cache together decide whether anything is fetched,
        // and how much.
        final DownloadInfoMode downloadInfo = getDownloadInfo(liveId);
        final int[] loadStates = checkDownloadState(liveId, downloadInfo);
        // A null state means a download is already under way or was just reloaded; the callback is
        // not called in that case.
        if (loadStates == null) {
            return;
        }

        resourceDownloader.authenticate(false, true, appId, appSecret, liveId, new LiveAuthClient.AuthCallback() {
            @Override
            public void onSuccess(String userId, String roomId) {
                // STATE_NONE doubles as the array index. A state of {0} fetches full course data,
                // while {1} means course data is already cached and only media info is requested.
                if (loadStates[STATE_NONE] == 0) {
                    fetchFullMessage(liveId, roomId, callback);
                } else {
                    fetchMediaInfo(liveId, roomId, callback);
                }
            }

            @Override
            public void onError(String userId, Exception exception, int errorCode) {
                notifyFailure(userId, exception, callback);
            }
        });
    }

    /**
     * Same decision as downloadCourse, but without authentication; the platform parameters are
     * serialized into the request bodies instead.
     */
    void downloadPlatformCourse(final PlatformInitParam params, final OfflineListener callback) {
        String liveId = params.getLiveId() + "";
        final DownloadInfoMode downloadInfo = getDownloadInfo(liveId);
        final int[] loadStates = checkDownloadState(liveId, downloadInfo);
        if (loadStates == null) {
            return;
        }
        if (loadStates[STATE_NONE] == 0) {
            fetchPlatformFullMessages(params, callback);
        } else {
            fetchPlatformMediaInfo(params, callback);
        }

    }

    void downloadAudio(final String appId, final String appSecret, final String liveId, final AudioCallback audioCallback) {
        resourceDownloader.authenticate(false, true, appId, appSecret, liveId, new LiveAuthClient.AuthCallback() {
            @Override
            public void onSuccess(String userId, String roomId) {
                // Uses the room id returned by authentication; the response is read by
                // audioCallback, which looks for an audio entry and skips the course flow
                // entirely.
                Request request = new Request.Builder()
                        .url(LiveNetEnv.getVideoUrl() + "/video/getmedia")
                        .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineFullMessageReq(roomId))))
                        .build();
                httpClient.newCall(request).enqueue(audioCallback(audioCallback));
            }

            @Override
            public void onError(String userId, Exception exception, int errorCode) {
                if (audioCallback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // On authentication failure the user id supplied by the auth callback
                            // is what reaches onAudioCallbackFailed as its message.
                            audioCallback.onAudioCallbackFailed(userId);
                        }
                    });
                }
            }
        });
    }

    void downloadPlatformAudio(PlatformInitParam params, final AudioCallback audioCallback) {
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/thirdGetMedia")
                .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineGetMediaPlatformReq(params))))
                .build();
        httpClient.newCall(request).enqueue(audioCallback(audioCallback));
    }

    private void fetchMediaInfo(final String liveId, String roomId, final OfflineListener callback) {
        // Tagged with the live id so deleteCourse can cancel the call; the response only yields
        // video URLs for the repository.
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/getmedia")
                .tag(liveId)
                .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineFullMessageReq(roomId))))
                .build();
        httpClient.newCall(request).enqueue(mediaCallback(liveId, callback));
    }

    private void fetchFullMessage(String liveId, String roomId, OfflineListener callback) {
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/getfullmsg")
                .tag(liveId)
                .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineFullMessageReq(roomId))))
                .build();
        // The full-message response goes through courseInfoCallback, which validates it and then
        // hands it to saveCourseData.
        httpClient.newCall(request).enqueue(courseInfoCallback(callback));
    }

    private void fetchPlatformFullMessages(PlatformInitParam params, OfflineListener callback) {
        // Platform variant of fetchFullMessage; its tag is a Long built from the live id rather
        // than the string used by the other course requests.
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/thirdGetFullMsg")
                .tag(Long.valueOf(params.getLiveId()))
                .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineFullMsgPlatformReq(params))))
                .build();
        httpClient.newCall(request).enqueue(courseInfoCallback(callback));
    }

    private void fetchPlatformMediaInfo(PlatformInitParam params, OfflineListener callback) {
        String liveId = params.getLiveId() + "";
        Request request = new Request.Builder()
                .url(LiveNetEnv.getVideoUrl() + "/video/thirdGetMedia")
                .tag(liveId)
                .post(RequestBody.create(JSON_MEDIA_TYPE, JsonUtils.toJson(new OfflineGetMediaPlatformReq(params))))
                .build();
        httpClient.newCall(request).enqueue(mediaCallback(liveId, callback));
    }

    @NonNull
    private okhttp3.Callback courseInfoCallback(final OfflineListener callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                notifyFailure("课程信息获取异常", e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // The body string is read inside the try, so an I/O or parse failure ends in
                    // the catch and is reported as a failure.
                    String result = response.body().string();
                    VideoFullMessageEntity entity = JsonUtils.fromJson(result, VideoFullMessageEntity.class);
                    if (entity == null) {
                        notifyFailure("数据获取失败", new Exception("数据获取失败"), callback);
                        return;
                    }
                    com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error err = entity.getErr();
                    // A non-zero service error code stops processing and is passed to the listener
                    // with both its message and its code.
                    if (err != null && err.getiCode() != 0) {
                        notifyFailure(err.getsError() + " ErrorCode: " + err.getiCode(), new Exception(err.getsError()), callback);
                        return;
                    }
                    // saveCourseData derives the live id from the room info, so a response without
                    // it cannot be stored.
                    if (entity.getRoomInfo() == null) {
                        notifyFailure("数据获取失败", new Exception("数据获取失败"), callback);
                        return;
                    }
                    saveCourseData(entity, callback);
                } catch (Exception e) {
                    notifyFailure("数据获取异常" + e.getMessage(), e, callback);
                }
            }
        };
    }

    @NonNull
    private okhttp3.Callback mediaCallback(final String liveId, final OfflineListener callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                notifyFailure("课程信息获取异常", e, callback);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    String result = response.body().string();
                    MediaOfflineEntity entity = JsonUtils.fromJson(result, MediaOfflineEntity.class);
                    // Only a non-empty array of play URLs counts as success; a null entity, a null
                    // array or an empty array all report failure.
                    if (entity != null && entity.getMediaPlayUrls() != null && entity.getMediaPlayUrls().length > 0) {
                        List<OfflineVideo> offlineVideos = AnalysisUtils.buildOfflineVideos(entity.getMediaPlayUrls());
                        if (callback != null) {
                            // success is posted before the video list is handed to the repository,
                            // so the listener may run before the tasks are added.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.success();
                                }
                            });
                        }
                        // 保存视频信息
                        saveVideoList(liveId, offlineVideos);
                    } else {
                        notifyFailure("数据获取失败", new Exception("数据获取失败"), callback);
                    }
                } catch (Exception e) {
                    // Any exception here is replaced by a generic one, so the listener never sees
                    // the original cause.
                    notifyFailure("数据获取失败", new Exception("数据获取失败"), callback);
                }
            }
        };
    }

    @NonNull
    private okhttp3.Callback audioCallback(final AudioCallback audioCallback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                if (audioCallback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            audioCallback.onAudioCallbackFailed(e.getMessage());
                        }
                    });
                }

            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    String result = response.body().string();
                    MediaOfflineEntity entity = JsonUtils.fromJson(result, MediaOfflineEntity.class);
                    boolean isFindAudio = false;
                    if (entity != null && entity.getMediaPlayUrls() != null && entity.getMediaPlayUrls().length > 0) {
                        for (final PlaybackUrlInfo info : entity.getMediaPlayUrls()) {
                            // The first entry whose media type is 2 is reported and the loop
                            // breaks, so at most one AudioInfo is delivered; with a null listener
                            // nothing matches.
                            if (audioCallback != null && info != null && info.geteMediaType() == 2) {
                                isFindAudio = true;
                                if (audioCallback != null) {
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            audioCallback.onAudioCallback(new AudioInfo(info.getsUrl(), info.getlFileSize()));
                                        }
                                    });
                                }
                                break;
                            }
                        }
                    }
                    // Covers an empty or unparsable response as well as a list with no matching
                    // entry.
                    if (!isFindAudio) {
                        if (audioCallback != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    audioCallback.onAudioCallbackFailed("没有音频下载数据");
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    if (audioCallback != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                audioCallback.onAudioCallbackFailed(e.getMessage());
                            }
                        });
                    }

                }
            }
        };
    }


    /**
     * 保存直播课程数据、图片缓存
     *
     * @param entity 直播课程数据
     */
    private void saveCourseData(VideoFullMessageEntity entity, final OfflineListener callback) {
        try {
            // The live id comes from the response's room id, not from the request, and every local
            // path below is keyed by it.
            final String liveId = String.valueOf(entity.getRoomInfo().getiRoomId());
            //下载课件
            Set urlSet = null;
            Map sequenceMap = entity.getSequenceMap();
            if (sequenceMap != null && sequenceMap.size() > 0) {
                // urlSet stays null when the sequence map is missing or empty, and null is what
                // batchCache then receives.
                urlSet = AnalysisUtils.collectPageUrls(sequenceMap);
            }
            // groupId is the numeric live id, so the flag written in the callbacks uses the same
            // key that isMediaCached reads. For example, liveId "123" gives group 123 and key
            // "123".
            ImageCacheManager.getInstance().batchCache(Long.valueOf(liveId), urlSet, getPptPath(liveId), new ImageCacheManager.BatchCallback() {
                @Override
                public void onBatchProgress(long groupId, int successCount) {
                    CacheDiskUtils.getInstance().put(String.valueOf(groupId), String.valueOf(true));
                    LiveLog.debugWithTag(TAG, "离线课件下载完成：" + groupId + " | 课件数：" + successCount);
                }

                @Override
                public void onBatchError(long groupId, Exception err) {
                    CacheDiskUtils.getInstance().put(String.valueOf(groupId), String.valueOf(false));
                    // A failed image batch stores "false", so isMediaCached treats the course as
                    // incomplete and the next download fetches full data again.
                    notifyFailure("离线图片下载失败", err, callback);
                }
            });

            // 保存课程数据信息
            String path = courseInfoPath(liveId);
            // Image caching runs alongside this write; success below depends only on the
            // course_info file, not on the slides finishing.
            boolean write = FileIOUtils.writeFileFromBytesByStream(path,
                    new Gson().toJson(entity).getBytes());
            if (write) {
                LiveLog.debugWithTag(TAG, "课程数据保存成功，大小： " + FileUtils.getSize(path));
                if (callback != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.success();
                        }
                    });
                }
                // Chat download starts only after course data is saved; its result arrives in
                // onChatDownloaded or onChatDownloadFailed.
                liveSdk.downloadChat(Long.valueOf(liveId));
                // Video URLs come from the saved entity itself, so the full-message path needs no
                // separate media request.
                List<OfflineVideo> offlineVideos = AnalysisUtils.entityToOfflineVideos(entity);
                // 保存视频信息
                saveVideoList(String.valueOf(liveId), offlineVideos);
            } else {
                notifyFailure("课程数据保存失败", new Exception("课程数据保存失败"), callback);
            }
        } catch (Exception e) {
            notifyFailure("数据获取异常" + e.getMessage(), e, callback);
        }
    }

    /**
     * 调用回调函数，告知下载失败
     *
     * @param error    错误信息
     * @param e        异常
     * @param callback 回调函数
     */
    private void notifyFailure(final String error, final Exception e, final OfflineListener callback) {
        // OkHttp reports cancelled calls with these messages, so requests cancelled by
        // deleteCourse end silently instead of reaching the listener or the error log. A null
        // exception would fail here, and every caller in this class passes one.
        if ("Socket closed".equals(e.getMessage()) || "Canceled".equals(e.getMessage())) {
            return;
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.fail(error, e);
                }
            });
        }
        // Logged even when no listener is registered.
        LiveLog.errorWithTag(TAG, error + " | " + e.getMessage());
    }

    /**
     * 聊天数据下载完成，保存到本地
     *
     * @param chatJson 聊天数据
     * @param liveId   直播ID
     */
    @Override
    public void onChatDownloaded(String chatJson, long liveId) {
        String path = chatPath(String.valueOf(liveId));
        // The file is written only if the stream write succeeds; a failed write is not logged and
        // leaves no chat file, so isMediaCached stays false.
        if (FileIOUtils.writeFileFromBytesByStream(path, chatJson.getBytes())) {
            LiveLog.debugWithTag(TAG, liveId + " | 聊天数据下载成功");
        }
    }

    @Override
    public void onChatDownloadFailed(String message) {
        LiveLog.errorWithTag(TAG, "离线视频，聊天数据下载失败");
    }


    /**
     * 根据视频连接，获取本地对应的文件
     *
     * @param liveId 直播ID，用来定位本地文件，寻找需要返回的视频信息
     * @param path   视频连接
     * @return 本地视频文件，如果连接为空，返回为NULL
     */
    private File getMediaFile(String liveId, String path) {
        // An empty URL returns null; callers pass the result straight to FileUtils.isFileExists.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String parentPath = repository.getLiveDir(liveId);
        // The first candidate name is the hash of the URL without its query string.
        String fileNameMD5 = AnalysisUtils.md5OfUrlWithoutQuery(path);
        File file = FileUtils.getFileByPath(parentPath + "/" + fileNameMD5);
        if (FileUtils.isFileExists(file)) {
            return file;
        }

        // Fallback name hashed from the whole path; this file is returned even when it does not
        // exist, so callers must check.
        fileNameMD5 = AnalysisUtils.md5OfPath(path);
        return FileUtils.getFileByPath(parentPath + "/" + fileNameMD5);
    }

    /**
     * 保存回放视频信息
     *
     * @param liveId 直播ID
     * @param result 视频列表
     */
    private void saveVideoList(String liveId, List<OfflineVideo> result) {
        // 保存视频信息
        LiveLog.debugWithTag(TAG, "课程视频数： " + result.size());
        // Hands the video list to the download manager under this live id; isCourseReady later
        // checks these files and the manager's state.
        repository.addTasks(liveId, result);
    }

    /**
     * 加载课程数据
     *
     * @param liveId 直播ID
     * @return 课程数据
     */
    public VideoFullMessageEntity loadCourseInfo(String liveId) {
        // Returns null when the file is missing, cannot be opened, or parses to nothing; the
        // reader is closed in every case once opened.
        String path = courseInfoPath(liveId);
        if (!FileUtils.isFileExists(path)) {
            return null;
        }
        JsonReader reader = null;
        try {
            reader = new JsonReader(new FileReader(path));
        } catch (FileNotFoundException e) {
            LiveLog.error("OfflineDownloadCenter: " + e.getMessage());
        }
        if (reader == null) {
            return null;
        }
        Gson parser = new Gson();
        VideoFullMessageEntity entity;
        try {
            entity = parser.fromJson(reader, VIDEO_FULL_MESSAGE_TYPE);
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                LiveLog.error("OfflineDownloadCenter: " + e.getMessage());
            }
        }
        if (entity == null) {
            return null;
        }

        // Each main and shared play URL that has a local file is rewritten to its absolute path,
        // so the caller can play offline; URLs without a local file are left as they are.
        for (PlaybackUrlInfo info : entity.getVideoPlayUrls()) {
            File file = getMediaFile(liveId, info.getPlayUrl());
            if (FileUtils.isFileExists(file)) {
                //如果文件存在，则直接将主讲视频的路径替换成本地文件路径
                info.setPlayUrl(file.getAbsolutePath());
            }
            SharedPlaybackUrlInfo[] shares = info.getSharedPlaybackUrlInfos();
            if (shares == null || shares.length == 0) {
                continue;
            }
            for (SharedPlaybackUrlInfo sinfo : shares) {
                File file1 = getMediaFile(liveId, sinfo.getPlayUrl());
                if (FileUtils.isFileExists(file1)) {
                    //如果文件存在，则直接将分享视频的路径替换成本地文件路径
                    sinfo.setPlayUrl(file1.getAbsolutePath());
                }
            }
        }
        return entity;
    }

    /**
     * 校验当前直播离线课件数据是否可用
     *
     * @param liveId 直播ID
     * @return true：可以使用    false：不能使用
     */
    public boolean isCourseReady(String liveId) {
        // Returns false until initialize has created the repository.
        if (repository == null) {
            return false;
        }
        boolean videoReady = true;
        DownloadInfoMode downloadInfo = getDownloadInfo(liveId);
        // With no recorded URLs, videoReady stays true and only the state and the course file
        // decide the result.
        if (downloadInfo != null && downloadInfo.urls != null
                && downloadInfo.urls.size() > 0) {
            for (String url : downloadInfo.urls) {
                File file = getMediaFile(liveId, url);
                if (!FileUtils.isFileExists(file)) {
                    // The loop keeps running after a missing file, but one missing file is enough
                    // to make the result false.
                    videoReady = false;
                }
            }
        }

        // 音频、视频下载完成
        boolean downloadFinished = videoReady && repository.getLiveState(liveId) == 32;
        // 课件数据下载完成
        boolean courseDownloaded = hasCourseInfo(liveId);
        // Unlike isMediaCached, this check ignores the chat file and the slide flag.
        return downloadFinished && courseDownloaded;
    }

    /**
     * 校验下载条件是否满足
     *
     * @return null：无需下载；否则首元素为 STATE_NONE 时获取完整课程数据，为 STATE_READY 时只获取媒体信息
     */
    private int[] checkDownloadState(String liveId, DownloadInfoMode downloadInfo) {
        // Starts at {STATE_NONE}, so a course without a manager record or without all cached
        // artifacts fetches full course data.
        int[] state = {STATE_NONE};
        if (downloadInfo != null && isMediaCached(liveId)) {
            int downloadState = downloadInfo.getState();
            // A manager state of 4 or 1 returns null, so no new request is started.
            if (downloadState == 4 || downloadState == 1) {
                return null;
            }
            // State 8 for a live id the manager still tracks is handed to reloadMode instead of
            // sending a new request.
            if (downloadState == 8 && repository.isLiveTracked(liveId)) {
                repository.reloadMode(liveId);
                return null;
            }
            // Any other state with all artifacts cached refreshes only the media list.
            state[0] = STATE_READY;
        }
        return state;
    }
}
