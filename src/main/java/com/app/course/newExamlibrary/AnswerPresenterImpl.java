/*
 * Declares one callback for handing an exam question to an implementer.
 */
package com.app.course.newExamlibrary;

import com.app.course.exam.ExamQuestionEntity;

public interface AnswerPresenterImpl {
    void setQuestion(ExamQuestionEntity question);
}
