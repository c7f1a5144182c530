/*
 * Device description captured when the object is created. DeviceUtils supplies manufacturer and
 * model joined by one space, and the SDK version code as a decimal string.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

import com.google.gson.annotations.SerializedName;

import com.blankj.utilcode.util.DeviceUtils;

public class DeviceInfoParam {

    @SerializedName("hardwareInfo")
    private String hardwareInfo = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
    @SerializedName("systemInfo")
    private String systemInfo = String.valueOf(DeviceUtils.getSDKVersionCode());
}
