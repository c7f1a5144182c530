/*
 * Request body that copies the login values of a PlatformInitParam into flat JSON fields, next to
 * a newly built DeviceInfoParam.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.DeviceInfoParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

public class OfflineFullMsgPlatformReq {


    @SerializedName("terminalType")
    private int terminalType = 1;
    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();
    @SerializedName("sign")
    private String sign;
    @SerializedName("partnerId")
    private int partnerId;
    /**
     * The liveId field goes out under the JSON key roomId.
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

    /**
     * params is dereferenced at once, so it must not be null. Every field except deviceInfo is
     * taken from it.
     */
    public OfflineFullMsgPlatformReq(PlatformInitParam params) {
        this.terminalType = params.getTerminalType();
        this.sign = params.getSign();
        this.partnerId = params.getPartnerId();
        this.liveId = params.getLiveId();
        this.userId = params.getUserId();
        this.userName = params.getUserName();
        this.userRole = params.getUserRole();
        this.userAvatar = params.getUserAvatar();
        this.ts = params.getTs();
    }
}
