/*
 * Gson target for the on-demand playback response. It holds room info, an error object, video
 * playback URL entries and a map of ClientMsgBody arrays keyed by long values. Deserialization
 * fills the fields, and the getters only expose them.
 */
package com.melsanor.melsanor_live_sdk.offline.entity;

import com.google.gson.annotations.SerializedName;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlaybackUrlInfo;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.RoomInfo;

import java.util.Map;

/**
 * @Description 介绍:
 * 点播数据返回结构
 */
public class VideoFullMessageEntity {

    @SerializedName("roomInfo")
    private RoomInfo roomInfo;

    @SerializedName("err")
    private com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error err;

    @SerializedName("videoPlayUrls")
    private PlaybackUrlInfo[] videoPlayUrls;

    /**
     * Gson converts the JSON object's property names into Long keys, and each value is an array of
     * message bodies.
     */
    @SerializedName("sequenceMap")
    private Map<Long, ClientMsgBody[]> sequenceMap;

    public com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error getErr() {
        return err;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public Map<Long, ClientMsgBody[]> getSequenceMap() {
        return sequenceMap;
    }

    public PlaybackUrlInfo[] getVideoPlayUrls() {
        return videoPlayUrls;
    }
}
