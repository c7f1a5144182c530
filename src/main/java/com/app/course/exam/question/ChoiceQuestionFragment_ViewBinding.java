/*
 * Fills the five view fields of ChoiceQuestionFragment from the inflated layout by their view ids.
 * findRequiredViewAsType fails when a view is missing or has another type, and the field name
 * string is used for that failure. unbind drops the target and sets each field back to null.
 */
package com.app.course.exam.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.ExamAnalysisView;
import com.app.course.exam.ExamQuestionView;

public class ChoiceQuestionFragment_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment target;

  @UiThread
  public ChoiceQuestionFragment_ViewBinding(ChoiceQuestionFragment target, View source) {
    this.target = target;

    target.choiceQuestionTitle = Utils.findRequiredViewAsType(source, ViewIds.choice_question_title, "field 'choiceQuestionTitle'", QuestionTitleView.class);
    target.choiceQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.choice_question_body, "field 'choiceQuestionBody'", ExamQuestionView.class);
    target.choiceQuestionOptions = Utils.findRequiredViewAsType(source, ViewIds.choice_question_options, "field 'choiceQuestionOptions'", RecyclerView.class);
    target.choiceQuestionScrollview = Utils.findRequiredViewAsType(source, ViewIds.choice_question_scrollview, "field 'choiceQuestionScrollview'", NestedScrollView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", ExamAnalysisView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceQuestionFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the check above.
    this.target = null;

    target.choiceQuestionTitle = null;
    target.choiceQuestionBody = null;
    target.choiceQuestionOptions = null;
    target.choiceQuestionScrollview = null;
    target.questionAnalysis = null;
  }
}
