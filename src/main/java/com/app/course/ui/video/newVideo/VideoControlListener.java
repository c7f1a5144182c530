/*
 * Callback for showing or hiding player controls and opening the evaluation.
 */
package com.app.course.ui.video.newVideo;

public interface VideoControlListener {

    void setControlsVisible(boolean isShow);

    void showEvaluation();
}
