/*
 * A chat server frame with a liveId and a count named number in its data; both are filled only by
 * deserialization.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveUserBatchOffline extends ImLiveBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Null when the frame has no data object.
     */
    public static class DataBean {
        private long liveId;
        private int number;

        public long getLiveId() {
            return liveId;
        }

        public int getNumber() {
            return number;
        }
    }
}
