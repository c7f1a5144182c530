/*
 * Holds the observable display state of the fill-blank question screen. setQuestion copies
 * sequence, type, score and a sub-question flag into observables, and setQuestionAmount sets the
 * total. getTitle builds the heading from the question type's string resource and the score.
 */
package com.app.course.exam;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.app.course.CourseTitleModel;

public class ExamFillBlankViewModel extends CourseTitleModel {
    public ObservableInt currSequence = new ObservableInt();
    public ObservableInt total = new ObservableInt();
    public ObservableField<String> type = new ObservableField<>();
    public ObservableDouble score = new ObservableDouble();
    public ObservableBoolean showAnalysis = new ObservableBoolean();
    public ObservableBoolean hasSubQuestion = new ObservableBoolean(false);

    public ExamQuestionEntity question;

    private Context context;

    /**
     * Keeps the application context rather than the passed one; it is used only for the string
     * lookup in getTitle.
     */
    public ExamFillBlankViewModel(Context context){
        this.context = context.getApplicationContext();
    }

    /**
     * Wraps the current question in a new field on each call, so later changes to question are not
     * seen through an earlier wrapper.
     */
    public ObservableField<ExamQuestionEntity> getQuestion(){
        return new ObservableField<>(question);
    }

    public ObservableField<String> getTitle() {
        final ObservableField<String> title = new ObservableField<>();
        if(question != null){
            final int questionType = ExamUtils.getQuestionTypeRes(question.questionType);
            // The type label comes first, then the score in full-width brackets.
            final String titleStr = context.getString(questionType) + "（" + question.score + "）";
            title.set(titleStr);
        }
        return title;
    }

    public void setQuestion(ExamQuestionEntity data) {
        question = data;
        // A null question clears the field but leaves the observables at their previous values.
        if (question == null) return;
        currSequence.set(data.sequence);
        type.set(data.questionType);
        score.set(question.score);
        // True only when the sub-question list exists and has at least one entry.
        hasSubQuestion.set(question.subQuestion != null &&!question.subQuestion.isEmpty());
    }

    public void setQuestionAmount(int amount){
        total.set(amount);
    }
}
