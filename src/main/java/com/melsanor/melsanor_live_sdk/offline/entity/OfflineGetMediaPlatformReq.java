/*
 * Request body that nests the whole PlatformInitParam under "login" beside a new DeviceInfoParam.
 * Nothing here sets mediaType, so it serializes as 0.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.DeviceInfoParam;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

public class OfflineGetMediaPlatformReq {
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("deviceInfo")
    private DeviceInfoParam deviceInfo = new DeviceInfoParam();
    @SerializedName("login")
    private PlatformInitParam login;

    public OfflineGetMediaPlatformReq(PlatformInitParam login) {
        this.login = login;
    }
}
