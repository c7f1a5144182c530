/*
 * Login reply for the IM channel; the common response fields come from ImLiveBaseResponse.
 * DataBean holds the logged-in user's name, portrait, identity and token, along with the live id,
 * a count, two forbidden-status values and the room announcement. It also holds a list of
 * MessageDataBean messages. Values arrive through deserialization or the setters, and the getters
 * hand back the stored references as they are.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseResponse;

import java.util.List;

public class ImLiveLoginRes extends ImLiveBaseResponse{

    /**
     * Null until setData is called or a payload fills it, so callers must check getData() before
     * reading through it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Only forbiddenStatus has a setter, so this value, liveId and roomAnnounce can change
         * only through deserialization.
         */
        private int forbiddenStatusSingle;
        private String portrait;
        private int userIdentity;
        private String userToken;
        private long liveId;
        private int number;
        private int forbiddenStatus;
        private String name;
        private String roomAnnounce;
        /**
         * Stays null when the payload has no message list, and may also be an empty list.
         */
        private List<MessageDataBean> messageData;

        public int getForbiddenStatus() {
            return forbiddenStatus;
        }

        public int getForbiddenStatusSingle() {
            return forbiddenStatusSingle;
        }

        public long getLiveId() {
            return liveId;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries changes this
         * bean; a null result means no list was supplied.
         */
        public List<MessageDataBean> getMessageData() {
            return messageData;
        }

        public String getName() {
            return name;
        }

        public int getNumber() {
            return number;
        }

        public String getPortrait() {
            return portrait;
        }

        public String getRoomAnnounce() {
            return roomAnnounce;
        }

        public int getUserIdentity() {
            return userIdentity;
        }

        public String getUserToken() {
            return userToken;
        }

        public void setForbiddenStatus(int forbiddenStatus) {
            this.forbiddenStatus = forbiddenStatus;
        }

        public void setMessageData(List<MessageDataBean> messageData) {
            this.messageData = messageData;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }

        public void setUserIdentity(int userIdentity) {
            this.userIdentity = userIdentity;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        /**
         * One message in messageData. fromUserIdentity and msgTimestamp have no setters, so they
         * hold only what deserialization wrote, or 0.
         */
        public static class MessageDataBean {

            private String portrait;
            private int fromUserIdentity;
            private String msgData;
            private String name;
            /**
             * recordId is an int and msgTimestamp a long, the same widths ImLiveReceiveMsgNotify
             * uses, so values copy between them without conversion.
             */
            private int recordId;
            private String fromUserToken;
            /**
             * msgType is an int here, as in ImLiveReceiveMsgNotify, but unlike the String msgType
             * of ImLiveSendMsgRes.
             */
            private int msgType;
            private long msgTimestamp;

            public int getFromUserIdentity() {
                return fromUserIdentity;
            }

            public String getFromUserToken() {
                return fromUserToken;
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

            public void setFromUserToken(String fromUserToken) {
                this.fromUserToken = fromUserToken;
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
}
