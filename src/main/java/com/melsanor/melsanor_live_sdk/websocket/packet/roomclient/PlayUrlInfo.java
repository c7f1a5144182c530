package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * A live stream address and its type.
 */
public class PlayUrlInfo {
    String sUrl;
    int eUrlType;

    public String getsUrl() {
        return sUrl;
    }

    public int geteUrlType() {
        return eUrlType;
    }
}
