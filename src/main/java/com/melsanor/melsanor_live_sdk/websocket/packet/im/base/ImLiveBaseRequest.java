package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

/**
 * A chat request: {cmd, data}; subclasses hold data.
 */
public class ImLiveBaseRequest {
    private int cmd;

    public ImLiveBaseRequest(int cmd) {
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }
}
