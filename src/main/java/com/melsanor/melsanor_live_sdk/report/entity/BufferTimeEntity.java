/*
 * Gson payload holding one float, serialized under the key bufferTime.
 */
package com.melsanor.melsanor_live_sdk.report.entity;

import com.google.gson.annotations.SerializedName;

public class BufferTimeEntity {
    public BufferTimeEntity(float bufferTime) {
        this.bufferTime = bufferTime;
    }


    // 直播缓冲总时长
    @SerializedName("bufferTime")
    private float bufferTime;
}
