/*
 * Operations a video screen exposes to its controllers: playback, seeking in milliseconds,
 * orientation and landscape queries, showing or hiding controls, and closing or releasing the
 * player.
 */
package com.app.course.ui.video;

/**
 * 视频播放器的控制
 */
public interface VideoPlayerControl {
    void startPlayback();

    void pausePlayback();

    void exitFullScreen();

    void setPlayIcon(int resId);

    void showPortraitHint();

    void enterLandscape();

    void showControls();

    void setProgress(int ms);

    boolean isLandscape();

    boolean isPlaying();

    void showPlayer();

    void finishPlayer();

    void onRelease();

    void seekTo(int ms);

    void setOrientation(int orientation);

    void onBack();

    void hideControls();
}
