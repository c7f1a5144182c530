/*
 * Asks for one page of a room by pageId, with the token; only serialization reads the fields.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

public class GetPage {
    long pageId;
    long roomId;
    String token;

    public GetPage(long pageId, long roomId, String token) {
        this.pageId = pageId;
        this.roomId = roomId;
        this.token = token;
    }
}
