/*
 * Shared base for a live room: it owns the launcher that authenticates, a main-thread handler,
 * screen keep-alive and stream reporting, and leaves opening and closing channels to subclasses.
 * One constructor builds an AuthLauncher from a room key, the other a PlatformLauncher from
 * platform parameters, and both pass this room as the launch listener. start() records the start
 * time and runs the launcher, whose onAuthSuccess first notifies the auth listener and then calls
 * the subclass's startVideoChannel. Subclasses feed timing through reportPage and reportDuration
 * and hand room info to the app through postRoomInfo. release() closes channels, stops the
 * launcher and drops every listener in one pass.
 */
package com.melsanor.melsanor_live_sdk.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsanor.melsanor_live_sdk.launch.AuthLauncher;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.LaunchListener;
import com.melsanor.melsanor_live_sdk.launch.Launcher;
import com.melsanor.melsanor_live_sdk.launch.PlatformLauncher;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.entity.Room;
import com.melsanor.melsanor_live_sdk.report.StreamReporter;
import com.melsanor.melsanor_live_sdk.utils.ScreenKeeper;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.lang.ref.WeakReference;

public abstract class BaseLiveRoom implements LaunchListener {
    OnErrorListener errorListener;
    ImListener imListener;

    private OnAuthListener authListener;
    private OnReceiveRoomInfoListener roomInfoListener;

    Launcher launcher;
    WeakReference<Context> contextRef;

    /**
     * Listener callbacks are posted to this handler so that app listeners run on the main looper's
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Zero means no start duration is pending; reportDuration relies on this.
     */
    private long startTime;

    private StreamReporter reportTracker;

    /**
     * Leaves launcher, contextRef and the reporter null, so start() only records the time and no
     * screen keep-alive is registered.
     */
    BaseLiveRoom() {
    }

    private void createReportTracker() {
        reportTracker = new StreamReporter();
    }

    private void keepScreenOn() {
        if (contextRef != null) {
            ScreenKeeper.getInstance().register(contextRef.get());
        }
    }

    /**
     * 回收内存
     */
    public void release() {
        // Channels close before the launcher stops and listeners are nulled. Tasks already queued
        // on the handler then find null listeners and do nothing.
        releaseChannels();
        if (launcher != null) {
            launcher.stop();
        }
        roomListener = null;
        clearListeners();

        if (contextRef != null) {
            ScreenKeeper.getInstance().unregister(contextRef.get());
        }
        // Reporter state is static, so this reset clears it for any room.
        StreamReporter.reset();
    }

    /**
     * LiveRoom overrides this and calls super to drop its live listener as well.
     */
    void clearListeners() {
        imListener = null;
        authListener = null;
        errorListener = null;
        roomInfoListener = null;
    }

    public void setOnErrorListener(OnErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnRoomInfoListener(OnReceiveRoomInfoListener roomInfoListener) {
        this.roomInfoListener = roomInfoListener;
    }

    public void setImListener(ImListener imListener) {
        this.imListener = imListener;
    }

    public void start() {
        // The time is taken before the launcher starts, so the reported duration covers both auth
        // and login.
        startTime = System.currentTimeMillis();
        if (launcher != null) {
            launcher.start();
        }
    }

    void reportPage(Page page, int userId, long iRoomId, boolean isLive) {
        // The session is stored even when page is null; courseware and page ids are set only when
        // a page exists.
        StreamReporter.setSession(iRoomId, userId, isLive);
        if (page != null) {
            StreamReporter.setCourse(page.getiCoursewareId(), page.getiPageId());
        }
    }

    // 上报自 start() 起的耗时，只上报一次
    void reportDuration(String playUrl) {
        // Example: start() at 1000 ms and a login at 1750 ms report 750 ms, then startTime becomes
        // 0. A later login, or a room where start() never ran, reports nothing.
        if (startTime == 0) {
            return;
        }
        long now = System.currentTimeMillis();
        long duration = now - startTime;
        reportTracker.report(8, playUrl, duration, "", 0);
        startTime = 0;
    }

    /**
     * Called first by release(); subclasses close their sockets here.
     */
    abstract void releaseChannels();

    /**
     * Receives live status, page and play url updates, and supplies the server time and the delay
     * that LiveRoom uses to hold back end and pause events.
     */
    RoomListener roomListener;

    BaseLiveRoom(WeakReference<Context> contextRef, String roomKey, String versionName, String osFlag,
                 boolean isPreview, boolean openNewLogin, OnAuthListener authListener) {
        this.contextRef = contextRef;
        this.authListener = authListener;
        // openNewLogin and isPreview go only to the launcher; this room keeps no copy.
        launcher = new AuthLauncher(openNewLogin, isPreview, roomKey, osFlag, versionName, this);
        createReportTracker();
        keepScreenOn();
    }

    BaseLiveRoom(WeakReference<Context> contextRef, PlatformInitParam platformInitParam) {
        this.contextRef = contextRef;
        // No auth listener is set on this path, so auth success only opens the video channel and
        // auth failure goes unreported.
        launcher = new PlatformLauncher(platformInitParam, this);
        createReportTracker();
        keepScreenOn();
    }

    @Override
    public void onAuthSuccess(AuthResult result) {
        if (authListener != null) {
            authListener.onAuthSuccess();
        }
        // Runs after the auth listener, so the app hears of success before any channel opens.
        startVideoChannel(result);
    }

    @Override
    public void onAuthFailed(String errCode, Exception e, int statusCode) {
        if (authListener != null) {
            authListener.onAuthFailed(errCode, e, statusCode);
        }
    }

    abstract void startVideoChannel(AuthResult result);

    void postRoomInfo(final RoomInfo roomInfo, long delayMillis) {
        // roomInfo is wrapped in a Room only when the task runs, and only if a listener is set at
        // that moment. A release before the delay ends drops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (roomInfoListener != null) {
                    Room room = new Room(roomInfo);
                    roomInfoListener.onReceivedRoomInfo(room);
                }
            }
        }, delayMillis);
    }

    public void setRoomListener(RoomListener roomListener) {
        this.roomListener = roomListener;
    }

    public interface RoomListener {
        long getServerTime();

        void setLiveStatus(int status);

        void setPage(Page page);

        void setPlayUrl(PlayUrlInfo playUrlInfo);

        void setPlaybackUrl(PlaybackUrlInfo playbackUrlInfo);

        long getDelayMillis();

        boolean isPlaybackActive();

        void onNetworkLost();

        void onCompleted();
    }
}
