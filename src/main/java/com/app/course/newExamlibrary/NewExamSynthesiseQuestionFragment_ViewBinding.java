/*
 * Generated ButterKnife binding that copies the fragment's six views from the inflated layout into
 * its fields and clears them again. The constructor fills every field at once. unbind must then be
 * called at most once, after which the fragment holds no view references.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.app.course.ViewIds;
import com.app.course.exam.SplitView;

import butterknife.internal.Utils;

public class NewExamSynthesiseQuestionFragment_ViewBinding implements Unbinder {
  private NewExamSynthesiseQuestionFragment target;

  @UiThread
  public NewExamSynthesiseQuestionFragment_ViewBinding(NewExamSynthesiseQuestionFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change shows up at bind time.
    target.fragmentExamSynthesiseQuestionTitle = Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_title, "field 'fragmentExamSynthesiseQuestionTitle'", TextView.class);
    target.fragmentExamSynthesiseQuestionTopicOfDry = Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_topic_of_dry, "field 'fragmentExamSynthesiseQuestionTopicOfDry'", NewExamQuestionView.class);
    target.examSynthesiseQuestionSlidingImage = Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_image, "field 'examSynthesiseQuestionSlidingImage'", TextView.class);
    target.fragmentExamSynthesiseQuestionViewPage = Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_view_page, "field 'fragmentExamSynthesiseQuestionViewPage'", ViewPager.class);
    target.fragmentExamSynthesiseQuestionLayout=Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_layout, "field 'fragmentExamSynthesiseQuestionLayout'", SplitView.class);
    target.questionSlidingLayout=Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_layout, "field 'questionSlidingLayout'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    NewExamSynthesiseQuestionFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so any fragment code that runs later must check its
    // views before use.
    target.fragmentExamSynthesiseQuestionTitle = null;
    target.fragmentExamSynthesiseQuestionTopicOfDry = null;
    target.examSynthesiseQuestionSlidingImage = null;
    target.fragmentExamSynthesiseQuestionViewPage = null;
    target.fragmentExamSynthesiseQuestionLayout=null;
    target.questionSlidingLayout=null;
  }
}
