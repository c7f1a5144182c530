/*
 * Reports whether playback setup succeeded, or gives its failure message as text.
 */
package com.zalrerex.sdk.event;

public interface PlaybackListener {
    void initSuccess();

    void onInitFail(String error);
}
