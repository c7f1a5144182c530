/*
 * Reports a question together with whether it passed a check.
 */
package com.app.course.newExamlibrary;

import com.app.course.exam.ExamQuestionEntity;

public interface QuestionCheckListener {
    void onQuestionChecked(ExamQuestionEntity question,boolean isPass);
}
