/*
 * One-method callback that implementers fill with their own refresh action.
 */
package com.app.course.exam.answerSheet;

public interface ExamAnswerSheetCallback {
    void refresh();
}
