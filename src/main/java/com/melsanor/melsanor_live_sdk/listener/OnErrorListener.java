/*
 * Three error channels: player errors with the player's codes, and video and live errors as Error
 * packets.
 */
package com.melsanor.melsanor_live_sdk.listener;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Error;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnErrorListener {
    void onPlayError(IMediaPlayer mp, int what, int extra);

    void onVideoError(Error error);

    void onLiveError(Error error);
}
