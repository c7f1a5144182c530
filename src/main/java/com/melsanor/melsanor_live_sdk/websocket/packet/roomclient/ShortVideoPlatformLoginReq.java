/*
 * Builds the third-party short video authentication request by merging identity and signing fields
 * from a PlatformInitParam with the video id, extra JSON and sequence range from a
 * ShortVideoLoginParam. Every field is set once in the constructor, and the class has no getters
 * or setters. The fields are exposed only under their @SerializedName names.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.videoclient.ShortVideoLoginParam;

/**
 * 第三方短视频鉴权实体类
 */

public class ShortVideoPlatformLoginReq {

    @SerializedName("terminalType")
    private int terminalType = 1;

    @SerializedName("sign")
    private String sign;

    @SerializedName("partnerId")
    private int partnerId;

    /**
     * Stored as liveId but written under the key roomId.
     */
    @SerializedName("roomId")
    private long liveId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userName")
    private String userName;

    @SerializedName("userRole")
    private int userRole;

    @SerializedName("userAvatar")
    private String userAvatar;

    @SerializedName("ts")
    private int ts;

    @SerializedName("videoId")
    private long videoId;

    @SerializedName("extraJson")
    private String extraJson;

    @SerializedName("startSequence")
    private long startSequence;

    @SerializedName("endSequence")
    private long endSequence;

    /**
     * A null platformParam fails on its first read; a null param fails only after all platform
     * fields are copied.
     */
    public ShortVideoPlatformLoginReq(PlatformInitParam platformParam, ShortVideoLoginParam param) {

        terminalType = platformParam.getTerminalType();

        sign = platformParam.getSign();
        partnerId = platformParam.getPartnerId();
        liveId = platformParam.getLiveId();
        userId = platformParam.getUserId();
        userName = platformParam.getUserName();
        userRole = platformParam.getUserRole();
        userAvatar = platformParam.getUserAvatar();
        ts = platformParam.getTs();

        videoId = param.getVideoId();
        extraJson = param.getExtraJson();
        startSequence = param.getStartSequence();
        endSequence = param.getEndSequence();
    }
}
