/*
 * Holds a chat session's stored columns, which the full constructor sets, plus fields filled only
 * through setters, and passes a subset between screens as a Parcelable. Many methods are second
 * names for the same fields: the peer id is sessionId, the last, latest and last-message ids are
 * messageId, update time and send time are lastMessageTime, and the chat type is sessionType.
 * setLastMessage also refreshes lastMessageTime from the message. writeToParcel writes seven
 * fields and CREATOR reads them back in the same order; every other field comes back at its
 * default.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.converter.TopStatus;

/**
 * A chat session row of the local database (table SESSION_ENTITY): the session, its type, its last message and when it came,
 * its unread count, name and top state.
 */
public class SessionEntity extends AbstractEntity implements Parcelable {
    /**
     * Boxed so it can be null; the parcel code keeps that null through writeValue and readValue.
     */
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

    /**
     * The constructor does not take these fields, and only the unread count and session name
     * survive parceling.
     */
    private int unreadCount;
    private String sessionName;
    private TopStatus topStatus;
    private MessageEntity lastMessage;
    private int toUserId;
    private int sendFlag;
    private String toUserName;

    public long getPeerId() {
        return sessionId;
    }

    public long getLastMsgId() {
        return messageId;
    }

    public long getLastMessageId() {
        return messageId;
    }

    public long getLatestMsgId() {
        return messageId;
    }

    public void setLastMessageId(long value) {
        this.messageId = value;
    }

    public void setLatestMsgId(long value) {
        this.messageId = value;
    }

    public void setUpdateTime(String value) {
        this.lastMessageTime = value;
    }

    public void setSendTime(String value) {
        this.lastMessageTime = value;
    }

    public void setUnreadMessageCount(int value) {
        this.unreadCount = value;
    }

    public void setOnTop(TopStatus value) {
        this.topStatus = value;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public TopStatus getTopStatus() {
        return topStatus;
    }

    public void setTopStatus(TopStatus topStatus) {
        this.topStatus = topStatus;
    }

    /**
     * Widens the int into the long sessionId, so any int value fits unchanged.
     */
    public void setObjectId(int value) {
        this.sessionId = value;
    }

    public MessageEntity getLastMessage() {
        return lastMessage;
    }

    /** The session's last message, whose time becomes the session's last message time. */
    public void setLastMessage(MessageEntity lastMessage) {
        // messageId stays as it was; only the message object and, below, the time change.
        this.lastMessage = lastMessage;
        // A null message, or one without a time, keeps the previous lastMessageTime, so clearing
        // the last message does not clear the time.
        if (lastMessage != null && lastMessage.getMessageTime() != null) {
            this.lastMessageTime = lastMessage.getMessageTime();
        }
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public int getChatType() {
        return sessionType;
    }

    /** A session handed to a screen: its ids, type, last message and time, unread count and name. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value's type, which lets a null entityId cross the parcel; the order
        // of these writes is the order CREATOR reads them.
        dest.writeValue(entityId);
        dest.writeLong(sessionId);
        dest.writeInt(sessionType);
        dest.writeLong(messageId);
        dest.writeString(lastMessageTime);
        dest.writeInt(unreadCount);
        dest.writeString(sessionName);
    }

    @Override
    public int describeContents() {
        // Zero because the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<SessionEntity> CREATOR = new Creator<SessionEntity>() {
        @Override
        public SessionEntity createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so these five reads match the
            // first five writes; reordering them would swap fields.
            SessionEntity entity = new SessionEntity((Long) source.readValue(Long.class.getClassLoader()),
                    source.readLong(), source.readInt(), source.readLong(), source.readString());
            // These are read after the constructor because they are not among its parameters;
            // topStatus, lastMessage, toUserId, sendFlag and toUserName stay null or zero.
            entity.unreadCount = source.readInt();
            entity.sessionName = source.readString();
            return entity;
        }

        @Override
        public SessionEntity[] newArray(int size) {
            return new SessionEntity[size];
        }
    };
}
