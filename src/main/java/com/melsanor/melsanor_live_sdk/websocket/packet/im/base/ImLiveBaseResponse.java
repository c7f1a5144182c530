package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

/**
 * A chat server frame: {cmd, result, data}; result 0 is success.
 */
public class ImLiveBaseResponse {
    private int cmd;
    private int result;

    public int getCmd() {
        return cmd;
    }

    public int getResult() {
        return result;
    }
}
