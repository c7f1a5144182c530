/*
 * Connects the views of an inflated layout to the fields of NewDiscussQuestionFragment and routes
 * clicks on the capture text view to the fragment's onViewClicked(). The constructor must run
 * first: it looks up each required view by id, casts it into the matching fragment field, and
 * registers the single click listener. unbind() then reverses this once. It nulls every fragment
 * field, detaches the listener and clears the stored view, so the fragment no longer holds views
 * after its layout is gone.
 */
package com.app.course.newExamlibrary.question;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public class NewDiscussQuestionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views; set back to null by unbind(), which is how a second
   * unbind is detected.
   */
  private NewDiscussQuestionFragment target;

  /**
   * Kept apart from target.tvCapture so the click listener can still be removed after unbind() has
   * nulled the fragment's field.
   */
  private View tvCaptureView;

  @UiThread
  public NewDiscussQuestionFragment_ViewBinding(final NewDiscussQuestionFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type. The
    // quoted text only names the field in that error message.
    target.questionTitle = Utils.findRequiredViewAsType(source, ViewIds.question_title, "field 'questionTitle'", QuestionTitleView.class);
    target.questionBody = Utils.findRequiredViewAsType(source, ViewIds.question_body, "field 'questionBody'", NewExamQuestionView.class);
    target.questionOptions = Utils.findRequiredViewAsType(source, ViewIds.question_options, "field 'questionOptions'", RecyclerView.class);
    target.questionScrollview = Utils.findRequiredViewAsType(source, ViewIds.question_scrollview, "field 'questionScrollview'", NestedScrollView.class);
    target.discussQuestionInput = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_input, "field 'discussQuestionInput'", EditText.class);
    target.discussQuestionInputRelt = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_input_relt, "field 'discussQuestionInputRelt'", RelativeLayout.class);
    target.discussQuestionCount = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_count, "field 'discussQuestionCount'", TextView.class);
    target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", NewExamAnalysisView.class);
    target.discussQuestionAnalyContent = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_analy_content, "field 'discussQuestionAnalyContent'", TextView.class);
    target.discussQuestionAnalyLlyt = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_analy_llyt, "field 'discussQuestionAnalyLlyt'", LinearLayout.class);
    target.tvNonsupportAnswerTips = Utils.findRequiredViewAsType(source, ViewIds.tv_nonsupport_answer_tips, "field 'tvNonsupportAnswerTips'", TextView.class);
    View view;
    // One lookup serves both the field cast and the listener registration; the message names both
    // the field and the click method, since either depends on this view.
    view = Utils.findRequiredView(source, ViewIds.tv_capture, "field 'tvCapture' and method 'onViewClicked'");
    target.tvCapture = Utils.castView(view, ViewIds.tv_capture, "field 'tvCapture'", TextView.class);
    tvCaptureView = view;
    // The debouncing listener drops rapid repeat taps, so onViewClicked() runs once per burst of
    // clicks instead of once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.discussQuestionCountAll = Utils.findRequiredViewAsType(source, ViewIds.discuss_question_count_all, "field 'discussQuestionCountAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDiscussQuestionFragment target = this.target;
    // Guards against a second unbind: clearing twice throws instead of silently touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.tvNonsupportAnswerTips = null;
    target.tvCapture = null;
    target.discussQuestionCountAll = null;

    // Uses the stored view because target.tvCapture was already nulled above; without this the
    // listener would keep a reference to the fragment.
    tvCaptureView.setOnClickListener(null);
    tvCaptureView = null;
  }
}
