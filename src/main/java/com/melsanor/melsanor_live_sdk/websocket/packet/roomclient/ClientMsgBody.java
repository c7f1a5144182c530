package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * One signalling frame: the message type and its JSON payload.
 */
public class ClientMsgBody {
    int eType;
    String bytes;

    public ClientMsgBody(int eType, String bytes) {
        this.eType = eType;
        this.bytes = bytes;
    }

    public int geteType() {
        return eType;
    }

    public String getBytes() {
        return bytes;
    }
}
