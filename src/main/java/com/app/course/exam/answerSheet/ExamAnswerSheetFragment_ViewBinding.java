/*
 * Binds seven views of the answer-sheet fragment from a root view into the fragment's fields, and
 * clears them again on unbind. The constructor does every lookup at once, so the fragment's layout
 * must already be inflated into source. The binding holds its fragment only until the first
 * unbind, so unbind works once and a second call throws.
 */
package com.app.course.exam.answerSheet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamAnswerSheetFragment_ViewBinding implements Unbinder {
  private ExamAnswerSheetFragment target;

  @UiThread
  public ExamAnswerSheetFragment_ViewBinding(ExamAnswerSheetFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, through ButterKnife's Utils, if the id is missing under source
    // or the view is not of the given class. The quoted string names the field in that error
    // message.
    target.itemExamAnswerSheetAfterTestLayout = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_after_test_layout, "field 'itemExamAnswerSheetAfterTestLayout'", RelativeLayout.class);
    target.itemExamAnswerSheetBeforeTestLayout = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_before_test_layout, "field 'itemExamAnswerSheetBeforeTestLayout'", LinearLayout.class);
    target.itemExamAnswerSheetSend = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_send_exam, "field 'itemExamAnswerSheetSend'", Button.class);
    target.itemExamAnswerSheetRecycler = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_recyclerview, "field 'itemExamAnswerSheetRecycler'", RecyclerView.class);
    target.itemExamAnswerSheetAfterTitle = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_after_title_exam_name, "field 'itemExamAnswerSheetAfterTitle'", TextView.class);
    target.actionBackBtn = Utils.findRequiredViewAsType(source, ViewIds.actionbarButtonBack, "field 'actionBackBtn'", ImageView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, ViewIds.item_exam_answer_sheet_after_title_layout, "field 'titleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target before clearing the fields makes unbind
    // single-use: any later call hits the guard and throws.
    ExamAnswerSheetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and code that reads the fields later
    // gets null.
    target.itemExamAnswerSheetAfterTestLayout = null;
    target.itemExamAnswerSheetBeforeTestLayout = null;
    target.itemExamAnswerSheetSend = null;
    target.itemExamAnswerSheetRecycler = null;
    target.itemExamAnswerSheetAfterTitle = null;
    target.actionBackBtn = null;
    target.titleLayout = null;
  }
}
