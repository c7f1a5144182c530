/*
 * Screen operations for the exam guide: swap between the content and failure views, render exam
 * info, toggle start, and close.
 */
package com.app.course.exam.guide;

import android.content.Context;

import com.app.core.ui.base.MvpView;

public interface ExamGuideView extends MvpView {
    void showContent();
    void showLoadFailed();
    /**
     * 显示考试信息
     */
    void showExamInfo(StudentExamInfo result);

    /**
     * 设置进入考试的状态
     */
    void setStartEnabled(boolean enabled);

    Context getContext();

    void closeActivity();
}
