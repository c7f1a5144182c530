/*
 * An answer of the video HTTP service. Its map keys sequences to arrays of signalling frames and
 * stays null if the answer carries none.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.videoclient;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.ClientMsgBody;

import java.util.Map;

/**
 * Messages by sequence.
 */
public class VideoBatchRes extends BaseVideoHttpRes {
    Map<Long, ClientMsgBody[]> sequenceMap;

    public Map<Long, ClientMsgBody[]> getSequenceMap() {
        return sequenceMap;
    }
}
