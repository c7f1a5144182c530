/*
 * Holds one chat message as a flat record of ids, sender and receiver details, content and status,
 * and carries it between Android components through Parcel. writeToParcel and the Parcel
 * constructor must stay in step field for field, and CREATOR rebuilds an instance through that
 * constructor. Getters for the nullable Integer flags turn null into 0, while getChatType returns
 * sessionType as stored. The database id is neither written nor read, so an instance rebuilt from
 * a parcel has a null id. clone gives a field-by-field copy.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天消息实体类
 */
public class ChatMessageEntity implements Parcelable, Cloneable {
    /**
     * Boxed, so it can be null; it is left out of the parcel, so it is null on any instance read
     * back from one.
     */
    private Long id;   // 数据库ID
    private int messageId; // IM 消息ID
    private String msgLocalId; // 本地编号
    private int messageType;//消息类型
    private String content;   // 消息体
    private int sendStatus;   // 消息发送状态
    private String fileLocalPath; //媒体消息，本地文件路径
    private String fromUserAccount;
    private int fromUserId;//消息发送方id
    private String fromUserNickName;
    private String fromUserName;
    private int sendFlag; //角色标识
    private int messageCount;
    private String sendTime; //消息发送时间
    private String toUserAccount;
    private int toUserId;

    private String toUserNickName;
    private String toUserName;
    private int packageId;

    private String packageName;
    private String role;
    private int teacherId;
    private String fileName;

    /**
     * The four Integer flags from here on may hold null, but their int getters and getSessionType
     * report null as 0, and writeToParcel writes null as 0, so after a parcel round trip they read
     * 0, not null.
     */
    private Integer fromIsVip;  //发送方是否VIP
    private Integer toIsVip;
    private Integer sessionType; //会话类型
    private Integer groupFlag;//群聊天标识

