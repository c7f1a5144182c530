/*
 * Player-screen operations driven by OrientationController, which passes ActivityInfo
 * screen-orientation constants to setOrientation and uses isPlaying to choose between pause and
 * play.
 */
package com.app.course.ui.video.newVideo;

public interface VideoPlayerControl {
    void setLocked(boolean locked);

    void exit();

    void showSettings();

    void seekTo(int position);

    void showCatalogDialog();

    void setOrientation(int orientation);

    void setSpeed(int speed);

    void nextVideo();

    void showController();

    void hideController();

    void switchScreen();

    void pause();

    void play();

    boolean isPlaying();

    void showSpeedDialog();

    void toggleMainView();

    void openTeacherPanel();
}
