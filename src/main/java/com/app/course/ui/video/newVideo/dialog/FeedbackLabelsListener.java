/*
 * Callback contract that reports a chosen feedback label entity or a changed array of flags.
 */
package com.app.course.ui.video.newVideo.dialog;

import com.app.core.greendao.entity.FeedBackLabelsEntity;

public interface FeedbackLabelsListener {

    void onLabelsSelected(FeedBackLabelsEntity entity);
    void onFlagsChanged(boolean[] flags);

}
