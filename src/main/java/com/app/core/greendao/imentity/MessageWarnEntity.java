package com.app.core.greendao.imentity;

/**
 * Row of MESSAGE_WARN_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class MessageWarnEntity {
    private Long id;
    private long groupId;
    private int msgContentType;
    private long msgId;

    public MessageWarnEntity() {
    }

    public MessageWarnEntity(Long id, long groupId, int msgContentType, long msgId) {
        this.id = id;
        this.groupId = groupId;
        this.msgContentType = msgContentType;
        this.msgId = msgId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getMsgContentType() {
        return msgContentType;
    }

    public void setMsgContentType(int msgContentType) {
        this.msgContentType = msgContentType;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }
}
