/*
 * Declares the calls for playback position updates, seeking and heartbeats.
 */
package com.melsanor.melsanor_live_sdk.room;

public interface PlaybackControl {
    void updatePlayback(long seconds, int duration);
    void seekTo(long second);
    void sendHeartbeat(long seconds, long sequence);
}
