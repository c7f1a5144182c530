/*
 * An answer with rs, an address, a token and an error text, each filled only by deserialization
 * since there are no setters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LiveAuthRes {
    int rs;
    String addr;
    String token;
    String error;

    public int getRs() {
        return rs;
    }

    public String getAddr() {
        return addr;
    }

    public String getToken() {
        return token;
    }

    public String getError() {
        return error;
    }
}
