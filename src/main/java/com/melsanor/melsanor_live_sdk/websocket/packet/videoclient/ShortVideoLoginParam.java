/*
 * An immutable set of a start and end sequence, a video id and an extra JSON string. All four are
 * fixed at construction and read through getters.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

/**
 * Limits playback to a sequence range of one video.
 */
public class ShortVideoLoginParam {
    private long startSequence;
    private long endSequence;
    private long videoId;
    /**
     * Kept as text; nothing here parses it.
     */
    private String extraJson;

    /**
     * Stores the values as given, with no check of their order or of extraJson.
     */
    public ShortVideoLoginParam(long startSequence, long endSequence, long videoId, String extraJson) {
        this.startSequence = startSequence;
        this.endSequence = endSequence;
        this.videoId = videoId;
        this.extraJson = extraJson;
    }

    public long getStartSequence() {
        return startSequence;
    }

    public long getEndSequence() {
        return endSequence;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getExtraJson() {
        return extraJson;
    }
}
