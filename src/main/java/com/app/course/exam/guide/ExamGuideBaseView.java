package com.app.course.exam.guide;

import com.app.core.ui.base.Presenter;

/**
 * What the guide page asks of its presenter.
 */
public interface ExamGuideBaseView extends Presenter {
    void startExam(StudentExamInfo examInfo, int ordDetailId);

    void loadExamInfo(int examId);
}
