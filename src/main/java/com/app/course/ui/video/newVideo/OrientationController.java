/*
 * Implements PlayerActions by forwarding each call to a VideoPlayerControl, several under other
 * names, such as showDanmu to toggleMainView and showSubtitle to showCatalogDialog. It also tracks
 * which orientation was last forced: setPortrait records 1, fullScreen records 4, and handing
 * control to the sensor records 0. While sensorEnabled is true, onOrientationChanged maps the
 * device angle to a quadrant and gives control back to the sensor when that quadrant matches the
 * recorded code.
 */
package com.app.course.ui.video.newVideo;

import android.content.pm.ActivityInfo;

public class OrientationController implements PlayerActions {
    private VideoPlayerControl player;
    /**
     * Starts at 1, the portrait code. Once it is 0, angle updates change nothing until the next
     * setPortrait or fullScreen.
     */
    private int orientation = 1;
    public boolean sensorEnabled = false;

    public OrientationController(VideoPlayerControl player) {
        this.player = player;
    }

    private void setSensorOrientation() {
        orientation = 0;
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void showController() {
        player.showController();
    }

    @Override
    public void hideController() {
        player.hideController();
    }

    @Override
    public void showDanmu() {
        player.toggleMainView();
    }

    @Override
    public void hideChatPanel() {
        player.openTeacherPanel();
    }

    @Override
    public void showSpeedMenu() {
        player.showSpeedDialog();
    }


    // Once the device is held the way the screen was last forced, orientation goes back to the sensor.
    public void onOrientationChanged(int i) {
        if (sensorEnabled) {
            // For example, after fullScreen records 4, an angle of 270 falls in the range 225 to
            // 315 and switches to the sensor; an angle of 0 or below, or above 360, matches no
            // range.
            if (i > 0 && i < 45) {
                if (orientation == 1) {
                    setSensorOrientation();
                }
            } else if (i >= 45 && i < 135) {
                if (orientation == 2) {
                    setSensorOrientation();
                }
            } else if (i >= 135 && i < 225) {
                if (orientation == 3) {
                    setSensorOrientation();
                }
            } else if (i >= 225 && i < 315) {
                if (orientation == 4) {
                    setSensorOrientation();
                }
            } else if (i >= 315 && i <= 360) {
                if (orientation == 1) {
                    setSensorOrientation();
                }
            }
        }
    }

    @Override
    public void setPortrait() {
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        orientation = 1;
    }

    @Override
    public void toggleScreen() {
        player.switchScreen();
    }

    @Override
    public void togglePlayPause() {
        // Reads the current state first, so one call pauses a playing video or starts a paused
        // one.
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    @Override
    public void setSpeed(int speed) {
        player.setSpeed(speed);
    }

    @Override
    public void finish() {
        player.exit();
    }

    @Override
    public void fullScreen() {
        player.setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        orientation = 4;
    }

    @Override
    public void setLocked(boolean locked) {
        player.setLocked(locked);
    }

    @Override
    public void showSettings() {
        player.showSettings();
    }

    @Override
    public void showSubtitle() {
        player.showCatalogDialog();
    }

    @Override
    public void nextVideo() {
        player.nextVideo();
    }

    @Override
    public void seekPosition(int position) {
        player.seekTo(position);
    }
}
