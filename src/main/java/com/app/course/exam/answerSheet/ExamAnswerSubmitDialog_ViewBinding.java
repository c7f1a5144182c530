/*
 * Assigns the submit dialog's four text views from a root view and clears them on unbind. The
 * binding holds its dialog only until the first unbind, so a second call throws.
 */
package com.app.course.exam.answerSheet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamAnswerSubmitDialog_ViewBinding implements Unbinder {
  private ExamAnswerSubmitDialog target;

  @UiThread
  public ExamAnswerSubmitDialog_ViewBinding(ExamAnswerSubmitDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view is not a TextView.
    // The dialog's layout must therefore already be on source when this constructor runs.
    target.dialogQuestionDetailTvContent = Utils.findRequiredViewAsType(source, ViewIds.dialog_question_detail_tv_content, "field 'dialogQuestionDetailTvContent'", TextView.class);
    target.dialogQuestionDetailTvConfirm = Utils.findRequiredViewAsType(source, ViewIds.dialog_question_detail_tv_confirm, "field 'dialogQuestionDetailTvConfirm'", TextView.class);
    target.dialogQuestionDetailTvCancle = Utils.findRequiredViewAsType(source, ViewIds.dialog_question_detail_tv_cancle, "field 'dialogQuestionDetailTvCancle'", TextView.class);
    target.dialogQuestionDetailTvTitle = Utils.findRequiredViewAsType(source, ViewIds.dialog_question_detail_tv_title, "field 'dialogQuestionDetailTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerSubmitDialog target = this.target;
    // Nulling this.target before the fields makes unbind single-use, so any repeat hits the guard
    // above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogQuestionDetailTvContent = null;
    target.dialogQuestionDetailTvConfirm = null;
    target.dialogQuestionDetailTvCancle = null;
    target.dialogQuestionDetailTvTitle = null;
  }
}
