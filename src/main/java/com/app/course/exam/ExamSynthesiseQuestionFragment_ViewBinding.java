/*
 * Connects the fragment's six view fields to views looked up by id in the inflated layout, and
 * clears them again. The fragment keeps the instance that ButterKnife.bind returns and hands it
 * back through getUnbinder.
 */
package com.app.course.exam;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.app.course.ViewIds;

public class ExamSynthesiseQuestionFragment_ViewBinding implements Unbinder {
    private ExamSynthesiseQuestionFragment target;

    /**
     * Each lookup fails with an exception if the id is missing from the layout or the view has
     * another type, so a layout change that drops one of these ids breaks binding at once.
     */
    @UiThread
    public ExamSynthesiseQuestionFragment_ViewBinding(ExamSynthesiseQuestionFragment target, View source) {
        this.target = target;
        target.fragmentExamSynthesiseQuestionTitle = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_title, "field 'fragmentExamSynthesiseQuestionTitle'", TextView.class);
        target.fragmentExamSynthesiseQuestionTopicOfDry = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_topic_of_dry, "field 'fragmentExamSynthesiseQuestionTopicOfDry'", ExamQuestionView.class);
        target.examSynthesiseQuestionSlidingImage = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_image, "field 'examSynthesiseQuestionSlidingImage'", TextView.class);
        target.fragmentExamSynthesiseQuestionViewPage = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_view_page, "field 'fragmentExamSynthesiseQuestionViewPage'", ViewPager.class);
        target.fragmentExamSynthesiseQuestionLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.fragment_exam_synthesise_question_layout, "field 'fragmentExamSynthesiseQuestionLayout'", SplitView.class);
        target.questionSlidingLayout = butterknife.internal.Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_layout, "field 'questionSlidingLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamSynthesiseQuestionFragment target = this.target;
        // A second unbind throws instead of passing silently, because target is cleared on the
        // first call.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the fields releases the view tree. Code that still holds the fragment, such
            // as a runnable posted earlier, must then check these fields for null.
            this.target = null;
            target.fragmentExamSynthesiseQuestionTitle = null;
            target.fragmentExamSynthesiseQuestionTopicOfDry = null;
            target.examSynthesiseQuestionSlidingImage = null;
            target.fragmentExamSynthesiseQuestionViewPage = null;
            target.fragmentExamSynthesiseQuestionLayout = null;
            target.questionSlidingLayout = null;
        }
    }
}
