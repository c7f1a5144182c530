package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * Asks for the messages of totalCount seconds from msgIdStart (s).
 */
public class GetIncreamentMsgReq {
    long msgIdStart;
    int totalCount;
    long roomId;
    String token;

    public GetIncreamentMsgReq(long msgIdStart, int totalCount, long roomId, String token) {
        this.msgIdStart = msgIdStart;
        this.totalCount = totalCount;
        this.roomId = roomId;
        this.token = token;
    }
}
