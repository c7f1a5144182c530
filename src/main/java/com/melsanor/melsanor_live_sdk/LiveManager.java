/*
 * Builds and wires the three objects behind one playback: a VideoPlaybackManager that renders, a
 * BaseLiveRoom that acts as the player, and a PlayerSyncAdapter linking the two. Each play method
 * first checks its containers and sets the log tag and report app name, then creates the view from
 * the container's Context. It then chooses the player: playPlatformLive always uses a LiveSession.
 * The others use a LiveRoom when playing until closed, otherwise an OfflineLiveRoom if a ready
 * offline course exists, and a PlaybackSession if not. attachController registers the adapter on
 * both sides, and cancelAuth then starts the player.
 */
package com.melsanor.melsanor_live_sdk;

import android.content.Context;
import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.offline.OfflineDownloadCenter;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.room.BaseLiveRoom;
import com.melsanor.melsanor_live_sdk.room.LiveRoom;
import com.melsanor.melsanor_live_sdk.room.LiveSession;
import com.melsanor.melsanor_live_sdk.room.OfflineLiveRoom;
import com.melsanor.melsanor_live_sdk.room.PlaybackControl;
import com.melsanor.melsanor_live_sdk.room.PlaybackSession;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

import java.lang.ref.WeakReference;

/**
 * 实时播放管理类
 */

class LiveManager {

    /**
     * 控制
     */
    private PlayerSyncAdapter playerController;

    /**
     * 画面和声音
     */
    private BaseLiveRoom player;

    /**
     * 渲染视频
     */
    private VideoPlaybackManager liveView;

    /**
     * 短视频登录参数
     */
    private ShortVideoLoginParam shortVideoParam;

    LiveManager() {
    }

    /**
     * Installed as LiveLog's global tag at the start of every play method through setReportLiveId.
     */
    private static final String LOG_TAG = "sunland_live_sdk";

    /**
     * liveView, player and playerController must all be set beforehand, because one adapter
     * listens to both the view and the room.
     */
    private void attachController() {
        liveView.setSyncListener(playerController);
        player.setRoomListener(playerController);
    }

    public VideoPlaybackManager getLiveView() {
        return liveView;
    }

    public BaseLiveRoom getPlayer() {
        return player;
    }

    /**
     * Each step is skipped when its field is already null, so calls after the first do nothing.
     */
    public void release() {
        if (playerController != null) {
            playerController = null;
        }

        if (player != null) {
            player.release();
            player = null;
        }

        if (liveView != null) {
            liveView.release();
            liveView = null;
        }
    }

    /**
     * Only calls player.start(). Every play method ends here after wiring; if player is still null
     * this throws a NullPointerException.
     */
    public void cancelAuth() {
        player.start();
    }


    /**
     * btoken goes into initPlayer's appName slot. On the recorded path that same value is also the
     * key for the offline course lookup.
     */
    public void playLive(ViewGroup pptContainer, ViewGroup videoContainer, String inviteCode, String token, String btoken, boolean continuePlayUntilClose, String appName, OnAuthListener listener) {
        requirePptContainer(pptContainer);
        requireVideoContainer(videoContainer);

        setReportLiveId(appName);

        Context context = pptContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        // Uses the two-container form with 0 as the last argument, whereas the simple variants use
        // the single-container constructor with 1.
        liveView = new VideoPlaybackManager(context, pptContainer, videoContainer, continuePlayUntilClose, 0);
        initPlayer(inviteCode, token, btoken, true, continuePlayUntilClose, listener, contextRef);
        cancelAuth();
    }

    /**
     * Same as playLive but with isLive false, so tryOfflinePlayback returns false here and
     * recorded playback always uses a PlaybackSession.
     */
    public void playInvite(ViewGroup pptContainer, ViewGroup videoContainer, String inviteCode, String token, String btoken, boolean continuePlayUntilClose, String appName, OnAuthListener listener) {
        requirePptContainer(pptContainer);
        requireVideoContainer(videoContainer);

        setReportLiveId(appName);

        Context context = pptContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        liveView = new VideoPlaybackManager(context, pptContainer, videoContainer, continuePlayUntilClose, 0);
        initPlayer(inviteCode, token, btoken, false, continuePlayUntilClose, listener, contextRef);
        cancelAuth();
    }

    public void playLiveSimple(ViewGroup videoContainer, String liveId, String token, String appName, OnAuthListener listener) {
        requireVideoContainer(videoContainer);
        // The report app name is cleared to "", and appName is instead passed to the LiveRoom
        // through initPlayer.
        setReportLiveId("");

        Context context = videoContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        liveView = new VideoPlaybackManager(context, videoContainer, true, 1);
        // playUntilClosed is fixed to true, so this path always builds a LiveRoom and never tries
        // offline data; playInviteSimple does the same with isLive false.
        initPlayer(liveId, token, appName, true, true, listener, contextRef);
        cancelAuth();
    }

    public void playInviteSimple(ViewGroup videoContainer, String inviteCode, String token, String btoken, OnAuthListener listener) {
        requireVideoContainer(videoContainer);

        setReportLiveId("");

        Context context = videoContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        liveView = new VideoPlaybackManager(context, videoContainer, true, 1);
        initPlayer(inviteCode, token, btoken, false, true, listener, contextRef);
        cancelAuth();
    }

