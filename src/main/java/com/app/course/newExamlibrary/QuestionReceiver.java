package com.app.course.newExamlibrary;

import com.app.course.exam.ExamQuestionEntity;

/**
 * A view that shows one question handed to it, such as a question's analysis under the answer.
 */
public interface QuestionReceiver {
    void setQuestion(ExamQuestionEntity question);
}
