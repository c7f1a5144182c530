package com.app.core.greendao.imentity;

/**
 * A chat session row of the local database (table SESSION_ENTITY): the session, its type, its last message and when it came.
 */
public class SessionEntity {
    private Long entityId;
    private long sessionId;
    private int sessionType;
    private long messageId;
    private String lastMessageTime;

    public SessionEntity() {
    }

    public SessionEntity(Long entityId, long sessionId, int sessionType, long messageId, String lastMessageTime) {
        this.entityId = entityId;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.messageId = messageId;
        this.lastMessageTime = lastMessageTime;
    }

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(String lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
