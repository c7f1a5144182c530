/*
 * Gson maps a backend response for media-only playback, which carries no message records, into
 * room details, an error object and an array of playback URL entries. Deserialization fills the
 * fields, and the getters only expose them.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

/**
 * @Description 介绍:
 * 后台返回的没有消息记录的影音类
 */
public class MediaOfflineEntity {

    @SerializedName("roomInfo")
    private RoomInfo roomInfo;

    @SerializedName("err")
    private com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error err;

    @SerializedName("mediaPlayUrls")
    private PlaybackUrlInfo[] mediaPlayUrls;

    public com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error getErr() {
        return err;
    }

    public PlaybackUrlInfo[] getMediaPlayUrls() {
        return mediaPlayUrls;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
