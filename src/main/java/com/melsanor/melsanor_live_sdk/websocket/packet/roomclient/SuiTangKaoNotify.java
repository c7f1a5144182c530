package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * An in-class quiz pushed by the teacher, at a message sequence.
 */
public class SuiTangKaoNotify {
    long lSequence;

    public long getlSequence() {
        return lSequence;
    }
}
