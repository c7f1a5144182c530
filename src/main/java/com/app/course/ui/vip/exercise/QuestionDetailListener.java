/*
 * Callback fired when a page of question details has arrived.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.entity.QuestionDetailEntity;

public interface QuestionDetailListener {
    void onDetailLoaded(QuestionDetailEntity entity);
}
