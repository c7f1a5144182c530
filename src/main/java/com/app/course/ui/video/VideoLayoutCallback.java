package com.app.course.ui.video;

/**
 * The player screen's layout callbacks: the draggable small window (GenseeVideoLayout) reports a
 * touch, and the loading, gift, rating and introduction layers are shown or hidden.
 */
public interface VideoLayoutCallback {
    void onWindowLayoutTouched();

    void showLoadingSpeed();

    void showEvaluationDialog();

    void hideFullScreenGift();

    void nextDate();

    void showIntroduction();
}
