/*
 * Bridges the live room and the video playback manager in both directions: room callbacks
 * (courseware page, play URLs, live status, network loss, completion, time and delay queries) go
 * to the VideoPlaybackManager, while the manager's SyncListener seek, update and heartbeat
 * callbacks go to a PlaybackControl. It keeps no state beyond these two references.
 */
package com.melsanor.melsanor_live_sdk;

import com.melsanor.melsanor_live_sdk.room.BaseLiveRoom;
import com.melsanor.melsanor_live_sdk.room.PlaybackControl;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlayUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;

public class PlayerSyncAdapter implements BaseLiveRoom.RoomListener, VideoPlaybackManager.SyncListener {

    private VideoPlaybackManager playbackManager;
    private PlaybackControl playbackControl;

    /**
     * With this constructor playbackControl stays null, so only the room-side callbacks have a
     * target; the SyncListener callbacks need the two-argument constructor.
     */
    public PlayerSyncAdapter(VideoPlaybackManager playbackManager) {
        this.playbackManager = playbackManager;
    }

    @Override
    public void onSeek(long sec) {
        playbackControl.seekTo(sec);
    }

    @Override
    public void onUpdate(long msec, int num) {
        playbackControl.updatePlayback(msec, num);
    }

    @Override
    public void onHeartbeat(long seats, long seate) {
        playbackControl.sendHeartbeat(seats, seate);
    }

    /**
     * 课件同步
     */
    @Override
    public void setPage(Page page) {
        // The page is shown with false as the second argument to showPage.
        playbackManager.getCourseWareView().showPage(page, false);
    }


    @Override
    public long getServerTime() {
        // Answers with the live courseware position the manager last took from player info, not
        // with a clock reading.
        return playbackManager.getSyncPositionMs();
    }

    @Override
    public void setPlayUrl(PlayUrlInfo url) {
        playbackManager.setLivePlayUrl(url);
    }

    @Override
    public void setPlaybackUrl(PlaybackUrlInfo url) {
        playbackManager.setPlaybackUrl(url);
    }

    @Override
    public void setLiveStatus(int status) {
        playbackManager.setLiveStatus(status);
    }

    @Override
    public long getDelayMillis() {
        // The reported delay is the player's buffered video cache duration, or 0 once the video
        // view is gone.
        return playbackManager.getVideoCacheDuration();
    }

    @Override
    public boolean isPlaybackActive() {
        return playbackManager.isPlaying();
    }

    @Override
    public void onNetworkLost() {
        playbackManager.pause();
    }

    @Override
    public void onCompleted() {
        playbackManager.enableOffline();
    }


    public PlayerSyncAdapter(PlaybackControl playbackControl, VideoPlaybackManager playbackManager) {
        this.playbackControl = playbackControl;
        this.playbackManager = playbackManager;
    }

}
