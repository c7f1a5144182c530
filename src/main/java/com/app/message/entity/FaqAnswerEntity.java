/*
 * Holds an FAQ answer with its int id and a time kept as a String, not parsed. It has only
 * accessors and a toString listing id, time and answer in that order.
 */
package com.app.message.entity;

public class FaqAnswerEntity {
    private String faqAnswer;
    private int faqId;
    private String time;

    public String getFaqAnswer() {
        return faqAnswer;
    }

    public int getFaqId() {
        return faqId;
    }

    public String getTime() {
        return time;
    }

    public void setFaqAnswer(String faqAnswer) {
        this.faqAnswer = faqAnswer;
    }

    public void setFaqId(int faqId) {
        this.faqId = faqId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        return "FaqAnswerEntity{" +
                "faqId=" + faqId +
                ", time='" + time + '\'' +
                ", faqAnswer='" + faqAnswer + '\'' +
                '}';
    }
}
