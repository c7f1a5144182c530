/*
 * Models one chat message between two users, including optional file data, and passes it between
 * Android components as a Parcelable. Two getters substitute defaults for null fields. The file
 * status getter and setter share this object's lock. writeToParcel and the Parcel constructor walk
 * all twenty-one fields in one fixed order. Nullable boxed fields go through writeValue and
 * readValue, while isFAQ is flattened to an int.
 */
package com.app.core.greendao.dao;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息的数据库实体类
 */
public class ChatMessageToUserEntity implements Parcelable {
    /**
     * Boxed so it can stay null until assigned, and parceled with writeValue so that null is kept.
     */
    private Long id;
    /**
     * Primitive and 0 by default, unlike the nullable id above.
     */
    private int messageId;
    //本地消息id
    private String msgLocalId;
    private int messageType;
    //为空时按3处理
    private Integer sendStatues;
    private String fileLocalPath;
    private String content;
    private int fromUserId;
    private String fromUserAccount;
    private String fromUserNickName;
    private String sendTime;
    private int toUserId;
    private String toUserAccount;
    private String toUserNickName;
    private String fileName;
    /**
     * fileSize, score and fileStatues are boxed, so each may be null and each is parceled with
     * writeValue.
     */
    private Integer fileSize;
    private String fileUrl;
    private Integer score;
    private Integer fileStatues;
    /**
     * Nullable in the field, but both the getter and a parcel round trip turn null into false.
     */
    private Boolean isFAQ;
    private String avatarUrl;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getContent() {
        return content;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public String getFileName() {
        return fileName;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    /**
     * Synchronized on this entity together with setFileStatues; no other accessor takes this lock.
     */
    public synchronized Integer getFileStatues() {
        return fileStatues;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFromUserAccount() {
        return fromUserAccount;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsFAQ() {
        // Unboxing null would throw, so null is reported as false. For example, a message built
        // with the no-argument constructor returns false.
        return isFAQ == null ? false : isFAQ;
    }

    public int getMessageId() {
        return messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMsgLocalId() {
        return msgLocalId;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getSendStatues() {
        // A stored value, including 0, is returned unchanged; only null maps to the default.
        return sendStatues == null ? 3 : sendStatues;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getToUserAccount() {
        return toUserAccount;
    }

    public int getToUserId() {
        return toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public synchronized void setFileStatues(Integer fileStatues) {
        this.fileStatues = fileStatues;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFromUserAccount(String fromUserAccount) {
        this.fromUserAccount = fromUserAccount;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsFAQ(Boolean isFAQ) {
        this.isFAQ = isFAQ;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMsgLocalId(String msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSendStatues(Integer sendStatues) {
        this.sendStatues = sendStatues;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so sendStatues and isFAQ show null here even when their getters
        // report defaults.
        return "ChatMessageToUserEntity{" +
                "id=" + id +
                ", messageId=" + messageId +
                ", msgLocalId='" + msgLocalId + '\'' +
                ", messageType=" + messageType +
                ", sendStatues=" + sendStatues +
                ", fileLocalPath='" + fileLocalPath + '\'' +
                ", content='" + content + '\'' +
                ", fromUserId=" + fromUserId +
                ", fromUserAccount='" + fromUserAccount + '\'' +
                ", fromUserNickName='" + fromUserNickName + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", toUserId=" + toUserId +
                ", toUserAccount='" + toUserAccount + '\'' +
                ", toUserNickName='" + toUserNickName + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileSize=" + fileSize +
                ", fileUrl='" + fileUrl + '\'' +
                ", score=" + score +
                ", fileStatues=" + fileStatues +
                ", isFAQ=" + isFAQ +
                ", avatarUrl='" + avatarUrl + '\'' +
                '}';
    }

    public ChatMessageToUserEntity() {
    }

    public ChatMessageToUserEntity(Long id) {
        this.id = id;
    }

    /**
     * Assigns each field exactly as given, nulls included, without applying the getter defaults.
     */
    public ChatMessageToUserEntity(Long id, int messageId, String msgLocalId, int messageType, Integer sendStatues, String fileLocalPath, String content, int fromUserId, String fromUserAccount, String fromUserNickName, String sendTime, int toUserId, String toUserAccount, String toUserNickName, String fileName, Integer fileSize, String fileUrl, Integer score, Integer fileStatues, Boolean isFAQ, String avatarUrl) {
        this.id = id;
        this.messageId = messageId;
        this.msgLocalId = msgLocalId;
        this.messageType = messageType;
        this.sendStatues = sendStatues;
        this.fileLocalPath = fileLocalPath;
        this.content = content;
        this.fromUserId = fromUserId;
        this.fromUserAccount = fromUserAccount;
        this.fromUserNickName = fromUserNickName;
        this.sendTime = sendTime;
        this.toUserId = toUserId;
        this.toUserAccount = toUserAccount;
        this.toUserNickName = toUserNickName;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
        this.score = score;
        this.fileStatues = fileStatues;
        this.isFAQ = isFAQ;
        this.avatarUrl = avatarUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.messageId);
        dest.writeString(this.msgLocalId);
        dest.writeInt(this.messageType);
        // writeValue keeps a null status as null, so the getter default still applies after
        // unparceling.
        dest.writeValue(this.sendStatues);
        dest.writeString(this.fileLocalPath);
        dest.writeString(this.content);
        dest.writeInt(this.fromUserId);
        dest.writeString(this.fromUserAccount);
        dest.writeString(this.fromUserNickName);
        dest.writeString(this.sendTime);
        dest.writeInt(this.toUserId);
        dest.writeString(this.toUserAccount);
        dest.writeString(this.toUserNickName);
        dest.writeString(this.fileName);
        dest.writeValue(this.fileSize);
        dest.writeString(this.fileUrl);
        dest.writeValue(this.score);
        dest.writeValue(this.fileStatues);
        // Null and false both become 0, so a null isFAQ reads back as false rather than null.
        dest.writeInt(this.isFAQ != null && this.isFAQ ? 1 : 0);
        dest.writeString(this.avatarUrl);
    }

    protected ChatMessageToUserEntity(Parcel in) {
        // Reads must follow writeToParcel exactly, one read per write in the same order and of the
        // same kind. For example, reading fileSize with readInt instead of readValue would
        // misalign every later field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.messageId = in.readInt();
        this.msgLocalId = in.readString();
        this.messageType = in.readInt();
        this.sendStatues = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileLocalPath = in.readString();
        this.content = in.readString();
        this.fromUserId = in.readInt();
        this.fromUserAccount = in.readString();
        this.fromUserNickName = in.readString();
        this.sendTime = in.readString();
        this.toUserId = in.readInt();
        this.toUserAccount = in.readString();
        this.toUserNickName = in.readString();
        this.fileName = in.readString();
        this.fileSize = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileUrl = in.readString();
        this.score = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fileStatues = (Integer) in.readValue(Integer.class.getClassLoader());
        // Any non-zero int becomes true, so after unparceling this field is never null.
        this.isFAQ = in.readInt() != 0;
        this.avatarUrl = in.readString();
    }

    public static final Creator<ChatMessageToUserEntity> CREATOR = new Creator<ChatMessageToUserEntity>() {
        @Override
        public ChatMessageToUserEntity createFromParcel(Parcel source) {
            return new ChatMessageToUserEntity(source);
        }

        @Override
        public ChatMessageToUserEntity[] newArray(int size) {
            // Elements start as null; the platform fills them.
            return new ChatMessageToUserEntity[size];
        }
    };
}
