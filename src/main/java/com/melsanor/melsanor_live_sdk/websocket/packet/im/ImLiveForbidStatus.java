/*
 * A chat server frame whose data gives a liveId and an int status. Like the inherited cmd and
 * result, both are filled only by deserialization, since nothing here sets them.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

/**
 * Mute on (cmd 8) or off (cmd 14); status 1 means muted.
 */
public class ImLiveForbidStatus extends ImLiveBaseResponse {
    /**
     * Null when the frame has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long liveId;
        private int status;

        public long getLiveId() {
            return liveId;
        }

        public int getStatus() {
            return status;
        }
    }
}
