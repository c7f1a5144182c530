/*
 * Event object carrying a total unread count. getTotalCount returns it unchanged, and toString
 * prints it under the name totalCount_notify.
 */
package com.app.core.service;

public class UnreadCountEvent {
    private int totalCount;

    public UnreadCountEvent(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalCount() {
        String message = "getTotalCount_notify: " + totalCount;
        return totalCount;
    }

    @Override
    public String toString() {
        return "UnReadNotifyEvent{" +
                "totalCount_notify=" + totalCount +
                '}';
    }
}
