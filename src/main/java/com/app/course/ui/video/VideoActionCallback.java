/*
 * Single no-argument callback invoked when some action runs.
 */
package com.app.course.ui.video;

/**
 * 执行一些动作时的回调
 */
public interface VideoActionCallback {
    void onAction();
}
