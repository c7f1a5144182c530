/*
 * Callbacks for an answer card: delivering the loaded cards, then marking the card at a position
 * correct, wrong or skipped.
 */
package com.app.course.ui.vip.exercise;

import com.app.core.greendao.entity.QuestionDetailEntity;

import java.util.ArrayList;

public interface QuestionCardListener {
    void onCardsLoaded(ArrayList<QuestionDetailEntity.QuestionCardEntity> cardEntities);
    void onCardCorrect(int position);
    void onCardWrong(int position);
    void onCardSkipped(int position);
}
