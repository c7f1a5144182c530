/*
 * Connects the views of a short-answer exercise screen to the fields of
 * ExerciseShortAnswerFragment, then lets them go again. The constructor finds each view by
 * resource id under the given source view and writes it into the matching fragment field. unbind
 * later sets those same fields to null. The target reference is the only state kept, and it
 * records whether bindings are live: construct once with the inflated root view, then call unbind
 * exactly once.
 */
package com.app.course.ui.vip.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.app.course.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExerciseShortAnswerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null means the bindings have been cleared.
   */
  private ExerciseShortAnswerFragment target;

  /**
   * Precondition: source must contain every id listed below. ButterKnife's required lookups throw
   * IllegalStateException if a view is missing or has the wrong class, so a layout change that
   * removes or retypes one of these views fails here, at bind time.
   */
  @UiThread
  public ExerciseShortAnswerFragment_ViewBinding(ExerciseShortAnswerFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the error message. Each lookup casts to the
    // declared class, for example the custom ImageTextLayout or ExerciseImageTextLayout.
    target.quesType = Utils.findRequiredViewAsType(source, R.id.short_answer_type, "field 'quesType'", ImageTextLayout.class);
    target.llShortAnswerDetail = Utils.findRequiredViewAsType(source, R.id.ll_short_answer_detail, "field 'llShortAnswerDetail'", LinearLayout.class);
    target.rlMaterial = Utils.findRequiredViewAsType(source, R.id.rl_short_answer_material, "field 'rlMaterial'", RelativeLayout.class);
    target.imageTextLayout = Utils.findRequiredViewAsType(source, R.id.short_answer_layout_content, "field 'imageTextLayout'", ExerciseImageTextLayout.class);
    target.iv_arrow_up = Utils.findRequiredViewAsType(source, R.id.iv_short_answer_up_icon, "field 'iv_arrow_up'", ImageView.class);
    target.iv_arrow_down = Utils.findRequiredViewAsType(source, R.id.iv_short_answer_down_icon, "field 'iv_arrow_down'", ImageView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.et_short_answer, "field 'etAnswer'", EditText.class);
    // This lookup takes no class argument, so the view is assigned as a plain View, and any
    // subclass in the layout is accepted.
    target.viewAnswerDetail = Utils.findRequiredView(source, R.id.answer_detail_ll, "field 'viewAnswerDetail'");
    target.llAnswerRight = Utils.findRequiredViewAsType(source, R.id.ll_answer_result_right, "field 'llAnswerRight'", LinearLayout.class);
    target.llAnswerError = Utils.findRequiredViewAsType(source, R.id.ll_answer_result_error, "field 'llAnswerError'", LinearLayout.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_question_text_answer_or_keys, "field 'tvAnswer'", ImageTextLayout.class);
    target.tvExamPoint = Utils.findRequiredViewAsType(source, R.id.tv_question_examPoint, "field 'tvExamPoint'", ImageTextLayout.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_question_analysis, "field 'tvAnalysis'", ImageTextLayout.class);
    // Like viewAnswerDetail, the bottom bar is bound untyped, so callers can only use View methods
    // on it.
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
    ExerciseShortAnswerFragment target = this.target;
    // A second call fails fast instead of nulling fields on a fragment that may already have been
    // rebound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so they can be
    // garbage-collected once the view hierarchy is destroyed. Any field added to the constructor
    // needs a matching line here.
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
