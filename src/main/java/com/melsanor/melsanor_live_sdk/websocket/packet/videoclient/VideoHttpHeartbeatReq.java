/*
 * Builds the on-demand heartbeat body, nesting the room id, token string and pause value inside a
 * single Token object.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * 点播心跳
 */

public class VideoHttpHeartbeatReq {
    Token token;

    /**
     * Each call creates a new Token holding the values exactly as given, with no checks.
     */
    public VideoHttpHeartbeatReq(long roomId, String token, int pause) {
        this.token = new Token(roomId, token, pause);
    }

    static class Token {
        long roomId;
        String token;
        int pause;

        Token(long roomId, String token, int pause) {
            this.roomId = roomId;
            this.token = token;
            this.pause = pause;
        }
    }
}
