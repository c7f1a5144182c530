/*
 * Platform login body built from a PlatformInitParam: the constructor copies every parameter
 * field, and a fresh DeviceInfoParam is created with each request.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

public class LoginReqPlatform {

    /**
     * The initializer value 1 is always replaced in the constructor by
     * initParam.getTerminalType().
     */
    @SerializedName("terminalType")
    private int terminalType = 1;

    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();

    @SerializedName("ts")
    private int ts;
    @SerializedName("userId")
    private String userId;
    /**
     * Serialized as "roomId", the same key PlatformInitParam uses for its liveId.
     */
    @SerializedName("roomId")
    private long liveId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRole")
    private int userRole;
    @SerializedName("userAvatar")
    private String userAvatar;
    @SerializedName("partnerId")
    private int partnerId;
    @SerializedName("sign")
    private String sign;

    /**
     * initParam must not be null, or the first getter call throws NullPointerException.
     */
    public LoginReqPlatform(PlatformInitParam initParam) {
        terminalType = initParam.getTerminalType();
        sign = initParam.getSign();
        partnerId = initParam.getPartnerId();
        liveId = initParam.getLiveId();
        userId = initParam.getUserId();
        userName = initParam.getUserName();
        userRole = initParam.getUserRole();
        userAvatar = initParam.getUserAvatar();
        ts = initParam.getTs();
    }

}
