/*
 * Player events for the app: video type changes, buffering and rendering starts, prepared, and
 * completion.
 */
package com.melsanor.melsanor_live_sdk.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerListener {
    void onVideoTypeChange(int type);

    void onVideoBufferingStart();

    void onVideoBufferingEnd();

    void onVideoRenderingStart();

    void onPrepared(IMediaPlayer mp);

    void onCompletion(IMediaPlayer mp);
}
