package com.zalrerex.sdk.event;

import org.json.JSONObject;

/**
 * Hears one named event of the room channel.
 */
public interface HtMessageListener {
    void receiveBroadcast(JSONObject message);
}
