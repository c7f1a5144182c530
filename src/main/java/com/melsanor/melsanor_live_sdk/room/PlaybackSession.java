/*
 * Drives a PlaybackChannel and serves as the base that LiveSession reuses for live playback.
 * connectPlayback creates the channel and logs in, choosing the pseudo login when a
 * PseudoInitParam was set and the short-video login otherwise. A successful login builds the
 * ImClient, sends reports, posts the room info and, unless the video has ended, hands the page and
 * playback URL to the room listener. Seeking, incremental updates and heartbeats go through the
 * channel or the ImClient only while they exist.
 */
package com.melsanor.melsanor_live_sdk.room;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.ImClient;
import com.melsanor.melsanor_live_sdk.channel.PlaybackChannel;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PseudoInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.VideoLoginRes;

import java.lang.ref.WeakReference;

public class PlaybackSession extends RoomSession {
    private PlaybackChannel playbackChannel;
    private PseudoInitParam pseudoInitParam;

    /**
     * Set when the channel asks for a refresh, so that the relaunch reuses the same channel.
     * Nothing in these classes clears it, so every later connectPlayback reuses the current
     * channel.
     */
    private boolean channelReady;
    private ShortVideoLoginParam shortVideoLoginParam;

    private PlaybackChannel.PlaybackCallback playbackListener = new PlaybackChannel.PlaybackCallback() {

        @Override
        public boolean isActive() {
            // The channel counts as active only while a room listener exists and reports playback
            // as active.
            return roomListener != null && roomListener.isPlaybackActive();
        }

        @Override
        public void onLoginSuccess(VideoLoginRes res) {
            RoomInfo roomInfo = res.getRoomInfo();
            // The room is marked status 2, the same value used for live, before it is reported and
            // posted.
            roomInfo.setiStatus(2);
            PlaybackUrlInfo[] urlInfos = res.getVideoPlayUrls();

            // An earlier ImClient is overwritten here and is not released.
            PlaybackSession.this.imClient = new ImClient(imListener, roomInfo.getiImId());

            reportPage(roomInfo.getPage(), res.getiUserId(), roomInfo.getiRoomId(), false);
            reportDuration(AnalysisUtils.getMainUrl(urlInfos));

            postRoomInfo(roomInfo, 0L);

            // For an ended video, only the page and duration reports and the room info are sent,
            // with no page or URL given to the room listener.
            if (!res.isEnded()) {
                reportPlayback(roomInfo, urlInfos);
            }
        }

        @Override
        public void onNetworkLost() {
            if (roomListener != null) {
                roomListener.onNetworkLost();
            }
        }

        @Override
        public void onError(final com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error error) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorListener != null) {
                        errorListener.onVideoError(error);
                    }
                }
            });
        }

        @Override
        public void onRefreshRequested() {
            // Without a launcher this does nothing. Otherwise channelReady is raised before
            // relaunch, so the connectPlayback that follows keeps this channel.
            if (launcher != null) {
                channelReady = true;
                launcher.relaunch();
            }
        }
    };

    void connectPlayback(AuthResult authResult) {

        // After a relaunch requested by the channel, the existing channel is reused
        if (!channelReady) {
            if (playbackChannel != null) {
                playbackChannel.release();
                playbackChannel = null;
            }
            playbackChannel = new PlaybackChannel(playbackListener, contextRef.get());
        }

        // Reached when channelReady is set but the channel was already released, in which case no
        // login is made.
        if (playbackChannel == null) {
            return;
        }

        if (pseudoInitParam == null) {
            playbackChannel.login(authResult, shortVideoLoginParam);
        } else {
            playbackChannel.loginPseudo(authResult, pseudoInitParam);
        }
    }

    public void setShortVideoLoginParam(ShortVideoLoginParam shortVideoLoginParam) {
        this.shortVideoLoginParam = shortVideoLoginParam;
    }

    @Override
    void releaseChannels() {
        super.releaseChannels();
        if (playbackChannel != null) {
            playbackChannel.release();
            playbackChannel = null;
        }
    }

    @Override
    void startVideoChannel(AuthResult authResult) {
        connectPlayback(authResult);
    }

    /**
     * Both constructors pass straight to RoomSession.
     */
    public PlaybackSession(WeakReference<Context> contextRef, String appId, String appToken, String userToken, boolean release, OnAuthListener authListener) {
        super(contextRef, appId, appToken, userToken, release, authListener);
    }

    public PlaybackSession(WeakReference<Context> contextRef, PlatformInitParam initParam) {
        super(contextRef, initParam);
    }

    public void setPseudoInitParam(PseudoInitParam pseudoInitParam) {
        this.pseudoInitParam = pseudoInitParam;
    }

    @Override
    public void seekTo(long lVideoTime) {
        // Each of these controls does nothing until the channel exists, meaning before
        // connectPlayback or after release.
        if (playbackChannel != null) {
            playbackChannel.requestPage(lVideoTime);
        }
    }

    @Override
    public void updatePlayback(long lPlayTime, int videoSpeed) {
        if (playbackChannel != null) {
            playbackChannel.requestIncrementalMessages(lPlayTime, videoSpeed);
        }
    }

    @Override
    public void sendHeartbeat(long lVideoTime, long lPlayTime) {
        if (imClient != null) {
            imClient.sendHeartbeat(lVideoTime, lPlayTime, false);
        }
    }
}
