/*
 * Fills the option title and option content fields of a ChoiceHolder from its row layout by view
 * id. findRequiredViewAsType fails if either view is missing or of another type. unbind clears
 * both fields once and throws if it is called again.
 */
package com.app.course.exam.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.answerSheet.ExamAnswerOptionsView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public class ChoiceQuestionRecycleAdapter$ChoiceHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionRecycleAdapter.ChoiceHolder target;

  @UiThread
  public ChoiceQuestionRecycleAdapter$ChoiceHolder_ViewBinding(ChoiceQuestionRecycleAdapter.ChoiceHolder target,
      View source) {
    this.target = target;

    target.itemOptionTitle = Utils.findRequiredViewAsType(source, ViewIds.item_option_title, "field 'itemOptionTitle'", ExamAnswerOptionsView.class);
    target.itemOptionContent = Utils.findRequiredViewAsType(source, ViewIds.item_option_content, "field 'itemOptionContent'", NewExamQuestionView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionRecycleAdapter.ChoiceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind hit the check above.
    this.target = null;

    target.itemOptionTitle = null;
    target.itemOptionContent = null;
  }
}
