/*
 * Reply to a sent message: the common fields come from ImLiveBaseResponse. DataBean echoes the
 * message text, type and timestamp with the sender's name, portrait, token and identity, and the
 * live id.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveSendMsgRes extends ImLiveBaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String portrait;
        /**
         * msgType is a String here, while the received-message and login beans use int. Compare
         * across them only after converting; for example, Integer.parseInt on this value throws
         * NumberFormatException for non-numeric text.
         */
        private String msgType;
        private String userToken;
        private long liveId;
        private long msgTimestamp;
        private String msgData;
        /**
         * liveId, msgTimestamp and userIdentity have no setters, so they hold only what
         * deserialization supplied, or 0.
         */
        private int userIdentity;

        public long getLiveId() {
            return liveId;
        }

        public String getMsgData() {
            return msgData;
        }

        public long getMsgTimestamp() {
            return msgTimestamp;
        }

        public String getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgType(String msgType) {
            this.msgType = msgType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
