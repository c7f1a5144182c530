/*
 * Holds one row of seven columns and also exposes each column under a second set of names. The
 * alias methods further down read and write these same fields, so a value stored under one name is
 * read back under every other name for that field, and no alias adds state of its own.
 */
package com.app.core.greendao.imentity;

/**
 * Row of OFF_LINE_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class OffLineEntity {
    /**
     * Boxed so that a row not yet stored can carry a null key.
     */
    private Long id;
    private int sessionId;
    private long curId;
    private long lastId;
    private long pullId;
    private int count;
    private int chatType;

    public OffLineEntity() {
    }

    public OffLineEntity(Long id, int sessionId, long curId, long lastId, long pullId, int count, int chatType) {
        this.id = id;
        this.sessionId = sessionId;
        this.curId = curId;
        this.lastId = lastId;
        this.pullId = pullId;
        this.count = count;
        this.chatType = chatType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public long getCurId() {
        return curId;
    }

    public void setCurId(long curId) {
        this.curId = curId;
    }

    public long getLastId() {
        return lastId;
    }

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public long getPullId() {
        return pullId;
    }

    public void setPullId(long pullId) {
        this.pullId = pullId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getPeerId() {
        return sessionId;
    }

    public void setPeerId(int value) {
        this.sessionId = value;
    }

    /**
     * getStartMsgId and getStartId both return curId, so they always agree.
     */
    public long getStartMsgId() {
        return curId;
    }

    public long getStartId() {
        return curId;
    }

    public void setStartMsgId(long value) {
        this.curId = value;
    }

    /**
     * The end of the range is pullId, not lastId, which the newest and last names read.
     */
    public long getEndMsgId() {
        return pullId;
    }

    public void setEndMsgId(long value) {
        this.pullId = value;
    }

    public long getNewestMsgId() {
        return lastId;
    }

    public long getLastMsgId() {
        return lastId;
    }

    public void setNewestMsgId(long value) {
        this.lastId = value;
    }

    /**
     * Unread and offline counts are one field, so setUnreadCount also changes what getOfflineCount
     * returns.
     */
    public int getUnreadCount() {
        return count;
    }

    public int getOfflineCount() {
        return count;
    }

    public void setUnreadCount(int value) {
        this.count = value;
    }

    /**
     * Writes chatType; there is no getSessionType, so read the value back with getChatType.
     */
    public void setSessionType(int value) {
        this.chatType = value;
    }
}
