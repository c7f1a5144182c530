/*
 * Notification for a received chat message; the common fields come from ImLiveBaseResponse.
 * DataBean holds the sender's name, portrait, token and identity. It also holds the message text,
 * type, record id, timestamp and live id. Most fields have setters, but userId and userIdentity
 * can only come from the payload.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

public class ImLiveReceiveMsgNotify extends ImLiveBaseResponse{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Null-valued fields mean the key was absent from the payload; numeric fields then read 0.
     */
    public static class DataBean {

        private String portrait;
        /**
         * msgTimestamp is a long and recordId an int, matching ImLiveLoginRes.MessageDataBean, so
         * copying between the two needs no conversion.
         */
        private long msgTimestamp;
        private String msgData;
        private int msgType;
        private String name;
        private int recordId;
        private long liveId;
        /**
         * Gson reads the JSON key "fromUserToken" into userId. ImLiveLoginRes.MessageDataBean
         * keeps the same key in a field named fromUserToken, so both sides carry the sender token.
         */
        @SerializedName("fromUserToken")
        private String userId;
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

        public int getMsgType() {
            return msgType;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public int getRecordId() {
            return recordId;
        }

        public String getUserId() {
            return userId;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }
    }
}
