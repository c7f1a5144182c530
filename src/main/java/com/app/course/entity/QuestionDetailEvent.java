/*
 * Single-field event that carries a last-level knowledge point id; it is built with that id, which
 * the setter can change later.
 */
package com.app.course.entity;

public class QuestionDetailEvent {
    private int lastNodeId;

    public QuestionDetailEvent(int lastNodeId) {
        this.lastNodeId = lastNodeId;
    }

    public int getLastNodeId() {
        return lastNodeId;
    }

    public void setLastNodeId(int lastNodeId) {
        this.lastNodeId = lastNodeId;
    }

    @Override
    public String toString() {
        return "QuestionDetailEvent{" +
                "lastNodeId=" + lastNodeId +
                '}';
    }
}
