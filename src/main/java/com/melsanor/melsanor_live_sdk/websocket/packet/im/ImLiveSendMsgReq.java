/*
 * An outgoing chat message. A DataBean filled through its four setters with the live, the message
 * text, its type and the user token travels with the command number given to the constructor.
 * Nothing here reads the fields back, so only serialization sees them.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;

public class ImLiveSendMsgReq extends ImLiveBaseRequest {
    private DataBean data;

    public ImLiveSendMsgReq(int cmd, DataBean data) {
        super(cmd);
        this.data = data;
    }

    /**
     * Unset fields keep 0 or null.
     */
    public static class DataBean {
        private long liveId;
        private String msgData;
        private int msgType;
        private String userToken;

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setMsgData(String msgData) {
            this.msgData = msgData;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }
    }
}
