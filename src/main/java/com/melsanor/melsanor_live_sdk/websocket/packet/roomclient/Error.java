package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * A server or client error; operation 1 stops reconnecting, 2 ends the session, 3 also disconnects.
 */
public class Error {
    String sError;
    int iCode;
    int operation;

    public Error(String sError, int iCode, int operation) {
        this.sError = sError;
        this.iCode = iCode;
        this.operation = operation;
    }

    public String getsError() {
        return sError;
    }

    public int getiCode() {
        return iCode;
    }

    public int getOperation() {
        return operation;
    }
}
