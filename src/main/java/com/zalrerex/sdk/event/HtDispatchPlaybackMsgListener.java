/*
 * Reports how many playback items loaded, or error text on failure.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchPlaybackMsgListener {
    void getPlaybackMsgSuccess(int count);

    void getPlaybackMsgFail(String error);
}
