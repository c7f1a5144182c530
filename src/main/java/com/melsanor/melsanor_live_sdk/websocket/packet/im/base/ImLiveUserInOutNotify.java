/*
 * Notification about one user, built on ImLiveBaseResponse. DataBean holds that user's name,
 * portrait, token and identity, plus a status value, a count and the live id.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im.base;

import com.google.gson.annotations.SerializedName;

public class ImLiveUserInOutNotify extends ImLiveBaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String cportrait;
        private int status;
        private int number;
        private String cname;
        /**
         * Gson maps the JSON key "cuserToken" onto userId.
         */
        @SerializedName("cuserToken")
        private String userId;
        /**
         * No getter exists for liveId, so it is filled by deserialization but cannot be read from
         * outside the bean.
         */
        private long liveId;
        private int cuserIdentity;

        public String getCname() {
            return cname;
        }

        public String getCportrait() {
            return cportrait;
        }

        public int getCuserIdentity() {
            return cuserIdentity;
        }

        public int getNumber() {
            return number;
        }

        public int getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }
    }
}
