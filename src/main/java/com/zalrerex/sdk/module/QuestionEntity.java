/*
 * Holds a question's id, asker's nickname, text and time, with getters only and no setters.
 */
package com.zalrerex.sdk.module;

/**
 * A question asked in the room.
 */
public class QuestionEntity {
    private String id;
    private String nickname;
    private String content;
    private long time;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
