/*
 * ButterKnife binding for NewManyToManyOptionFragment. The constructor finds five views by id in
 * the inflated root and assigns them straight to the fragment's package-private fields. unbind
 * nulls the same fields. ButterKnife.bind(this, rootView) in the fragment locates this class by
 * its name suffix.
 */
package com.app.course.newExamlibrary;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.question.QuestionTitleView;

public class NewManyToManyOptionFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; it being null marks the binding as cleared.
     */
    private NewManyToManyOptionFragment target;

    @UiThread
    public NewManyToManyOptionFragment_ViewBinding(NewManyToManyOptionFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted field name appears in that error message.
        target.choiceQuestionTitle = Utils.findRequiredViewAsType(source, ViewIds.choice_question_title, "field 'choiceQuestionTitle'", QuestionTitleView.class);
        target.choiceQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.choice_question_body, "field 'choiceQuestionBody'", NewExamQuestionView.class);
        target.choiceQuestionOptions = Utils.findRequiredViewAsType(source, ViewIds.choice_question_options, "field 'choiceQuestionOptions'", RecyclerView.class);
        target.choiceQuestionScrollview = Utils.findRequiredViewAsType(source, ViewIds.choice_question_scrollview, "field 'choiceQuestionScrollview'", NestedScrollView.class);
        target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", NewExamAnalysisView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewManyToManyOptionFragment target = this.target;
        // A second unbind call fails here instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the fragment is no longer
        // held by this binding.
        this.target = null;
        target.choiceQuestionTitle = null;
        target.choiceQuestionBody = null;
        target.choiceQuestionOptions = null;
        target.choiceQuestionScrollview = null;
        target.questionAnalysis = null;
    }
}
