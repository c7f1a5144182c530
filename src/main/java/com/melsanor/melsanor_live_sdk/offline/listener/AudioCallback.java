/*
 * Receives the audio file's info, or an error text when it cannot be obtained.
 */
package com.melsanor.melsanor_live_sdk.offline.listener;

import com.melsanor.melsanor_live_sdk.offline.entity.AudioInfo;

public interface AudioCallback {
    void onAudioCallback(AudioInfo info);

    void onAudioCallbackFailed(String error);
}
