/*
 * Single callback interface whose one method takes and returns nothing.
 */
package com.app.course.ui.video;

public interface VideoViewCallback {
    void onCallback();
}
