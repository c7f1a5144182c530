package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;

/**
 * IntroductionDialog under the name and the two layout calls the player gives it.
 */
public class VideoIntroductionDialog extends IntroductionDialog {

    public VideoIntroductionDialog(Activity context, int themeResId, int displayMode, int courseId) {
        super(context, themeResId, displayMode, courseId);
    }

    public void setLayoutMode(int displayMode) {
        setDisplayMode(displayMode);
    }

    public void setupWindow() {
        updateWindowLayout();
    }
}
