/*
 * Provides the base room session. It holds an optional ImClient that releaseChannels frees, and it
 * implements PlaybackControl with empty seek, update and heartbeat methods for subclasses to
 * override. reportPlayback pushes a room's page and a chosen playback URL to the room listener.
 */
package com.melsanor.melsanor_live_sdk.room;

import android.content.Context;

import com.melsanor.melsanor_live_sdk.ImClient;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.listener.ImListener;
import com.melsanor.melsanor_live_sdk.listener.OnAuthListener;
import com.melsanor.melsanor_live_sdk.utils.AnalysisUtils;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.lang.ref.WeakReference;

public class RoomSession extends BaseLiveRoom implements PlaybackControl {
    /**
     * Created by PlaybackSession after a playback login, and null before that and after release.
     */
    ImClient imClient;

    public RoomSession() {}

    @Override
    void releaseChannels() {
        if (imClient != null) {
            imClient.release();
            imClient = null;
        }
    }

    public RoomSession(WeakReference<Context> contextRef, String appId, String appToken, String userToken, boolean release, OnAuthListener authListener) {
        // The extra false is fixed for this constructor and passed to BaseLiveRoom along with the
        // other arguments.
        super(contextRef, appId, appToken, userToken, release, false, authListener);
    }

    public RoomSession(WeakReference<Context> contextRef, PlatformInitParam initParam) {
        super(contextRef, initParam);
    }

    @Override
    void startVideoChannel(AuthResult authResult) {

    }

    /**
     * Requires a room listener, because it is used without a null check. A null or empty URL array
     * updates only the page, while otherwise AnalysisUtils picks one entry to set as the playback
     * URL.
     */
    void reportPlayback(RoomInfo roomInfo, PlaybackUrlInfo[] urlInfos) {
        roomListener.setPage(roomInfo.getPage());
        if (urlInfos != null && urlInfos.length != 0) {
            PlaybackUrlInfo urlInfo = AnalysisUtils.pickPlaybackInfo(urlInfos);
            roomListener.setPlaybackUrl(urlInfo);
        }
    }

    @Override
    public void setRoomListener(RoomListener roomListener) {
        super.setRoomListener(roomListener);
    }

    @Override
    public void setImListener(ImListener imListener) {
        super.setImListener(imListener);
    }

    @Override
    public void seekTo(long lVideoTime) {

    }

    @Override
    public void updatePlayback(long lPlayTime, int videoSpeed) {

    }

    @Override
    public void sendHeartbeat(long lVideoTime, long lPlayTime) {

    }
}
