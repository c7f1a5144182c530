/*
 * Holds one timestamp, filled only by deserialization since there is no setter.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class BeginLive {
    long lTimestamp;

    public long getlTimestamp() {
        return lTimestamp;
    }
}
