/*
 * Gson request body holding an sToken and an integer mediaType. The one-argument constructor
 * leaves mediaType at 0, and the no-argument constructor leaves both fields at their defaults.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

public class OfflineFullMessageReq {

    @SerializedName("sToken")
    private String sToken;
    @SerializedName("mediaType")
    private int mediaType;

    public OfflineFullMessageReq() {
    }

    public OfflineFullMessageReq(String sToken) {
        this.sToken = sToken;
    }

    public OfflineFullMessageReq(String sToken, int mediaType) {
        this.sToken = sToken;
        this.mediaType = mediaType;
    }
}
