package com.melsanor.melsanor_live_sdk.ijkplayer.widget.media;

/**
 * A playback control bar that the video view anchors to a container.
 */
public interface IMediaController {
}
