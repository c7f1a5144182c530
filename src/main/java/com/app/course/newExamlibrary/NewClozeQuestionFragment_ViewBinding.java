/*
 * Assigns the cloze fragment's seven view fields from views found by id in the inflated layout,
 * and unbind clears them again. ButterKnife.bind in onCreateView creates this binding, and the
 * fragment hands it back from getUnbinder.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.SplitView;

public class NewClozeQuestionFragment_ViewBinding implements Unbinder {
    private NewClozeQuestionFragment target;

    @UiThread
    public NewClozeQuestionFragment_ViewBinding(NewClozeQuestionFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field when the id is missing or
        // the view has another type.
        target.clozeQuestionTitleScore = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_title_score, "field 'clozeQuestionTitleScore'", TextView.class);
        target.clozeQuestionTitleName = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_title_name, "field 'clozeQuestionTitleName'", TextView.class);
        target.clozeQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_body, "field 'clozeQuestionBody'", NewExamQuestionView.class);
        target.clozeOptionViewpager = Utils.findRequiredViewAsType(source, ViewIds.cloze_option_viewpager, "field 'clozeOptionViewpager'", ViewPager.class);
        target.clozeOptionSplitview = Utils.findRequiredViewAsType(source, ViewIds.cloze_question_splitview, "field 'clozeOptionSplitview'", SplitView.class);
        target.examSynthesiseQuestionSlidingLayout = Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_layout, "field 'examSynthesiseQuestionSlidingLayout'", RelativeLayout.class);
        target.questionSlidingImage = Utils.findRequiredViewAsType(source, ViewIds.exam_synthesise_question_sliding_image, "field 'questionSlidingImage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewClozeQuestionFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields lets the fragment's null checks on the pager and the passage view
        // tell that its view is gone.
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
