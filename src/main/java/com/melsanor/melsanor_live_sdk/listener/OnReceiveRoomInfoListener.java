/*
 * Receives the room once its info arrives, as a Room built from the packet.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.listener.entity.Room;

public interface OnReceiveRoomInfoListener {
    void onReceivedRoomInfo(Room room);
}
