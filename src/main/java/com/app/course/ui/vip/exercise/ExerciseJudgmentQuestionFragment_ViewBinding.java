/*
 * Binds each view field of ExerciseJudgmentQuestionFragment to the view with the matching resource
 * id under a given root, and unbind() releases all of them again. The constructor fills every
 * field at once through ButterKnife's Utils lookups. Those lookups throw if an id is missing from
 * the layout or the view has the wrong type, so the layout must contain all of these ids. The
 * target reference is the shared state: it is set when binding and nulled on the first unbind(),
 * and a second unbind() then fails.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;

public class ExerciseJudgmentQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); null afterwards is the marker that
   * bindings were already cleared.
   */
  private ExerciseJudgmentQuestionFragment target;

  /**
   * Must run on the UI thread; source is the root view that contains every id below, and the
   * quoted field names only appear in the exception text when a lookup fails.
   */
  @UiThread
  public ExerciseJudgmentQuestionFragment_ViewBinding(ExerciseJudgmentQuestionFragment target,
      View source) {
    this.target = target;

    // The layout must place an ImageTextLayout at this id, or the typed lookup throws with a
    // message naming 'quesType'.
    target.quesType = Utils.findRequiredViewAsType(source, R.id.question_judgment_type, "field 'quesType'", ImageTextLayout.class);
    target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, R.id.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
    target.imageTextLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
    target.iv_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_judgment_selection, "field 'radioGroup'", RadioGroup.class);
    target.rbJudgeA = Utils.findRequiredViewAsType(source, R.id.rb_judgment_A, "field 'rbJudgeA'", RadioButton.class);
    target.rbJudgeB = Utils.findRequiredViewAsType(source, R.id.rb_judgment_B, "field 'rbJudgeB'", RadioButton.class);
    // Looked up without a type, so this field and bottomBar stay plain View references with no
    // cast check.
    target.viewAnswerDetail = Utils.findRequiredView(source, R.id.answer_detail_ll, "field 'viewAnswerDetail'");
    target.llAnswerRight = Utils.findRequiredViewAsType(source, R.id.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
    target.llAnswerError = Utils.findRequiredViewAsType(source, R.id.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
    target.tvExamPoint = Utils.findRequiredViewAsType(source, R.id.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
    target.bottomBar = Utils.findRequiredView(source, R.id.question_bottom_bar, "field 'bottomBar'");
    target.llNoFavor = Utils.findRequiredViewAsType(source, R.id.ll_no_favorited, "field 'llNoFavor'", LinearLayout.class);
    target.llFavorited = Utils.findRequiredViewAsType(source, R.id.ll_favorited, "field 'llFavorited'", LinearLayout.class);
    target.llRemoveClose = Utils.findRequiredViewAsType(source, R.id.ll_remove_close, "field 'llRemoveClose'", LinearLayout.class);
    target.llRemoveOpen = Utils.findRequiredViewAsType(source, R.id.ll_remove_open, "field 'llRemoveOpen'", LinearLayout.class);
    target.llCorrectMistakNormal = Utils.findRequiredViewAsType(source, R.id.ll_correct_mistak_normal, "field 'llCorrectMistakNormal'", LinearLayout.class);
    target.llCorrectMistakSelected = Utils.findRequiredViewAsType(source, R.id.ll_correct_mistak_selected, "field 'llCorrectMistakSelected'", LinearLayout.class);
    target.rl_BottomMiddle = Utils.findRequiredViewAsType(source, R.id.rl_bottom_middle, "field 'rl_BottomMiddle'", RelativeLayout.class);
    target.llAnsCardNormal = Utils.findRequiredViewAsType(source, R.id.ll_answer_card_normal, "field 'llAnsCardNormal'", LinearLayout.class);
    target.llAnsCardSelected = Utils.findRequiredViewAsType(source, R.id.ll_answer_card_selected, "field 'llAnsCardSelected'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_answer, "field 'btnSubmit'", Button.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView_answer_card, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseJudgmentQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call is rejected by the check above even
    // if the nulling below were interrupted.
    this.target = null;

    // Nulling each field drops the fragment's references to the bound views, so the fragment does
    // not keep that view hierarchy alive after unbinding.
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
