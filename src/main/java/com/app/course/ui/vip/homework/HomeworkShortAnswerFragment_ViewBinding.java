/*
 * Looks up each of the fragment's view fields by id in the inflated layout and assigns it, then
 * clears them all on unbind. The constructor runs on the UI thread when the fragment binds its
 * view. Each lookup names its field, so a missing view or a wrong type reports which field failed.
 * unbind may be called only once: it drops its target first, and a second call throws.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;

public class HomeworkShortAnswerFragment_ViewBinding implements Unbinder {
    private HomeworkShortAnswerFragment target;

    @UiThread
    public HomeworkShortAnswerFragment_ViewBinding(HomeworkShortAnswerFragment target, View source) {
        this.target = target;

        // Each id must exist in the source layout and match the requested class; otherwise the
        // lookup throws and the fragment can't finish creating its view.
        target.quesType = Utils.findRequiredViewAsType(source, ViewIds.short_answer_type, "field 'quesType'", ImageTextLayout.class);
        target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, ViewIds.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
        target.imageTextLayout = Utils.findRequiredViewAsType(source, ViewIds.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
        target.iv_arrow_up = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
        target.iv_arrow_down = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
        target.etAnswer = Utils.findRequiredViewAsType(source, ViewIds.et_short_answer, "field 'etAnswer'", EditText.class);
        // This field is typed as a plain View, so the untyped lookup is used.
        target.viewAnswerDetail = Utils.findRequiredView(source, ViewIds.answer_detail_ll, "field 'viewAnswerDetail'");
        target.llAnswerRight = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
        target.llAnswerError = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, ViewIds.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
        target.tvExamPoint = Utils.findRequiredViewAsType(source, ViewIds.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, ViewIds.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkShortAnswerFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields releases the views, so fragment code that runs after unbind finds
        // them null.
        target.quesType = null;
        target.llShortAnswerDetail = null;
        target.rlMaterial = null;
        target.imageTextLayout = null;
        target.iv_arrow_up = null;
        target.iv_arrow_down = null;
        target.etAnswer = null;
        target.viewAnswerDetail = null;
        target.llAnswerRight = null;
        target.llAnswerError = null;
        target.tvAnswer = null;
        target.tvExamPoint = null;
        target.tvAnalysis = null;
    }
}
