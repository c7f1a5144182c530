/*
 * Binds the view fields declared by ChoiceQuestionNewFragment, after letting the parent class's
 * binding handle the fields of ChoiceQuestionOldFragment from the same root view. Lookups are
 * required, so a layout lacking any of these ids makes construction throw. Unbind clears this
 * class's fields first and then delegates upward; a second unbind throws.
 */
package com.app.course.newExamlibrary.question;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.app.course.exam.question.QuestionTitleView;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;

public class ChoiceQuestionNewFragment_ViewBinding extends ChoiceQuestionOldFragment_ViewBinding {
    private ChoiceQuestionNewFragment target;

    @UiThread
    public ChoiceQuestionNewFragment_ViewBinding( ChoiceQuestionNewFragment target, View source) {
        // The parent binding runs first, so its lookups on the shared root finish before this
        // class fills its own same-named fields.
        super(target, source);

        this.target = target;

        target.choiceQuestionTitle =
            Utils.findRequiredViewAsType(source, ViewIds.choice_question_title, "field 'choiceQuestionTitle'", QuestionTitleView.class);
        target.choiceQuestionBody =
            Utils.findRequiredViewAsType(source, ViewIds.choice_question_body, "field 'choiceQuestionBody'", NewExamQuestionView.class);
        target.choiceQuestionOptions =
            Utils.findRequiredViewAsType(source, ViewIds.choice_question_options, "field 'choiceQuestionOptions'", RecyclerView.class);
        target.choiceQuestionScrollview =
            Utils.findRequiredViewAsType(source, ViewIds.choice_question_scrollview, "field 'choiceQuestionScrollview'", NestedScrollView.class);
        target.questionAnalysis =
            Utils.findRequiredViewAsType(source, ViewIds.question_analysis, "field 'questionAnalysis'", NewExamAnalysisView.class);
    }

    @Override
    public void unbind() {
        ChoiceQuestionNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.choiceQuestionTitle = null;
        target.choiceQuestionBody = null;
        target.choiceQuestionOptions = null;
        target.choiceQuestionScrollview = null;
        target.questionAnalysis = null;

        // Delegating last clears the parent class's bindings after this class's fields.
        super.unbind();
    }
}
