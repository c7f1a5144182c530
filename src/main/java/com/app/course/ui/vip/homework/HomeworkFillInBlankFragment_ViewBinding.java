/*
 * Fills the view fields of HomeworkFillInBlankFragment from its inflated layout and clears them
 * again. The constructor finds each id in the source view and stores the view, cast to the field's
 * declared type, in the fragment. unbind then sets the same fields to null. ButterKnife.bind in
 * the fragment's onCreateView runs this constructor, so every field is set before
 * onActivityCreated uses them. unbind can succeed only once per binding.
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

/**
 * 填空题
 */

public class HomeworkFillInBlankFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null first, so a second unbind throws.
     */
    private HomeworkFillInBlankFragment target;

    /**
     * Must run on the UI thread. Each required lookup throws when the id is missing or the view
     * has a different class, and the quoted field name is used in that message.
     */
    @UiThread
    public HomeworkFillInBlankFragment_ViewBinding(HomeworkFillInBlankFragment target, View source) {
        this.target = target;
        target.quesType = Utils.findRequiredViewAsType(source, ViewIds.fill_in_blank_question_type, "field 'quesType'", ImageTextLayout.class);
        target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, ViewIds.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
        // Material content uses ExerciseImageTextLayout, while the question, answer, exam point
        // and analysis fields use ImageTextLayout.
        target.imageTextLayout = Utils.findRequiredViewAsType(source, ViewIds.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
        target.iv_arrow_up = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
        target.iv_arrow_down = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
        target.llFillInBlank = Utils.findRequiredViewAsType(source, ViewIds.ll_fill_in_blank, "field 'llFillInBlank'", LinearLayout.class);
        // etFirst is a single box declared in the layout. It is separate from the boxes the
        // fragment creates at runtime inside llFillInBlank.
        target.etFirst = Utils.findRequiredViewAsType(source, ViewIds.et_fill_in_blank_first, "field 'etFirst'", EditText.class);
        // Fetched as a plain View with no cast, so any view type may sit at this id.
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
        HomeworkFillInBlankFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so a repeated call is caught by the null
            // check above.
            this.target = null;
            target.quesType = null;
            target.llShortAnswerDetail = null;
            target.rlMaterial = null;
            target.imageTextLayout = null;
            target.iv_arrow_up = null;
            target.iv_arrow_down = null;
            target.llFillInBlank = null;
            target.etFirst = null;
            target.viewAnswerDetail = null;
            target.llAnswerRight = null;
            target.llAnswerError = null;
            target.tvAnswer = null;
            target.tvExamPoint = null;
            target.tvAnalysis = null;
        }
    }
}
