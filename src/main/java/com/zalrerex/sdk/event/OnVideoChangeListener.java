/*
 * Video callbacks: mode change before and after, start and stop with a time, camera shown or
 * hidden.
 */
package com.zalrerex.sdk.event;

public interface OnVideoChangeListener {
    void onVideoModeChanging(int oldMode, int newMode);

    void onVideoModeChanged();

    void onVideoStart(int time);

    void onVideoStop(int time);

    void onCameraShow();

    void onCameraHide();
}
