/*
 * One-method listener for a switch back to portrait.
 */
package com.app.course.ui.video.newVideo;

public interface RefreshCallback {
    void onPortrait();
}
