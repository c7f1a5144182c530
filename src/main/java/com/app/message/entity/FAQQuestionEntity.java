/*
 * Plain holder for one FAQ entry: its int id, question text and answer text, with accessors and a
 * toString that prints all three, id first.
 */
package com.app.message.entity;

public class FAQQuestionEntity {
    private String faqAnswer;
    private int faqId;
    private String faqQuestion;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public int getFaqId() {
        return faqId;
    }

    public String getFaqQuestion() {
        return faqQuestion;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    public void setFaqQuestion(String faqQuestion) {
        this.faqQuestion = faqQuestion;
    }

    @Override
    public String toString() {
        // String fields print inside single quotes, and a null field prints as null inside them.
        return "FAQQuestionEntity{" +
                "faqId=" + faqId +
                ", faqQuestion='" + faqQuestion + '\'' +
                ", faqAnswer='" + faqAnswer + '\'' +
                '}';
    }
}
