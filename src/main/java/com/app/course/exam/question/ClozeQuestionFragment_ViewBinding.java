/*
 * Connects the fragment's view fields to views in its inflated layout and clears them again on
 * unbind. The constructor runs when the fragment calls ButterKnife.bind in onCreateView, and this
 * object is what getUnbinder returns. After unbind the fields are null, which the fragment's
 * deferred callbacks test for.
 */
package com.app.course.exam.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.ExamQuestionView;
import com.app.course.exam.SplitView;

public class ClozeQuestionFragment_ViewBinding implements Unbinder {
  private ClozeQuestionFragment target;

  @UiThread
  public ClozeQuestionFragment_ViewBinding(ClozeQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has another type, so
    // the layout must contain all seven views.
    target.clozeQuestionTitleScore = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_title_score, "field 'clozeQuestionTitleScore'", TextView.class);
    target.clozeQuestionTitleName = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_title_name, "field 'clozeQuestionTitleName'", TextView.class);
    target.clozeQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_body, "field 'clozeQuestionBody'", ExamQuestionView.class);
    target.clozeOptionViewpager = Utils.findRequiredViewAsType(source, ViewIds.cloze_option_viewpager, "field 'clozeOptionViewpager'", ViewPager.class);
    target.clozeOptionSplitview = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_splitview, "field 'clozeOptionSplitview'", SplitView.class);
    target.examSynthesiseQuestionSlidingLayout = Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_layout, "field 'examSynthesiseQuestionSlidingLayout'", RelativeLayout.class);
    target.questionSlidingImage = Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_image, "field 'questionSlidingImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClozeQuestionFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clozeQuestionTitleScore = null;
    target.clozeQuestionTitleName = null;
    target.clozeQuestionBody = null;
    target.clozeOptionViewpager = null;
    target.clozeOptionSplitview = null;
    target.examSynthesiseQuestionSlidingLayout = null;
    target.questionSlidingImage = null;
  }
}
