/*
 * Links the fragment's view fields to the views of its inflated layout, and clears those links
 * again. The constructor looks up each id in the root view and casts the view to the field's type.
 * Utils.findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type. unbind sets every field and the stored target to null, and a second call throws
 * because the target is already gone.
 */
package com.app.course.exam.question;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.exam.ExamAnalysisView;
import com.app.course.exam.ExamQuestionView;
import com.app.course.ViewIds;

public class DiscussQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private DiscussQuestionFragment target;

  @UiThread
  public DiscussQuestionFragment_ViewBinding(DiscussQuestionFragment target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all ten ids with the listed view types.
    target.questionTitle = Utils.findRequiredViewAsType(source, ViewIds.question_title, "field 'questionTitle'", QuestionTitleView.class);
    target.questionBody = Utils.findRequiredViewAsType(source, ViewIds.question_body, "field 'questionBody'", ExamQuestionView.class);
    target.questionOptions = Utils.findRequiredViewAsType(source, ViewIds.question_options, "field 'questionOptions'", RecyclerView.class);
    target.questionScrollview = Utils.findRequiredViewAsType(source, ViewIds.question_scrollview, "field 'questionScrollview'", NestedScrollView.class);
    target.discussQuestionInput = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_input, "field 'discussQuestionInput'", EditText.class);
    target.discussQuestionInputRelt = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_input_relt, "field 'discussQuestionInputRelt'", RelativeLayout.class);
    target.discussQuestionCount = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_count, "field 'discussQuestionCount'", TextView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", ExamAnalysisView.class);
    target.discussQuestionAnalyContent = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_analy_content, "field 'discussQuestionAnalyContent'", TextView.class);
    target.discussQuestionAnalyLlyt = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_analy_llyt, "field 'discussQuestionAnalyLlyt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails the check above.
    this.target = null;

    // After this, the fragment methods that check for a null input view, submitAnswers and
    // computeElapsedTime, fall back to their defaults.
    target.questionTitle = null;
    target.questionBody = null;
    target.questionOptions = null;
    target.questionScrollview = null;
    target.discussQuestionInput = null;
    target.discussQuestionInputRelt = null;
    target.discussQuestionCount = null;
    target.questionAnalysis = null;
    target.discussQuestionAnalyContent = null;
    target.discussQuestionAnalyLlyt = null;
  }
}
