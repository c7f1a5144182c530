/*
 * Carries a new set of stream pull addresses; the array stays null if absent.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class ChangeCdnNotify {
    PlayUrlInfo[] streamPullUrls;

    public PlayUrlInfo[] getStreamPullUrls() {
        return streamPullUrls;
    }
}
