/*
 * Binds the single-selection exercise fragment's view fields to views in an inflated layout, and
 * clears them again. The constructor fills each field of the target from the source view. unbind
 * sets the same fields to null and drops the target reference, so the two must run in that order
 * and unbind only once; a second unbind throws. Each view is looked up by a ViewIds constant, and
 * the quoted field name is the label ButterKnife puts in its error if the view is absent or of
 * another type.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.app.course.ViewIds;

public class ExerciseSingleSelectionFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private ExerciseSingleSelectionFragment target;

    /**
     * Looks up every required view under source and assigns it to the target. A missing id or a
     * type mismatch fails here, before the fragment uses its views, rather than later as a null
     * dereference.
     */
    @UiThread
    public ExerciseSingleSelectionFragment_ViewBinding(ExerciseSingleSelectionFragment target, View source) {
        this.target = target;
        target.quesType = Utils.findRequiredViewAsType(source, ViewIds.question_single_type, "field 'quesType'", ImageTextLayout.class);
        target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
        target.rlMaterial = Utils.findRequiredViewAsType(source, ViewIds.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
        target.imageTextLayout = Utils.findRequiredViewAsType(source, ViewIds.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
        target.iv_arrow_up = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
        target.iv_arrow_down = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
        target.optionLayout = Utils.findRequiredViewAsType(source, ViewIds.ll_single_selection, "field 'optionLayout'", LinearLayout.class);
        // viewAnswerDetail and bottomBar are fetched as plain Views with no class argument, so
        // only their presence is enforced, not their type.
        target.viewAnswerDetail = Utils.findRequiredView(source, ViewIds.answer_detail_ll, "field 'viewAnswerDetail'");
        target.llAnswerRight = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
        target.llAnswerError = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, ViewIds.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
        target.tvExamPoint = Utils.findRequiredViewAsType(source, ViewIds.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, ViewIds.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
        target.bottomBar = Utils.findRequiredView(source, ViewIds.question_bottom_bar, "field 'bottomBar'");
        target.llNoFavor = Utils.findRequiredViewAsType(source, ViewIds.ll_no_favorited, "field 'llNoFavor'", LinearLayout.class);
        target.llFavorited = Utils.findRequiredViewAsType(source, ViewIds.ll_favorited, "field 'llFavorited'", LinearLayout.class);
        target.llRemoveClose = Utils.findRequiredViewAsType(source, ViewIds.ll_remove_close, "field 'llRemoveClose'", LinearLayout.class);
        target.llRemoveOpen = Utils.findRequiredViewAsType(source, ViewIds.ll_remove_open, "field 'llRemoveOpen'", LinearLayout.class);
        target.llCorrectMistakNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_correct_mistak_normal, "field 'llCorrectMistakNormal'", LinearLayout.class);
        target.llCorrectMistakSelected = Utils.findRequiredViewAsType(source, ViewIds.ll_correct_mistak_selected, "field 'llCorrectMistakSelected'", LinearLayout.class);
        target.rl_BottomMiddle = Utils.findRequiredViewAsType(source, ViewIds.rl_bottom_middle, "field 'rl_BottomMiddle'", RelativeLayout.class);
        target.llAnsCardNormal = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_normal, "field 'llAnsCardNormal'", LinearLayout.class);
        target.llAnsCardSelected = Utils.findRequiredViewAsType(source, ViewIds.ll_answer_card_selected, "field 'llAnsCardSelected'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btn_submit_answer, "field 'btnSubmit'", Button.class);
        target.gridView = Utils.findRequiredViewAsType(source, ViewIds.gridView_answer_card, "field 'gridView'", GridView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // The target is copied to a local so this.target can be cleared before the fields are
        // nulled. The null check makes a second call throw instead of passing silently.
        ExerciseSingleSelectionFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.quesType = null;
        target.llShortAnswerDetail = null;
        target.rlMaterial = null;
        target.imageTextLayout = null;
        target.iv_arrow_up = null;
        target.iv_arrow_down = null;
        target.optionLayout = null;
        target.viewAnswerDetail = null;
        target.llAnswerRight = null;
        target.llAnswerError = null;
        target.tvAnswer = null;
        target.tvExamPoint = null;
        target.tvAnalysis = null;
        target.bottomBar = null;
        target.llNoFavor = null;
        target.llFavorited = null;
        target.llRemoveClose = null;
        target.llRemoveOpen = null;
        target.llCorrectMistakNormal = null;
        target.llCorrectMistakSelected = null;
        target.rl_BottomMiddle = null;
        target.llAnsCardNormal = null;
        target.llAnsCardSelected = null;
        target.btnSubmit = null;
        target.gridView = null;
    }
}
