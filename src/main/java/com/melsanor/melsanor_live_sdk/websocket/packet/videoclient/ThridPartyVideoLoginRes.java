package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * The third-party login answer also carries the token later calls use.
 */
public class ThridPartyVideoLoginRes extends VideoLoginRes {
    String token;

    public String getToken() {
        return token;
    }
}
