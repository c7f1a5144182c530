/*
 * Copies the id and status out of a RoomInfo packet when built, so later changes to that packet
 * are not reflected here.
 */
package com.melsanor.melsanor_live_sdk.listener.entity;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

/**
 * The room as the app sees it.
 */
public class Room {
    private final long roomId;
    private final int status;

    public Room(RoomInfo roomInfo) {
        this.roomId = roomInfo.getiRoomId();
        this.status = roomInfo.getiStatus();
    }

    public long getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }
}