    /**
     * Throws instead of returning, so the calling play method stops before any field is replaced.
     */
    private void requirePptContainer(ViewGroup pptContainer) {
        if (pptContainer == null) {
            throw new NullPointerException("ppt view container can not be null");
        }
    }

    /**
     * 校验视频容器
     */
    private void requireVideoContainer(ViewGroup videoContainer) {
        if (videoContainer == null) {
            throw new NullPointerException("video view container can not be null");
        }
    }

    /**
     * Works like playLive, but the room is configured from platformInitParam. Recorded playback
     * looks up offline data by that param's liveId converted to a decimal string.
     */
    public void playPlatform(ViewGroup pptContainer, ViewGroup videoContainer,
                             boolean continuePlayUntilClose, String appName, PlatformInitParam platformInitParam) {
        requirePptContainer(pptContainer);
        requireVideoContainer(videoContainer);

        setReportLiveId(appName);

        Context context = pptContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        liveView = new VideoPlaybackManager(context, pptContainer, videoContainer, continuePlayUntilClose, 0);
        initPlatformPlayer(continuePlayUntilClose, platformInitParam, contextRef);
        cancelAuth();
    }

    public void playPlatformLive(ViewGroup pptContainer, ViewGroup videoContainer, String appName, PlatformInitParam platformInitParam) {
        requirePptContainer(pptContainer);

        requireVideoContainer(videoContainer);

        setReportLiveId(appName);

        Context context = pptContainer.getContext();
        WeakReference<Context> contextRef = new WeakReference<>(context);
        // The view's play-until-close flag is fixed to false, and the player is always a
        // LiveSession, cast to PlaybackControl for the two-argument adapter.
        liveView = new VideoPlaybackManager(context, pptContainer, videoContainer, false, 0);
        player = new LiveSession(contextRef, platformInitParam);
        playerController = new PlayerSyncAdapter((PlaybackControl) player, liveView);
        attachController();
        cancelAuth();
    }

    /**
     * Takes effect only if set before a play method. It is read when a PlaybackSession is built,
     * and any non-null value disables offline playback.
     */
    public void setShortVideoParam(ShortVideoLoginParam param) {
        this.shortVideoParam = param;
    }

    private void initPlayer(String inviteCode, String token, String appName, boolean isLive, boolean playUntilClosed, OnAuthListener listener, WeakReference<Context> contextRef) {
        if (playUntilClosed) {
            player = new LiveRoom(contextRef, inviteCode, appName, token, isLive, listener);
            // The live path uses the single-argument adapter, which holds only the view.
            playerController = new PlayerSyncAdapter(liveView);
        } else {
            // 尝试使用离线录播
            boolean playOffline = tryOfflinePlayback(appName, isLive, contextRef);
            if (!playOffline) {
                player = new PlaybackSession(contextRef, inviteCode, appName, token, isLive, listener);
                ((PlaybackSession)player).setShortVideoLoginParam(shortVideoParam);
            }

            // Built from whichever player was chosen, either the offline room or the
            // PlaybackSession, cast to PlaybackControl.
            playerController = new PlayerSyncAdapter((PlaybackControl) player, liveView);
        }

        attachController();
    }

    private void initPlatformPlayer(boolean playUntilClosed, PlatformInitParam platformInitParam, WeakReference<Context> contextRef) {
        if (playUntilClosed) {
            player = new LiveRoom(contextRef, platformInitParam);
            playerController = new PlayerSyncAdapter(liveView);
        } else {
            // 尝试使用离线录播
            boolean playOffline = tryOfflinePlayback(platformInitParam.getLiveId() + "", true, contextRef);
            if (!playOffline) {
                player = new PlaybackSession(contextRef, platformInitParam);
                ((PlaybackSession)player).setShortVideoLoginParam(shortVideoParam);
            }

            playerController = new PlayerSyncAdapter((PlaybackControl) player, liveView);
        }

        attachController();
    }

    /**
     * 尝试播放离线录播
     */
    private boolean tryOfflinePlayback(String liveId, boolean isLive, WeakReference<Context> contextRef) {
        // Offline playback is skipped when short-video login parameters are present or the session
        // is not live.
        if (shortVideoParam != null) return false;
        if (!isLive) return false;

        // 尝试加载离线数据
        OfflineDownloadCenter offlineCourseManager = OfflineDownloadCenter.getInstance();
        // Initialized with the application context, taken from the weak reference, before every
        // lookup.
        offlineCourseManager.initialize(contextRef.get().getApplicationContext());
        VideoFullMessageEntity courseInfo = offlineCourseManager.loadCourseInfo(liveId);
        // 如果确实是离线课件
        if (offlineCourseManager.isCourseReady(liveId) && courseInfo != null) {
            player = new OfflineLiveRoom(courseInfo);
            LiveLog.debug(new Object[]{"自动转成离线播放 liveId: " + liveId});
            return true;
        }

        return false;
    }

    private void setReportLiveId(String appName) {
        LiveLog.setGlobalTag(LOG_TAG);
        // This is a static field, so the value applies to every StreamReporter use until the next
        // play call overwrites it.
        StreamReporter.appName = appName;
    }
}
