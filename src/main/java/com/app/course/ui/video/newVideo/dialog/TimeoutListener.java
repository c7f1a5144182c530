package com.app.course.ui.video.newVideo.dialog;

/**
 * Single-method callback contract whose onTimeout takes no arguments and returns nothing.
 */
public interface TimeoutListener {

    void onTimeout();

}
