/*
 * The video service's heartbeat answer: a HeartBeat beside the inherited err, both set by
 * deserialization.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.HeartBeat;

public class VideoHttpHeartbeatRes extends BaseVideoHttpRes {
    HeartBeat heartBeat;

    public HeartBeat getHeartBeat() {
        return heartBeat;
    }
}
