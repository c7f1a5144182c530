/*
 * Connects ManyToManyOptionFragment to its layout. The constructor fills the fragment's five view
 * fields from the inflated root, and unbind sets them back to null so the fragment stops holding
 * the views.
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

public class ManyToManyOptionFragment_ViewBinding implements Unbinder {
    private ManyToManyOptionFragment target;

    @UiThread
    public ManyToManyOptionFragment_ViewBinding(ManyToManyOptionFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view is of another type, and names the
        // field in the message.
        target.choiceQuestionTitle = Utils.findRequiredViewAsType(source, ViewIds.choice_question_title, "field 'choiceQuestionTitle'", QuestionTitleView.class);
        target.choiceQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.choice_question_body, "field 'choiceQuestionBody'", ExamQuestionView.class);
        target.choiceQuestionOptions = Utils.findRequiredViewAsType(source, ViewIds.choice_question_options, "field 'choiceQuestionOptions'", RecyclerView.class);
        target.choiceQuestionScrollview = Utils.findRequiredViewAsType(source, ViewIds.choice_question_scrollview, "field 'choiceQuestionScrollview'", NestedScrollView.class);
        target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", ExamAnalysisView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManyToManyOptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above instead of
        // running again.
        this.target = null;

        target.choiceQuestionTitle = null;
        target.choiceQuestionBody = null;
        target.choiceQuestionOptions = null;
        target.choiceQuestionScrollview = null;
        target.questionAnalysis = null;
    }
}
