package com.zalrerex.sdk.event;

/**
 * status 1 playing, 2 loaded, 3 completed, 4 paused.
 */
public interface OnVideoStatusChangeListener {
    void onVideoStatusChange(int status, String message);
}
