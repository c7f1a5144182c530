/*
 * Fills and clears the view fields of VideoMakeMissdlessonDialog for ButterKnife. The constructor
 * looks up each field by id in the given root view. unbind sets the fields back to null so the
 * dialog no longer holds its views.
 */
package com.app.course.ui.video;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;

public class VideoMakeMissdlessonDialog_ViewBinding implements Unbinder {
    private VideoMakeMissdlessonDialog target;

    @UiThread
    public VideoMakeMissdlessonDialog_ViewBinding(VideoMakeMissdlessonDialog target, View source) {
        this.target = target;

        target.itemVideoPointLearingHightMarksTitle = Utils.findRequiredViewAsType(source, R.id.item_video_point_learing_hight_marks_title, "field 'itemVideoPointLearingHightMarksTitle'", TextView.class);
        target.itemVideoPointLearingHightMarksModeLayout = Utils.findRequiredViewAsType(source, R.id.item_video_point_learing_hight_marks_mode_layout, "field 'itemVideoPointLearingHightMarksModeLayout'", RelativeLayout.class);
        target.itemVideoPointLearingMakeUpAMissedTitle = Utils.findRequiredViewAsType(source, R.id.item_video_point_learing_make_up_a_missed_title, "field 'itemVideoPointLearingMakeUpAMissedTitle'", TextView.class);
        target.itemVideoPointLearingMakeUpAMissedModeLayout = Utils.findRequiredViewAsType(source, R.id.item_video_point_learing_make_up_a_missed_mode_layout, "field 'itemVideoPointLearingMakeUpAMissedModeLayout'", RelativeLayout.class);
        target.cancelBtn = Utils.findRequiredView(source, R.id.item_video_point_learing_make_up_a_missed_mode_cancel, "field 'cancelBtn'");
    }

    /**
     * Can run only once. The target reference is cleared first, so a second call finds it null and
     * throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        VideoMakeMissdlessonDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.itemVideoPointLearingHightMarksTitle = null;
        target.itemVideoPointLearingHightMarksModeLayout = null;
        target.itemVideoPointLearingMakeUpAMissedTitle = null;
        target.itemVideoPointLearingMakeUpAMissedModeLayout = null;
        target.cancelBtn = null;
    }
}
