/*
 * Replays a recorded session from a VideoFullMessageEntity without opening sockets. Setting the
 * room listener drives the whole start: it marks the page offline, reports playback, posts room
 * info after 500 ms and signals completion at once. Seek and playback updates go to an
 * OfflinePageReplayer. Heartbeats go to an ImClient, which exists only after setImListener has
 * been called.
 */
package com.melsanor.melsanor_live_sdk.room;

import com.melsanor.melsanor_live_sdk.ImClient;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.offline.OfflinePageReplayer;
import com.melsanor.melsanor_live_sdk.offline.entity.VideoFullMessageEntity;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

public class OfflineLiveRoom extends RoomSession {
    private VideoFullMessageEntity videoEntity;
    private OfflinePageReplayer offlineManager;

    public OfflineLiveRoom(VideoFullMessageEntity videoEntity) {
        this.videoEntity = videoEntity;
        this.offlineManager = new OfflinePageReplayer(videoEntity);
    }

    @Override
    public void setRoomListener(final BaseLiveRoom.RoomListener roomListener) {
        super.setRoomListener(roomListener);
        final RoomInfo roomInfo = videoEntity.getRoomInfo();
        Page page = roomInfo.getPage();
        if (page != null) {
            // The page is flagged offline and given the recorded room id before room info is
            // posted.
            page.setOffline(true);
            page.setLiveId(roomInfo.getiRoomId());
        }
        reportPlayback(roomInfo, videoEntity.getVideoPlayUrls());
        postRoomInfo(roomInfo, 500);
        // onCompleted runs before the room info listener, which waits 500 ms on the handler.
        roomListener.onCompleted();
    }

    @Override
    void releaseChannels() {
        super.releaseChannels();
        // Nulling the replayer makes later seekTo and updatePlayback calls do nothing.
        offlineManager = null;
    }

    @Override
    void startVideoChannel(AuthResult result) {
    }

    @Override
    public void setImListener(ImListener imListener) {
        super.setImListener(imListener);
        // Each call replaces the client with a new one for the recorded room's IM id.
        imClient = new ImClient(imListener, videoEntity.getRoomInfo().getiImId());
    }

    @Override
    public void seekTo(long seconds) {
        if (offlineManager != null) {
            offlineManager.showPage(seconds);
        }
    }

    @Override
    public void updatePlayback(long seconds, int duration) {
        if (offlineManager != null) {
            offlineManager.replayRange(seconds, duration);
        }
    }

    @Override
    public void sendHeartbeat(long seconds, long sequence) {
        if (imClient != null) {
            imClient.sendHeartbeat(seconds, sequence, true);
        }
    }
}
