/*
 * Builds the pseudo-live login request by merging identity and signing fields from a
 * PlatformInitParam with the resource and offset from a PseudoInitParam. The @SerializedName keys
 * set the wire names. The constructor also marks the inherited AuthResult part as a third-party
 * launch. After construction only resource and offset can change, through their setters; every
 * other field keeps the value copied at creation.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;

/**
 * 伪直播请求实体类
 */
public class PseudoLoginRequest extends AuthResult {
    @SerializedName("terminalType")
    private int terminalType = 1;
    @SerializedName("sign")
    private String sign;
    @SerializedName("partnerId")
    private int partnerId;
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
    @SerializedName("resource")
    private long resource;
    @SerializedName("offset")
    private long offset;

    /**
     * A null platformParam throws NullPointerException before any field is set; a null param
     * throws only after all platform fields are already copied.
     */
    public PseudoLoginRequest(PlatformInitParam platformParam, PseudoInitParam param) {
        sign = platformParam.getSign();
        partnerId = platformParam.getPartnerId();
        liveId = platformParam.getLiveId();
        userId = platformParam.getUserId();
        userName = platformParam.getUserName();
        userRole = platformParam.getUserRole();
        userAvatar = platformParam.getUserAvatar();
        ts = platformParam.getTs();

        resource = param.getResource();
        offset = param.getOffset();

        // Runs last, after every field is copied, and sets the inherited mode to
        // LauncherMode.THIRD_PARTY.
        setMode(LauncherMode.THIRD_PARTY);
    }

    public long getLiveId() {
        return liveId;
    }

    public long getOffset() {
        return offset;
    }

    public int getPartnerId() {
        return partnerId;
    }

    public long getResource() {
        return resource;
    }

    public String getSign() {
        return sign;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public int getTs() {
        return ts;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserRole() {
        return userRole;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setResource(long resource) {
        this.resource = resource;
    }
}
