/*
 * Login payload holding only a token, read by serialization alone.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class LoginReq {
    String sToken;

    public LoginReq(String sToken) {
        this.sToken = sToken;
    }
}
