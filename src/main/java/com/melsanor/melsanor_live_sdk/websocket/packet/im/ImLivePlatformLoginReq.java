/*
 * Platform login request: the base request receives the code, and the given PlatformInitParam is
 * serialized as the payload.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.im.base.ImLiveBaseRequest;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

public class ImLivePlatformLoginReq extends ImLiveBaseRequest {

    /**
     * Gson writes this field under the key "data", so renaming the field leaves the JSON
     * unchanged.
     */
    @SerializedName("data")
    private PlatformInitParam platformInitParam;

    public ImLivePlatformLoginReq(int code, PlatformInitParam platformInitParam) {
        super(code);
        this.platformInitParam = platformInitParam;
    }

}