    /**
     * Leaves every field at 0 or null; the four Integer flags stay null until their setters are
     * called.
     */
    public ChatMessageEntity() {
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    /**
     * Object.clone copies each field by reference, but every field is a primitive, a String or a
     * boxed number, none of which can change in place, so setters on the copy do not affect the
     * original. Because the class implements Cloneable, the catch branch is not reached and
     * callers get the copy, which they must cast to ChatMessageEntity.
     */
    @Override
    public Object clone() { //复写clone()方法
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * @param messageType 消息类型
     */
    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getFromUserAccount() {
        return this.fromUserAccount;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setMsgLocalId(String msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public String getFromUserNickName() {
        return this.fromUserNickName;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }


    public Long getId() {
        return id;
    }

    public int getMessageCount() {
        return messageCount;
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

    public int getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRole() {
        return role;
    }

    public int getSendFlag() {
        return sendFlag;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getSendTime() {
        return sendTime;
    }

    @Override
    public String toString() {
        // Covers the 27 fields that the full constructor sets; the six fields declared after
        // CREATOR are not part of the output.
        return "ChatMessageEntity{id=" + this.id + ", messageId=" + this.messageId + ", msgLocalId='" + this.msgLocalId + '\'' + ", messageType=" + this.messageType + ", content='" + this.content + '\'' + ", sendStatues=" + this.sendStatus + ", fileLocalPath='" + this.fileLocalPath + '\'' + ", fromUserAccount='" + this.fromUserAccount + '\'' + ", fromUserId=" + this.fromUserId + ", fromUserNickName='" + this.fromUserNickName + '\'' + ", fromUserName='" + this.fromUserName + '\'' + ", sendFlag=" + this.sendFlag + ", messageCount=" + this.messageCount + ", sendTime='" + this.sendTime + '\'' + ", toUserAccount='" + this.toUserAccount + '\'' + ", toUserId=" + this.toUserId + ", toUserNickName='" + this.toUserNickName + '\'' + ", toUserName='" + this.toUserName + '\'' + ", packageID=" + this.packageId + ", packageName='" + this.packageName + '\'' + ", role='" + this.role + '\'' + ", teacherID=" + this.teacherId + ", fileName='" + this.fileName + '\'' + ", fromIsVip=" + this.fromIsVip + ", toIsVip=" + this.toIsVip + ", sessionType=" + this.sessionType + ", groupFlag=" + this.groupFlag + '}';
    }


    /**
     * Returns 0 rather than null when sessionType is unset, so unboxing the result never throws;
     * getChatType reads the same field without that default.
     */
    public Integer getSessionType() {
        return sessionType == null ? 0 : sessionType;
    }


    public int getTeacherId() {
        return teacherId;
    }

    /**
     * Unboxing a null Integer would throw NullPointerException, hence the explicit 0.
     */
    public int getToIsVip() {
        if (this.toIsVip == null) {
            return 0;
        }
       return  toIsVip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the wire format. The Parcel constructor reads the same 32
     * values in the same order, and adding, removing or reordering one on only one side shifts
     * every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.messageId);
        dest.writeString(this.msgLocalId);
        dest.writeInt(this.messageType);
        dest.writeString(this.content);
        dest.writeInt(this.sendStatus);
        dest.writeString(this.fileLocalPath);
        dest.writeString(this.fromUserAccount);
        dest.writeInt(this.fromUserId);
        dest.writeString(this.fromUserNickName);
        dest.writeString(this.fromUserName);
        dest.writeInt(this.sendFlag);
        dest.writeInt(this.messageCount);
        dest.writeString(this.sendTime);
        dest.writeString(this.toUserAccount);
        dest.writeInt(this.toUserId);
        dest.writeString(this.toUserNickName);
        dest.writeString(this.toUserName);
        dest.writeInt(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.role);
        dest.writeInt(this.teacherId);
        dest.writeString(this.fileName);
        // writeInt takes a primitive, so null is mapped to 0 first; otherwise unboxing would throw
        // here.
        dest.writeInt(this.fromIsVip == null ? 0 : this.fromIsVip.intValue());
        dest.writeInt(this.toIsVip == null ? 0 : this.toIsVip.intValue());
        dest.writeInt(this.sessionType == null ? 0 : this.sessionType.intValue());
        dest.writeInt(this.groupFlag == null ? 0 : this.groupFlag.intValue());
        dest.writeInt(this.contentType);
        dest.writeInt(this.readStatus);
        dest.writeString(this.fromAvatar);
        dest.writeString(this.extra);
        dest.writeString(this.atType);
        dest.writeString(this.fromUserType);
    }

    public String getToUserAccount() {
        return this.toUserAccount;
    }

    public int getToUserId() {
        return this.toUserId;
    }

    public String getToUserName() {
        return this.toUserName;
    }

    /**
     * Reads the 32 values in writeToParcel's order. id is never read and stays null, and the four
     * Integer flags are autoboxed from readInt, so they are never null here even if they were null
     * before writing.
     */
    protected ChatMessageEntity(Parcel in) {
        this.messageId = in.readInt();
        this.msgLocalId = in.readString();
        this.messageType = in.readInt();
        this.content = in.readString();
        this.sendStatus = in.readInt();
        this.fileLocalPath = in.readString();
        this.fromUserAccount = in.readString();
        this.fromUserId = in.readInt();
        this.fromUserNickName = in.readString();
        this.fromUserName = in.readString();
        this.sendFlag = in.readInt();
        this.messageCount = in.readInt();
        this.sendTime = in.readString();
        this.toUserAccount = in.readString();
        this.toUserId = in.readInt();
        this.toUserNickName = in.readString();
        this.toUserName = in.readString();
        this.packageId = in.readInt();
        this.packageName = in.readString();
        this.role = in.readString();
        this.teacherId = in.readInt();
        this.fileName = in.readString();
        // Autoboxed from the int written by writeToParcel, where a null was written as 0.
        this.fromIsVip = in.readInt();
        this.toIsVip = in.readInt();
        this.sessionType = in.readInt();
        this.groupFlag = in.readInt();
        this.contentType = in.readInt();
        this.readStatus = in.readInt();
        this.fromAvatar = in.readString();
        this.extra = in.readString();
        this.atType = in.readString();
        this.fromUserType = in.readString();
    }

    public String getContent() {
        return content;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFromUserAccount(String fromUserAccount) {
        this.fromUserAccount = fromUserAccount;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Same null-to-0 default as getToIsVip, so setFromIsVip(null) followed by this getter yields
     * 0.
     */
    public int getFromIsVip() {
        return this.fromIsVip == null ? 0 : this.fromIsVip;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setSendFlag(int sendFlag) {
        this.sendFlag = sendFlag;
    }

    public String getFromUserName() {
        return this.fromUserName;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getGroupFlag() {
        return this.groupFlag == null ? 0 : this.groupFlag;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    /**
     * Accepts null, which getGroupFlag then reports as 0 and writeToParcel writes as 0.
     */
    public void setGroupFlag(Integer groupFlag) {
        this.groupFlag = groupFlag;
    }

    public void setSessionType(Integer sessionType) {
        this.sessionType = sessionType;
    }

    public void setFromIsVip(Integer fromIsVip) {
        this.fromIsVip = fromIsVip;
    }

    public void setToIsVip(Integer toIsVip) {
        this.toIsVip = toIsVip;
    }

    /**
     * Sets the 27 core fields in declaration order. contentType, readStatus, fromAvatar, extra,
     * atType and fromUserType are not parameters and keep 0 or null until their setters are
     * called.
     */
    public ChatMessageEntity(Long id, int messageId, String msgLocalId, int messageType, String content, int sendStatus, String fileLocalPath, String fromUserAccount, int fromUserId, String fromUserNickName, String fromUserName, int sendFlag, int messageCount, String sendTime, String toUserAccount, int toUserId, String toUserNickName, String toUserName, int packageId, String packageName, String role, int teacherId, String fileName, Integer fromIsVip, Integer toIsVip, Integer sessionType, Integer groupFlag) {
        this.id = id;
        this.messageId = messageId;
        this.msgLocalId = msgLocalId;
        this.messageType = messageType;
        this.content = content;
        this.sendStatus = sendStatus;
        this.fileLocalPath = fileLocalPath;
        this.fromUserAccount = fromUserAccount;
        this.fromUserId = fromUserId;
        this.fromUserNickName = fromUserNickName;
        this.fromUserName = fromUserName;
        this.sendFlag = sendFlag;
        this.messageCount = messageCount;
        this.sendTime = sendTime;
        this.toUserAccount = toUserAccount;
        this.toUserId = toUserId;
        this.toUserNickName = toUserNickName;
        this.toUserName = toUserName;
        this.packageId = packageId;
        this.packageName = packageName;
        this.role = role;
        this.teacherId = teacherId;
        this.fileName = fileName;
        this.fromIsVip = fromIsVip;
        this.toIsVip = toIsVip;
        this.sessionType = sessionType;
        this.groupFlag = groupFlag;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling. createFromParcel
     * delegates to the protected Parcel constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<ChatMessageEntity> CREATOR = new Parcelable.Creator<ChatMessageEntity>() {
        @Override
        public ChatMessageEntity createFromParcel(Parcel source) {
            return new ChatMessageEntity(source);
        }

        @Override
        public ChatMessageEntity[] newArray(int size) {
            return new ChatMessageEntity[size];
        }
    };

    /**
     * These six fields are parceled after groupFlag, at the end of both writeToParcel and the
     * Parcel constructor, but they are not in toString or the full constructor.
     */
    private int contentType;
    private int readStatus;
    private String fromAvatar;
    private String extra;
    private String atType;
    private String fromUserType;

    /**
     * getToId, getFromId, getChatType and getFromName are alternate names for toUserId,
     * fromUserId, sessionType and fromUserName; getChatType can return null, unlike
     * getSessionType.
     */
    public int getToId() {
        return toUserId;
    }

    public int getFromId() {
        return fromUserId;
    }

    public Integer getChatType() {
        return sessionType;
    }

    public String getFromName() {
        return fromUserName;
    }

    /**
     * Turns the numeric send status into text; for example, a sendStatus of 2 becomes "2".
     */
    public String getMessageStatus() {
        return String.valueOf(sendStatus);
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public void setFromAvatar(String fromAvatar) {
        this.fromAvatar = fromAvatar;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getAtType() {
        return atType;
    }

    public void setAtType(String atType) {
        this.atType = atType;
    }

    public String getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(String fromUserType) {
        this.fromUserType = fromUserType;
    }
}
