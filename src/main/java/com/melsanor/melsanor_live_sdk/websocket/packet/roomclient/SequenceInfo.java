package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * A piece of a recorded video: its first message sequence (ms), start and duration (s).
 */
public class SequenceInfo {
    long lSequence;
    double iStart;
    double iDuration;

    public long getlSequence() {
        return lSequence;
    }

    public double getiStart() {
        return iStart;
    }

    public double getiDuration() {
        return iDuration;
    }
}
