/*
 * Finds each view of the judgment question layout by id and stores it in the fragment's
 * package-level fields, then clears those fields on unbind. The constructor fills all sixteen
 * fields in one pass. unbind nulls the same fields and drops the target reference, so a second
 * call is refused.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.ui.vip.exercise.ExerciseImageTextLayout;
import com.app.course.ui.vip.exercise.ImageTextLayout;

public class HomeworkJudgmentQuestionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null on unbind to mark the bindings as
   * cleared.
   */
  private HomeworkJudgmentQuestionFragment target;

  /**
   * Must run on the UI thread. Each lookup throws IllegalStateException, naming the field, when
   * the id is missing from source or the view is of another type.
   */
  @UiThread
  public HomeworkJudgmentQuestionFragment_ViewBinding(HomeworkJudgmentQuestionFragment target,
      View source) {
    this.target = target;

    target.quesType = Utils.findRequiredViewAsType(source, ViewIds.question_judgment_type, "field 'quesType'", ImageTextLayout.class);
    target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, ViewIds.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, ViewIds.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
    target.imageTextLayout = Utils.findRequiredViewAsType(source, ViewIds.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
    target.iv_arrow_up = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, ViewIds.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, ViewIds.rg_judgment_selection, "field 'radioGroup'", RadioGroup.class);
    target.rbJudgeA = Utils.findRequiredViewAsType(source, ViewIds.rb_judgment_A, "field 'rbJudgeA'", RadioButton.class);
    target.rbJudgeB = Utils.findRequiredViewAsType(source, ViewIds.rb_judgment_B, "field 'rbJudgeB'", RadioButton.class);
    // This view is kept as a plain View because the fragment only toggles its visibility.
    target.viewAnswerDetail = Utils.findRequiredView(source, ViewIds.answer_detail_ll, "field 'viewAnswerDetail'");
    target.llAnswerRight = Utils.findRequiredViewAsType(source, ViewIds.homework_ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
    target.llAnswerError = Utils.findRequiredViewAsType(source, ViewIds.homework_ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
    target.homeworkMyAnswerOrKeys = Utils.findRequiredViewAsType(source, ViewIds.homework_my_answer_or_keys, "field 'homeworkMyAnswerOrKeys'", ImageTextLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, ViewIds.homework_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
    target.tvExamPoint = Utils.findRequiredViewAsType(source, ViewIds.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, ViewIds.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
  }

  /**
   * Clears every field set by the constructor so that the fragment no longer holds its views after
   * unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeworkJudgmentQuestionFragment target = this.target;
    // A second unbind finds target already null and fails instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.quesType = null;
    target.llShortAnswerDetail = null;
    target.rlMaterial = null;
    target.imageTextLayout = null;
    target.iv_arrow_up = null;
    target.iv_arrow_down = null;
    target.radioGroup = null;
    target.rbJudgeA = null;
    target.rbJudgeB = null;
    target.viewAnswerDetail = null;
    target.llAnswerRight = null;
    target.llAnswerError = null;
    target.homeworkMyAnswerOrKeys = null;
    target.tvAnswer = null;
    target.tvExamPoint = null;
    target.tvAnalysis = null;
  }
}
