/*
 * Holds ids for the room, its chat and its resource, plus the status, a watch sequence, the
 * current page and the stream addresses. Only iImId and iStatus can change after deserialization
 * fills it.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * Room state from login: status 1 not begun, 2 live, 3 paused, 4 ended.
 */
public class RoomInfo {
    long iRoomId;
    long iImId;
    long iResourceId;
    int iStatus;
    long lWatchSequence;
    Page page;
    /**
     * Null when the answer has no addresses.
     */
    PlayUrlInfo[] streamPullUrls;

    public long getiRoomId() {
        return iRoomId;
    }

    public long getiImId() {
        return iImId;
    }

    public void setiImId(long iImId) {
        this.iImId = iImId;
    }

    public long getiResourceId() {
        return iResourceId;
    }

    public int getiStatus() {
        return iStatus;
    }

    public void setiStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public long getlWatchSequence() {
        return lWatchSequence;
    }

    public Page getPage() {
        return page;
    }

    public PlayUrlInfo[] getStreamPullUrls() {
        return streamPullUrls;
    }
}
