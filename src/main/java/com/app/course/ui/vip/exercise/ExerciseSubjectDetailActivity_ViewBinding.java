/*
 * Binds the subject detail activity's header, progress and practice-entry view fields from the
 * layout, and clears them in unbind. The constructor must run before the activity touches these
 * fields. unbind nulls the same twelve fields and may run only once; a second call throws.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class ExerciseSubjectDetailActivity_ViewBinding implements Unbinder {
    private ExerciseSubjectDetailActivity target;

    /**
     * Every lookup is required: a missing id or a wrong view class fails at once, with the quoted
     * field name in the message. The ids used for the two RelativeLayouts and two LinearLayouts
     * are the ones the activity's onClick compares against.
     */
    @UiThread
    public ExerciseSubjectDetailActivity_ViewBinding(ExerciseSubjectDetailActivity target, View source) {
        this.target = target;
        target.subject_header_view = Utils.findRequiredView(source, ViewIds.subject_detail_ll, "field 'subject_header_view'");
        target.tv_subject_title = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_title, "field 'tv_subject_title'", TextView.class);
        target.tv_complete_progress = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_Progress, "field 'tv_complete_progress'", TextView.class);
        target.pb_complete = Utils.findRequiredViewAsType(source, ViewIds.subject_pb_Progress, "field 'pb_complete'", ProgressBar.class);
        target.rl_subject_order_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_order_exercise_rl, "field 'rl_subject_order_exercise'", RelativeLayout.class);
        target.rl_subject_chapter_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_chapter_exercise_rl, "field 'rl_subject_chapter_exercise'", RelativeLayout.class);
        target.tv_order_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_order_exercise_progress, "field 'tv_order_exercise'", TextView.class);
        target.tv_chapter_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_chapter_exercise_progress, "field 'tv_chapter_exercise'", TextView.class);
        target.ll_error_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_error_exercise_ll, "field 'll_error_exercise'", LinearLayout.class);
        target.ll_favorite_exercise = Utils.findRequiredViewAsType(source, ViewIds.subject_favorite_exercise_ll, "field 'll_favorite_exercise'", LinearLayout.class);
        target.tv_error_exercise_count = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_error_exercise_count, "field 'tv_error_exercise_count'", TextView.class);
        target.tv_favorite_exercise_cout = Utils.findRequiredViewAsType(source, ViewIds.subject_tv_favorite_exercise_count, "field 'tv_favorite_exercise_cout'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExerciseSubjectDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.subject_header_view = null;
        target.tv_subject_title = null;
        target.tv_complete_progress = null;
        target.pb_complete = null;
        target.rl_subject_order_exercise = null;
        target.rl_subject_chapter_exercise = null;
        target.tv_order_exercise = null;
        target.tv_chapter_exercise = null;
        target.ll_error_exercise = null;
        target.ll_favorite_exercise = null;
        target.tv_error_exercise_count = null;
        target.tv_favorite_exercise_cout = null;
    }
}
