/*
 * Holds a found question together with a preview of one answer in flat fields, so a result row can
 * be drawn from this object alone. With no setters, values can only be filled by a reader that
 * writes the fields directly.
 */
package com.app.core.greendao.entity;

/**
 * A question found by the global search, with its best answer and counts, in the search service's field
 * names.
 */
public class SearchResultChildQaEntity {
    private int question_id;
    private String content;
    private int user_id;
    private String user_nickname;
    private String imageUrl;
    private String create_time;
    /**
     * The answer fields describe a single answer; answerCount below is the total and can be
     * larger.
     */
    private String answerContent;
    private String answerExternalImageUrl;
    private String answerUserNickname;
    private int answerCount;
    private int discussCount;

    public int getQuestion_id() {
        return question_id;
    }

    public String getContent() {
        return content;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getAnswerExternalImageUrl() {
        return answerExternalImageUrl;
    }

    public String getAnswerUserNickname() {
        return answerUserNickname;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getDiscussCount() {
        return discussCount;
    }
}
