/*
 * Another chat server frame carrying only a liveId in its data, filled by deserialization since
 * nothing here sets it.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveKickOutNotifyByTeacher extends ImLiveBaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long liveId;

        public long getLiveId() {
            return liveId;
        }
    }
}
