/*
 * Binds the views of an inflated layout into fields of an ExerciseMultipleSelectionFragment, and
 * later clears them again. The constructor looks up each view by resource id under the given root
 * view and writes it straight into the fragment's package-visible fields, so those fields are only
 * usable once this binding has been built. unbind reverses the work by nulling every bound field
 * and the stored fragment reference. It may run only once per binding.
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

import com.app.course.R;

public class ExerciseMultipleSelectionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value here marks the binding as already
   * released.
   */
  private ExerciseMultipleSelectionFragment fragment;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Each lookup is a required one:
   * Butter Knife's helper throws if the id is not found under the given view or the view found is
   * not of the requested class, and the quoted text names the field in that error. If a lookup
   * fails partway, the fields assigned before it stay set.
   */
  @UiThread
  public ExerciseMultipleSelectionFragment_ViewBinding(ExerciseMultipleSelectionFragment fragment,
      View view) {
    this.fragment = fragment;
    // quesType is looked up under R.id.question_multiple_type and must be an ImageTextLayout.
    fragment.quesType = Utils.findRequiredViewAsType(view, R.id.question_multiple_type, "field 'quesType'", ImageTextLayout.class);
    fragment.llShortAnswerDetail = Utils.findRequiredViewAsType(view, R.id.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
    fragment.rlMaterial = Utils.findRequiredViewAsType(view, R.id.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
    // The material text is looked up as ExerciseImageTextLayout. The answer, exam point and
    // analysis rows below use the ImageTextLayout type.
    fragment.imageTextLayout = Utils.findRequiredViewAsType(view, R.id.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
    fragment.iv_arrow_up = Utils.findRequiredViewAsType(view, R.id.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
    fragment.iv_arrow_down = Utils.findRequiredViewAsType(view, R.id.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
    fragment.optionLayout = Utils.findRequiredViewAsType(view, R.id.ll_multiple_selection, "field 'optionLayout'", LinearLayout.class);
    // viewAnswerDetail, and bottomBar further down, use the untyped lookup, so any view class is
    // accepted and the field holds a plain View.
    fragment.viewAnswerDetail = Utils.findRequiredView(view, R.id.answer_detail_ll, "field 'viewAnswerDetail'");
    fragment.llAnswerRight = Utils.findRequiredViewAsType(view, R.id.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
    fragment.llAnswerError = Utils.findRequiredViewAsType(view, R.id.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
    fragment.tvAnswer = Utils.findRequiredViewAsType(view, R.id.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
    fragment.tvExamPoint = Utils.findRequiredViewAsType(view, R.id.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
    fragment.tvAnalysis = Utils.findRequiredViewAsType(view, R.id.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
    fragment.bottomBar = Utils.findRequiredView(view, R.id.question_bottom_bar, "field 'bottomBar'");
    fragment.llNoFavor = Utils.findRequiredViewAsType(view, R.id.ll_no_favorited, "field 'llNoFavor'", LinearLayout.class);
    fragment.llFavorited = Utils.findRequiredViewAsType(view, R.id.ll_favorited, "field 'llFavorited'", LinearLayout.class);
    fragment.llRemoveClose = Utils.findRequiredViewAsType(view, R.id.ll_remove_close, "field 'llRemoveClose'", LinearLayout.class);
    fragment.llRemoveOpen = Utils.findRequiredViewAsType(view, R.id.ll_remove_open, "field 'llRemoveOpen'", LinearLayout.class);
    fragment.llCorrectMistakNormal = Utils.findRequiredViewAsType(view, R.id.ll_correct_mistak_normal, "field 'llCorrectMistakNormal'", LinearLayout.class);
    fragment.llCorrectMistakSelected = Utils.findRequiredViewAsType(view, R.id.ll_correct_mistak_selected, "field 'llCorrectMistakSelected'", LinearLayout.class);
    fragment.rl_BottomMiddle = Utils.findRequiredViewAsType(view, R.id.rl_bottom_middle, "field 'rl_BottomMiddle'", RelativeLayout.class);
    fragment.llAnsCardNormal = Utils.findRequiredViewAsType(view, R.id.ll_answer_card_normal, "field 'llAnsCardNormal'", LinearLayout.class);
    fragment.llAnsCardSelected = Utils.findRequiredViewAsType(view, R.id.ll_answer_card_selected, "field 'llAnsCardSelected'", LinearLayout.class);
    fragment.btnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit_answer, "field 'btnSubmit'", Button.class);
    fragment.gridView = Utils.findRequiredViewAsType(view, R.id.gridView_answer_card, "field 'gridView'", GridView.class);
  }

  /**
   * Subclasses that override this must call it (CallSuper), or the fragment's fields are not
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local so the field can be nulled first and a second call is
    // detected even if clearing the views throws.
    ExerciseMultipleSelectionFragment fragment = this.fragment;
    // A repeated call finds the reference already null and throws, so callers must unbind exactly
    // once.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    // After this point every bound view field of the fragment reads null, so any code touching
    // them after unbind gets null instead of a destroyed view.
    fragment.quesType = null;
    fragment.llShortAnswerDetail = null;
    fragment.rlMaterial = null;
    fragment.imageTextLayout = null;
    fragment.iv_arrow_up = null;
    fragment.iv_arrow_down = null;
    fragment.optionLayout = null;
    fragment.viewAnswerDetail = null;
    fragment.llAnswerRight = null;
    fragment.llAnswerError = null;
    fragment.tvAnswer = null;
    fragment.tvExamPoint = null;
    fragment.tvAnalysis = null;
    fragment.bottomBar = null;
    fragment.llNoFavor = null;
    fragment.llFavorited = null;
    fragment.llRemoveClose = null;
    fragment.llRemoveOpen = null;
    fragment.llCorrectMistakNormal = null;
    fragment.llCorrectMistakSelected = null;
    fragment.rl_BottomMiddle = null;
    fragment.llAnsCardNormal = null;
    fragment.llAnsCardSelected = null;
    fragment.btnSubmit = null;
    fragment.gridView = null;
  }
}
