/*
 * Exposes a process-wide singleton that routes calls to a LiveManager and the objects it creates.
 * The host and environment setters write to LiveNetEnv, and the short-video range goes to the
 * manager; all of these come before init. init starts playback and creates the view and the room.
 * Listener setters and player controls find them through view and room and are ignored while those
 * are null. onDestroy releases the manager and installs a fresh one, so listeners must be
 * registered again after the next init.
 */
package com.melsanor.melsanor_live_sdk;

import android.view.ViewGroup;

import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.listener.OnErrorListener;
import com.melsanor.melsanor_live_sdk.listener.OnLiveListener;
import com.melsanor.melsanor_live_sdk.listener.OnReceiveRoomInfoListener;
import com.melsanor.melsanor_live_sdk.listener.PlayerListener;
import com.melsanor.melsanor_live_sdk.room.BaseLiveRoom;
import com.melsanor.melsanor_live_sdk.room.LiveRoom;
import com.melsanor.melsanor_live_sdk.utils.LiveNetEnv;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

/**
 * The SDK as the app's player uses it: set the hosts, the environment and an optional short-video
 * range, then init a live room (isLive) or the playback of a recorded class, then register the
 * listeners and drive the player.
 */
public class MelsanorLiveSdk {
    /**
     * Created eagerly, so the same instance and its current LiveManager serve every caller in the
     * process.
     */
    private static final MelsanorLiveSdk INSTANCE = new MelsanorLiveSdk();

    /**
     * Not final because onDestroy replaces it with a fresh manager.
     */
    private LiveManager liveManager = new LiveManager();

    public static MelsanorLiveSdk getInstance() {
        return INSTANCE;
    }

    public void setHost(String liveHost, String videoHost, String imHost) {
        LiveNetEnv.setHosts(liveHost, videoHost, imHost);
    }

    public void setEnvironment(LiveNetEnv.Env env) {
        LiveNetEnv.setEnv(env);
    }

    public void setShortVideoParam(long startSequence, long endSequence, long videoId, String extraJson) {
        liveManager.setShortVideoParam(new ShortVideoLoginParam(startSequence, endSequence, videoId, extraJson));
    }

    /**
     * The liveId is also the key of a downloaded copy: a recorded class that was downloaded plays
     * from it without the server.
     */
    public void init(ViewGroup pptContainer, ViewGroup videoContainer, String liveId, String appId, String token,
                     boolean isLive, String versionName, OnAuthListener listener) {
        // liveId is passed to playLive in both the third and fifth positions, while token and
        // appId are passed separately.
        liveManager.playLive(pptContainer, videoContainer, liveId, token, liveId, isLive, appId, listener);
    }

    /**
     * Null until playLive has created the view, so every caller checks it first.
     */
    private VideoPlaybackManager view() {
        return liveManager.getLiveView();
    }

    private BaseLiveRoom room() {
        return liveManager.getPlayer();
    }

    public void setPlayerListener(PlayerListener listener) {
        // Setting a listener before init has no effect, so listeners must be set after init.
        if (view() != null) view().setPlayerListener(listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        if (view() != null) view().setOnErrorListener(listener);
        if (room() != null) room().setOnErrorListener(listener);
    }

    public void setOnLiveListener(OnLiveListener listener) {
        // Only a live room takes this listener; during playback of a recorded class the call does
        // nothing.
        if (room() instanceof LiveRoom) ((LiveRoom) room()).setOnLiveListener(listener);
    }

    public void setOnReceiveRoomInfoListener(OnReceiveRoomInfoListener listener) {
        if (room() != null) room().setOnRoomInfoListener(listener);
    }

    public void setImListener(ImListener listener) {
        if (room() != null) room().setImListener(listener);
    }

    /**
     * Sends a chat message to the live room.
     */
    public void sendMsg(String message) {
        // Only a live room can send messages; in playback the message is dropped.
        if (room() instanceof LiveRoom) ((LiveRoom) room()).sendMessage(message);
    }

    public void start() {
        if (view() != null) view().start();
    }

    public void pause() {
        if (view() != null) view().pause();
    }

    public void seekTo(int msec) {
        if (view() != null) view().seekTo(msec);
    }

    public int getDuration() {
        // 0 without a player, which callers cannot tell apart from an empty video.
        return view() != null ? view().getDuration() : 0;
    }

    public int getCurrentPosition() {
        return view() != null ? view().getCurrentPosition() : 0;
    }

    public void setSpeed(float speed) {
        if (view() != null) view().setSpeed(speed);
    }

    public String getTcpSpeedText() {
        // A fixed zero-speed text when there is no player, so a display always has something to
        // show.
        return view() != null ? view().getTcpSpeedText() : "0 KB/s";
    }

    public void exchangeVideoAndPpt() {
        // The swap itself is whatever reattach does inside the playback view.
        if (view() != null) view().reattach();
    }

    /**
     * Stopping pauses and resuming restarts, so the host activity's onStop and onResume can call
     * these directly.
     */
    public void onStop() {
        pause();
    }

    public void onResume() {
        start();
    }

    public void onDestroy() {
        // The old manager is released and a fresh one installed, so the singleton can be
        // initialised again.
        liveManager.release();
        liveManager = new LiveManager();
    }
}
