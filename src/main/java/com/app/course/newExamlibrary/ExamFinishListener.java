package com.app.course.newExamlibrary;

/**
 * Called when an exam has been finished.
 */
public interface ExamFinishListener {
    public void onExamFinished();
}
