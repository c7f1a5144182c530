package com.app.course.newExamlibrary.examQuizzes;

import com.app.core.ui.base.MvpView;
import com.app.course.entity.ExamPointLabelEntity;
import com.app.course.entity.IntelliPushResultEntity;
import com.app.course.entity.WrongQuestionLableEntity;
import com.app.course.exam.ExamPaper;

/**
 * Screen contract for the quizzes page. setLoading and setSubmitEnabled take a plain on/off flag,
 * and hideNoDataView undoes showNoDataView.
 */
public interface NewQuizzesView extends MvpView {

    void showQuestionCount(int questionCount);

    void showIntelliPushResult(IntelliPushResultEntity result);

    void setSubmitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showNoDataView();

    void showRefreshButton();

    void hideNoDataView();

    void showExamPaper(ExamPaper paper);

    void showRecord(ExamPaper paper);

    void showPaperDetail(ExamPaper paper);

    void showExamPointLabel(ExamPointLabelEntity entity);

    void showWrongQuestionLabel(WrongQuestionLableEntity entity);


}
