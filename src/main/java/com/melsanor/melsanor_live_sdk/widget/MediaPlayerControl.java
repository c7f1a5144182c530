/*
 * A one-method contract for seeking a player to a position given as msec.
 */
package com.melsanor.melsanor_live_sdk.widget;

public interface MediaPlayerControl {
    void seekTo(int msec);
}
