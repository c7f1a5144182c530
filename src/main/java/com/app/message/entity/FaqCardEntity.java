/*
 * Pairs an assistant string with a list of FaqQuestionEntity items for one FAQ card. It implements
 * IKeepEntity and holds no logic beyond plain accessors, so a null list stays null.
 */
package com.app.message.entity;

import com.app.core.IKeepEntity;
import com.app.core.greendao.imentity.FaqQuestionEntity;

import java.util.List;

public class FaqCardEntity implements IKeepEntity {
    private String aiAssistant;
    private List<FaqQuestionEntity> questions;

    public String getAiAssistant() {
        return aiAssistant;
    }

    public List<FaqQuestionEntity> getQuestions() {
        return questions;
    }

    public void setAiAssistant(String aiAssistant) {
        this.aiAssistant = aiAssistant;
    }

    public void setQuestions(List<FaqQuestionEntity> questions) {
        this.questions = questions;
    }
}
