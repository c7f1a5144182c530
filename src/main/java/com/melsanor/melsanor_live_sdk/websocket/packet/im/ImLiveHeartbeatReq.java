/*
 * An outgoing heartbeat to the chat server. The constructor stores the command number through the
 * base class and a data of token and liveId. No getters exist, so only serialization reads them.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

public class ImLiveHeartbeatReq extends ImLiveBaseRequest {
    private DataBean data;

    /**
     * cmd is passed in, not fixed here, so the caller picks the command number.
     */
    public ImLiveHeartbeatReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    public static class DataBean {
        private String userToken;
        private long liveId;

        public DataBean(String userToken, long liveId) {
            this.userToken = userToken;
            this.liveId = liveId;
        }
    }
}
