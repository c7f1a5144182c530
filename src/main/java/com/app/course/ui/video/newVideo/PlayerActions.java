/*
 * Player commands that OrientationController carries out by forwarding each one to a
 * VideoPlayerControl.
 */
package com.app.course.ui.video.newVideo;

public interface PlayerActions {
    void showController();

    void hideController();

    void showDanmu();

    void hideChatPanel();

    void showSpeedMenu();

    void togglePlayPause();

    void setPortrait();

    void toggleScreen();

    void setSpeed(int speed);

    void setLocked(boolean locked);

    void finish();

    void fullScreen();

    void showSettings();

    void showSubtitle();

    void nextVideo();

    void seekPosition(int position);

}
