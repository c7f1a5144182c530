package com.app.core.greendao.dao;

/**
 * Row of NOTIFY_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class NotifyEntity implements com.app.core.greendao.entity.NotifyReadInterface {
    private Long id;
    private int messageType;
    private int unReadnum;
    private String remark;
    private long lastMessageSendTime;

    public NotifyEntity() {
    }

    public NotifyEntity(Long id, int messageType, int unReadnum, String remark, long lastMessageSendTime) {
        this.id = id;
        this.messageType = messageType;
        this.unReadnum = unReadnum;
        this.remark = remark;
        this.lastMessageSendTime = lastMessageSendTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getUnReadnum() {
        return unReadnum;
    }

    public void setUnReadnum(int unReadnum) {
        this.unReadnum = unReadnum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getLastMessageSendTime() {
        return lastMessageSendTime;
    }

    public void setLastMessageSendTime(long lastMessageSendTime) {
        this.lastMessageSendTime = lastMessageSendTime;
    }

    /** Read once nothing of its kind is left unread. */
    @Override
    public boolean isRead() {
        return unReadnum <= 0;
    }
}
