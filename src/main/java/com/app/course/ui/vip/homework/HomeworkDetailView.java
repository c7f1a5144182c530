/*
 * Callback contract for a homework detail screen: show and hide a loading indicator, and receive
 * the loaded question details.
 */
package com.app.course.ui.vip.homework;

import com.app.core.greendao.entity.QuestionDetailEntity;

public interface HomeworkDetailView {

    void showLoading();

    void hideLoading();

    void onQuestionDetailLoaded(QuestionDetailEntity entity);

}
