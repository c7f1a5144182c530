/*
 * Binds five required views of the choice-question fragment layout to fields of the target
 * fragment, and clears them on unbind. The constructor looks up each view by id under the given
 * root and casts it to the expected type. unbind then drops its target reference before nulling
 * the fields, so calling it a second time fails instead of clearing twice.
 */
package com.app.course.newExamlibrary.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public class ChoiceQuestionOldFragment_ViewBinding implements Unbinder {
    private ChoiceQuestionOldFragment target;

    @UiThread
    public ChoiceQuestionOldFragment_ViewBinding(ChoiceQuestionOldFragment target, View source) {
        // Keeps the fragment so unbind can null the same fields later; a null value here means the
        // bindings were already cleared.
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the quoted
        // field name is put in that error message.
        target.choiceQuestionTitle = Utils.findRequiredViewAsType(source, ViewIds.choice_question_title, "field 'choiceQuestionTitle'", QuestionTitleView.class);
        target.choiceQuestionBody = Utils.findRequiredViewAsType(source, ViewIds.choice_question_body, "field 'choiceQuestionBody'", NewExamQuestionView.class);
        target.choiceQuestionOptions = Utils.findRequiredViewAsType(source, ViewIds.choice_question_options, "field 'choiceQuestionOptions'", RecyclerView.class);
        target.choiceQuestionScrollview = Utils.findRequiredViewAsType(source, ViewIds.choice_question_scrollview, "field 'choiceQuestionScrollview'", NestedScrollView.class);
        target.questionAnalysis = Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", NewExamAnalysisView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
        ChoiceQuestionOldFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above catches a repeated unbind.
        this.target = null;

        target.choiceQuestionTitle = null;
        target.choiceQuestionBody = null;
        target.choiceQuestionOptions = null;
        target.choiceQuestionScrollview = null;
        target.questionAnalysis = null;
      }
}
