/*
 * Packages an on-demand video login request: a token plus the video id, extra JSON and start/end
 * sequence copied from a ShortVideoLoginParam, under the wire names given by @SerializedName.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

/**
 * 点播登录
 */

public class ShortVideoLoginReq {


    @SerializedName("sToken")
    private String sToken;

    @SerializedName("videoId")
    private long videoId;

    @SerializedName("extraJson")
    private String extraJson;

    @SerializedName("startSequence")
    private long startSequence;

    @SerializedName("endSequence")
    private long endSequence;

    /**
     * The values are copied once, so later changes to param do not reach this request. A null
     * param throws NullPointerException.
     */
    public ShortVideoLoginReq(String sToken, ShortVideoLoginParam param) {
        this.sToken = sToken;
        videoId = param.getVideoId();
        extraJson = param.getExtraJson();
        startSequence = param.getStartSequence();
        endSequence = param.getEndSequence();
    }
}
