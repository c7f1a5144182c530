package com.app.course.ui.video.newVideo.dialog;

/**
 * Callback contract with two no-argument notifications, onDismissed and onRefresh.
 */
public interface PlayerDialogListener {
    void onDismissed();

    void onRefresh();

}
