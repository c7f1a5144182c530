package com.app.course.ui.video;

/**
 * Events of the lesson's room that the player screen handles: signed in elsewhere, playback
 * stopped, a chat notice.
 */
public interface VideoRoomListener {
    void onLoginElsewhere();

    void onPlayStopped();

    void onChatNotice(String message);
}
