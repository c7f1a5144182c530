/*
 * Receives the favourites loader's two results: the favourite question types and a page of
 * favourite questions.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.entity.FavoriteQuestionTypeEntity;
import com.app.core.greendao.entity.QuestionDetailEntity;

public interface FavoriteView {

    void showFavoriteTypes(FavoriteQuestionTypeEntity favoriteTypes);
    void showFavoriteQuestion(QuestionDetailEntity questionDetail);
}
