/*
 * Selects whether a channel plays live, plays back a recording or plays offline.
 */
package com.melsanor.melsanor_live_sdk.channel;

public enum PlayType {
    LIVE, PLAYBACK, OFFLINE
}
