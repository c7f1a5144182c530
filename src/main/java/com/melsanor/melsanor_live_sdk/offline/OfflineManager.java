package com.melsanor.melsanor_live_sdk.offline;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.offline.listener.AudioCallback;
import com.melsanor.melsanor_live_sdk.offline.listener.DownLoadObserver;
import com.melsanor.melsanor_live_sdk.offline.listener.OfflineListener;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * Facade singleton. Every call goes to the OfflineDownloadCenter singleton, and this class keeps
 * no state of its own.
 */
public class OfflineManager {
    public static final String TAG = "OfflineManager";
    private static volatile OfflineManager instance;


    private OfflineManager() {
    }

    /**
     * Double-checked locking. Because instance is volatile, another thread cannot see a partly
     * constructed object.
     */
    public static OfflineManager getInstance() {
        if (instance == null){
            synchronized (OfflineManager.class){
                if (instance == null){
                    instance = new OfflineManager();
                }
            }
        }
        return instance;
    }


    public void release(){
        OfflineDownloadCenter.getInstance().release();
    }
    public void removeObserver(String liveId) {
        OfflineDownloadCenter.getInstance().removeObserver(liveId);
    }

    public void removeAllObserver() {
        OfflineDownloadCenter.getInstance().removeAllObservers();
    }
    /**
     * 添加下载进度监听者
     * @param liveId 课程id
     * @param observer 监听者
     */
    public void addDownLoadObserver(String liveId, DownLoadObserver observer) {
        OfflineDownloadCenter.getInstance().addDownloadObserver(liveId, observer);
    }

    /**
     * 获取课程下载的状态
     * @param liveId 课程id
     * @return 课程下载的状态
     */
    public int getDownloadState(String liveId) {
        return OfflineDownloadCenter.getInstance().getDownloadState(liveId);
    }

    public boolean isOfflineCompleted(String liveId){
        return OfflineDownloadCenter.getInstance().isCourseReady(liveId);
    }

    /**
     * 获取课程的下载信息
     * @param liveId 课程id
     * @return 课程的下载信息
     */
    public DownloadInfoMode getDownLoadInfo(String liveId) {
       return OfflineDownloadCenter.getInstance().getDownloadInfo(liveId) ;
    }

    /**
     * 设置直播环境
     * @param Env 直播环境
     */
    public void setEnvironment(LiveNetEnv.Env Env) {
        // Calls the static LiveNetEnv setter. It is not tied to this manager instance.
        LiveNetEnv.setEnv(Env);
    }

    /**
     * 直播地址配置，如果需要指定地址则需要调用此方法
     * @param apiHost 接口的地址
     * @param videoHost 视频的地址
     * @param chatHost 聊天室的地址
     */
    public void setHost(String apiHost, String videoHost, String chatHost) {
        // Calls the static LiveNetEnv setter, like setEnvironment.
        LiveNetEnv.setHosts(apiHost, videoHost, chatHost);
    }

    /**
     * 设置下载的根目录
     * @param dir 下载根目录
     */
    public void setRootFolder(String dir) {
        OfflineDownloadCenter.getInstance().setBaseDir(dir);
    }

    /**
     * 初始化下载，设置同时下载的课程数目
     * @param context 上下文
     * @param concurrency 同时下载的课程数目
     */
    public void init(Context context, int concurrency) {
        // concurrency counts courses, not individual videos.
        OfflineDownloadCenter.getInstance().initializeWithConcurrency(context,concurrency);
    }

    /**
     * 开始下载课程
     * @param userToken 用户token
     * @param liveId 课程id
     * @param lang 语言
     * @param offlineListener 下载进度的监听
     */
    public void startDownload(String userToken, String liveId, String lang,
                              OfflineListener offlineListener) {
        OfflineDownloadCenter.getInstance().downloadCourse(userToken,liveId,lang,offlineListener);
    }

    /**
     * 暂停课程的下载
     * @param liveId 课程id
     */
    public void pauseDownload(String liveId) {
        OfflineDownloadCenter.getInstance().pauseDownload(liveId);
    }

    /**
     * 获取课程中音频的信息
     * @param userToken 用户Token
     * @param liveId 课程id
     * @param lang 语言
     * @param audioCallback 获取音频信息的回调
     */
    public void getAudioInfo(String userToken, String liveId, String lang, AudioCallback audioCallback) {
        OfflineDownloadCenter.getInstance().downloadAudio(userToken,liveId,lang,audioCallback);
    }

    /**
     * 删除已经下载的课程
     * @param liveId 课程id
     */
    public boolean deleteDownload(String liveId) {
        // Returns whatever deleteCourse reports for this liveId.
        return OfflineDownloadCenter.getInstance().deleteCourse(liveId);
    }



    /**
     * 获取课程中音频的信息
     *
     * @param param    初始化参数
     * @param callback 结果回调
     */
    public void getAudioInfo(PlatformInitParam param, AudioCallback callback){
        // Variant of getAudioInfo that takes the course from a PlatformInitParam instead of token,
        // id and language. It runs through downloadPlatformAudio, a separate path.
        OfflineDownloadCenter.getInstance().downloadPlatformAudio(param,callback);
    }

    /**
     * 开始下载课程
     *
     * @param param    初始化参数
     * @param listener 监听器
     */
    public void startDownload(PlatformInitParam param, OfflineListener listener) {
        // Variant of startDownload that takes the course from a PlatformInitParam. It runs through
        // downloadPlatformCourse.
        OfflineDownloadCenter.getInstance().downloadPlatformCourse(param, listener);
    }
}
