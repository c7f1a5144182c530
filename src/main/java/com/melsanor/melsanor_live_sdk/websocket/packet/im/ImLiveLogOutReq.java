/*
 * An outgoing chat request. The caller fills a DataBean through its setters, then passes it with
 * the command number to the constructor. The fields have no getters, so only serialization reads
 * them.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

public class ImLiveLogOutReq extends ImLiveBaseRequest {
    private DataBean data;

    public ImLiveLogOutReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    /**
     * A field whose setter is never called stays 0 or null.
     */
    public static class DataBean {
        private long liveId;
        private String userToken;

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
