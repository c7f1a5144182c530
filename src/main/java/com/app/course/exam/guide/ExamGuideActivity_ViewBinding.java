/*
 * Wires the guide activity's views from a root view and assigns eight fields. The agreement
 * checkbox forwards its changes to checkAgree, and both the start button and the refresh view
 * forward clicks to clickStartExam. Views that carry listeners are also kept here, so unbind can
 * detach those listeners after it clears the activity's fields. Unbind works once; a second call
 * throws.
 */
package com.app.course.exam.guide;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamGuideActivity_ViewBinding implements Unbinder {
  private ExamGuideActivity target;

  /**
   * Kept apart from the target's fields so listeners can still be removed after those fields are
   * nulled.
   */
  private View examPaperAgreeView;

  private View examPaperStartView;

  private View examFailRefreshView;

  @UiThread
  public ExamGuideActivity_ViewBinding(final ExamGuideActivity target, View source) {
    this.target = target;

    View view;
    target.examPaperName = Utils.findRequiredViewAsType(source, ViewIds.exam_paper_name, "field 'examPaperName'", TextView.class);
    target.examPaperScore = Utils.findRequiredViewAsType(source, ViewIds.exam_paper_score, "field 'examPaperScore'", TextView.class);
    target.examPaperTime = Utils.findRequiredViewAsType(source, ViewIds.exam_paper_time, "field 'examPaperTime'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener.
    // The description string names both in any failure message.
    view = Utils.findRequiredView(source, ViewIds.exam_paper_agree, "field 'examPaperAgree' and method 'checkAgree'");
    target.examPaperAgree = Utils.castView(view, ViewIds.exam_paper_agree, "field 'examPaperAgree'", CheckBox.class);
    examPaperAgreeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkAgree(isChecked);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.exam_paper_start, "field 'examPaperStart' and method 'clickStartExam'");
    target.examPaperStart = Utils.castView(view, ViewIds.exam_paper_start, "field 'examPaperStart'", Button.class);
    examPaperStartView = view;
    // ButterKnife's DebouncingOnClickListener filters rapidly repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickStartExam(view);
      }
    });
    target.examPaperAgreeLlyt = Utils.findRequiredViewAsType(source, ViewIds.exam_paper_agree_llyt, "field 'examPaperAgreeLlyt'", LinearLayout.class);
    target.viewExamGuideFail = Utils.findRequiredViewAsType(source, ViewIds.view_exam_guide_fail, "field 'viewExamGuideFail'", LinearLayout.class);
    target.examPaperLlyt = Utils.findRequiredViewAsType(source, ViewIds.exam_paper_llyt, "field 'examPaperLlyt'", LinearLayout.class);
    // The refresh view has no field and is held only for unbinding. It shares clickStartExam,
    // which branches on the view id.
    view = Utils.findRequiredView(source, ViewIds.exam_fail_refresh, "method 'clickStartExam'");
    examFailRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickStartExam(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of repeating the teardown.
    this.target = null;

    target.examPaperName = null;
    target.examPaperScore = null;
    target.examPaperTime = null;
    target.examPaperAgree = null;
    target.examPaperStart = null;
    target.examPaperAgreeLlyt = null;
    target.viewExamGuideFail = null;
    target.examPaperLlyt = null;

    ((CompoundButton) examPaperAgreeView).setOnCheckedChangeListener(null);
    examPaperAgreeView = null;
    examPaperStartView.setOnClickListener(null);
    examPaperStartView = null;

    examFailRefreshView.setOnClickListener(null);
    examFailRefreshView = null;
  }
}
