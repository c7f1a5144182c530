/*
 * Room-level events for the app: begin, pause, continue and end of a live class, each with its
 * packet; the state of the video and IM websockets; the user count; a kick-out code; and the
 * SuiTangKao notification.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BeginLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ContinueLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EndLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PauseLive;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.SuiTangKaoNotify;

public interface OnLiveListener {
    void onBeginLive(BeginLive beginLive);

    void onPauseLive(PauseLive pauseLive);

    void onContinueLive(ContinueLive continueLive);

    void onEndLive(EndLive endLive);

    /**
     * Receives the same State values that WebSocketClient reports, including FAIL.
     */
    void onVideoWebSocketStateChanged(WebSocketClient.State state);

    void onImWebSocketStateChanged(WebSocketClient.State state);

    void onUserCountChange(int count);

    void onVideoKickOutNotify(int code);

    void onReceiveSuiTangKaoNotify(SuiTangKaoNotify notify);
}
