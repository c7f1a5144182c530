package com.app.course.newExamlibrary.examQuizzes;

import com.app.core.ui.base.MvpView;
import com.app.course.entity.ExamPointLabelEntity;
import com.app.course.entity.IntelliPushResultEntity;
import com.app.course.entity.WrongQuestionLableEntity;
import com.app.course.exam.ExamPaper;

/**
 * Screen contract for the quizzes page. setLoading and setSubmitEnabled take a plain on/off flag,
 * and dismissAiRobotDialog undoes showAiRobotDialog (the submission in progress).
 */
public interface NewQuizzesView extends MvpView {

    void showQuestionCount(int questionCount);

    void showIntelliPushResult(IntelliPushResultEntity result);

    void setSubmitEnabled(boolean enabled);

    void setLoading(boolean loading);

    void showAiRobotDialog();

    void navigateToResult();

    void dismissAiRobotDialog();

    void showPaper(ExamPaper paper);

    void applyPaperInfo(ExamPaper paper);

    void loadMoreQuestions(ExamPaper paper);

    void showExamPointLabel(ExamPointLabelEntity entity);

    void showWrongQuestionLabel(WrongQuestionLableEntity entity);


}
