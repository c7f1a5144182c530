/*
 * Carries an @-mention: the message text, a member id and an at-all flag, set and read through
 * plain accessors with no checks between them.
 */
package com.app.message.entity;

public class AtMessage {

    private int atMemberId;
    private  boolean isAtAll;
    private String message;

    public int getAtMemberId() {
        return atMemberId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isAtAll() {
        return isAtAll;
    }

    public void setAtAll(boolean atAll) {
        isAtAll = atAll;
    }

    public void setAtMemberId(int atMemberId) {
        this.atMemberId = atMemberId;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
