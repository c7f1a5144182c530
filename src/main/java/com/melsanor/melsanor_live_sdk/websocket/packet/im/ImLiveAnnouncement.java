/*
 * Announcement packet: it inherits the common response fields from ImLiveBaseResponse. The nested
 * DataBean carries the announcement text, its sender's name, portrait, identity and token, the
 * live id and a timestamp.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveAnnouncement extends ImLiveBaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Read-only from outside. There are no setters and no constructor taking values, so fields are
     * filled only by reflective deserialization and otherwise keep their defaults (null or 0).
     */
    public static class DataBean {

        private String name;
        private String protrait;
        private int userIdentity;
        private String userToken;
        private long liveID;
        private long msgTimestamp;
        private String msgData;

        public long getLiveID() {
            return liveID;
        }

        public String getMsgData() {
            return msgData;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public String getName() {
            return name;
        }

        public String getProtrait() {
            return protrait;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public String getUserToken() {
            return userToken;
        }
    }
}
