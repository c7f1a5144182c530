package com.app.core.greendao.entity;

import java.util.List;

/**
 * A student's saved rating of a lesson (the score record): the stars given, the words written
 * and the labels picked. Read by Gson from the score record's answer.
 */
public class FeedBackLabelEntity {
    private int score;
    private String feedback;
    private List<FeedBackLabelsEntity> labels;

    public int getScore() {
        return score;
    }

    public String getFeedback() {
        return feedback;
    }

    public List<FeedBackLabelsEntity> getLabels() {
        return labels;
    }
}
