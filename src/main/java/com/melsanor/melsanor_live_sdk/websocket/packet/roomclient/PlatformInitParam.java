/*
 * Launch parameters for third-party mode, extending AuthResult. The constructor stores the sign,
 * partner, room, user and timestamp values, then sets the mode to LauncherMode.THIRD_PARTY.
 * LoginReqPlatform copies these values into its login body, and ImLivePlatformLoginReq sends the
 * whole object under "data".
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;
import com.melsanor.melsanor_live_sdk.launch.LauncherMode;
import com.melsanor.melsanor_live_sdk.launch.AuthResult;

public class PlatformInitParam extends AuthResult {

    /**
     * No constructor argument or setter changes this, so an instance made by the constructor
     * reports 1 unless deserialization writes another value.
     */
    @SerializedName("terminalType")
    private int terminalType = 1;

    @SerializedName("ts")
    private int ts;
    @SerializedName("userId")
    private String userId;
    /**
     * liveId is serialized under the key "roomId".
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

    public PlatformInitParam(String sign, int partnerId, long liveId, String userId,
                             String userName, int userRole, String userAvatar, int ts) {
        this.sign = sign;
        this.partnerId = partnerId;
        this.liveId = liveId;
        this.userId = userId;
        this.userName = userName;
        this.userRole = userRole;
        this.userAvatar = userAvatar;
        this.ts = ts;
        // Runs after all fields are stored; setMode is inherited from AuthResult.
        setMode(LauncherMode.THIRD_PARTY);
    }

    public long getLiveId() {
        return liveId;
    }

    public int getPartnerId() {
        return partnerId;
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
}
