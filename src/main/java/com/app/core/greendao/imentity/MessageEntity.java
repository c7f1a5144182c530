/*
 * Models one chat message as a Parcelable greenDAO entity: sender and receiver ids, content, type
 * and status codes, identities, timestamps, and file and session details. Identity for equals and
 * hashCode is the pair messageId and localId. A to-one MessageExtraEntity is loaded lazily through
 * the attached AppDaoSession, keyed by messageId, and update writes the entity back through the
 * DAO; both need __setDaoSession to have been called first. The Parcel constructor reads exactly
 * what writeToParcel writes, in the same order, and the transient session fields never cross a
 * Parcel.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.ucapp.AppDaoSession;
import com.app.ucapp.MessageEntityDao;

import org.greenrobot.greendao.DaoException;

public class MessageEntity implements Parcelable {
    /**
     * Sender's IM id, read through getFromImId and the getFromId alias.
     */
    private int fromImId;
    private int toImId;
    private String content;
    private int contentType;
    private int sendStatus;
    /**
     * Read by getMessageType, getSessionType and getConsultType, and written by setMessageType,
     * setMsgType and setSessionType.
     */
    private int messageType;

    /**
     * Server-side id. It is half of the equals identity and also the key for loading
     * messageExtraEntity, so changing it changes both.
     */
    private long messageId;

    /**
     * Other half of the equals identity; setId narrows a long into it.
     */
    private int localId;

    private String messageTime;

    private String localPath;
    //发送者appId
    private int fromAppUserId;
    //接收者appId
    private int toAppUserId;

    private int singleChatType;

    private int orderId;

    /**
     * Also exposed as getGroupId and setGroupId.
     */
    private int consultId;

    private int fromSource;

    private String fromName;

    private String toName;

    private String fromPortrait;

    private int fromIdentity;

    private int toIdentity;

    /**
     * Written by setRealName and setSenderRealName.
     */
    private String realName;
    /**
     * 群聊成员身份
     */
    private int groupIdentity;

    private String extra;     //用来存储额外参数字段

    /**
     * Two UI flags that the long constructor does not take; they are parceled as bytes and copied
     * by both copy paths.
     */
    private boolean showListClickable;

    private boolean artificialClickable;

    /**
     * 显示消息体数据
     */
    private ConsultFaqExtraEntity consultFaqExtraEntity;

    /**
     * Cached to-one target. Read it through getMessageExtraEntity, which reloads it when messageId
     * no longer matches the key it was loaded for.
     */
    private MessageExtraEntity messageExtraEntity;

    /** Used to resolve relations */
    private transient AppDaoSession daoSession;

    /** Used for active entity operations. */
    private transient MessageEntityDao myDao;

    /**
     * Sets 24 fields. The clickable flags, the FAQ extra, the to-one target and all fields
     * declared after CREATOR keep their defaults.
     */
    public MessageEntity(int fromImId, int toImId, String content, int contentType, int sendStatus,
            int messageType, long messageId, int localId, String messageTime, String localPath, int fromAppUserId, int toAppUserId,
            int singleChatType, int orderId, int consultId, int fromSource, String fromName, String toName, String fromPortrait,
            int fromIdentity, int toIdentity, String realName, int groupIdentity, String extra) {
        this.fromImId = fromImId;
        this.toImId = toImId;
        this.content = content;
        this.contentType = contentType;
        this.sendStatus = sendStatus;
        this.messageType = messageType;
        this.messageId = messageId;
        this.localId = localId;
        this.messageTime = messageTime;
        this.localPath = localPath;
        this.fromAppUserId = fromAppUserId;
        this.toAppUserId = toAppUserId;
        this.singleChatType = singleChatType;
        this.orderId = orderId;
        this.consultId = consultId;
        this.fromSource = fromSource;
        this.fromName = fromName;
        this.toName = toName;
        this.fromPortrait = fromPortrait;
        this.fromIdentity = fromIdentity;
        this.toIdentity = toIdentity;
        this.realName = realName;
        this.groupIdentity = groupIdentity;
        this.extra = extra;
    }

    /**
     * Leaves every field at its default, so fresh instances all have messageId 0 and localId 0 and
     * compare equal to each other until one of those is set.
     */
    public MessageEntity() {
    }

    /**
     * Copies a subset only: ids, content, type and status codes, local id, time, path, extra, both
     * clickable flags and the FAQ extra object, which is shared by reference. Names, portraits,
     * app user ids, identities, order and consult ids and every field after CREATOR stay at their
     * defaults; copyFrom covers the full set. A null argument throws NullPointerException.
     */
    public MessageEntity(MessageEntity messageEntity) {
        this.messageId = messageEntity.getMessageId();
        this.fromImId = messageEntity.getFromImId();
        this.toImId = messageEntity.getToImId();
        this.content = messageEntity.getContent();
        this.contentType = messageEntity.getContentType();
        this.sendStatus = messageEntity.getSendStatus();
        this.messageType = messageEntity.getMessageType();
        this.localId = messageEntity.getLocalId();
        this.messageTime = messageEntity.getMessageTime();
        this.localPath = messageEntity.getLocalPath();
        this.extra = messageEntity.getExtra();
        this.artificialClickable = messageEntity.getArtificialClickable();
        this.showListClickable = messageEntity.getShowListClickable();
        this.consultFaqExtraEntity = messageEntity.getConsultFaqExtraEntity();
    }

    public int getFromIdentity() {
        return this.fromIdentity;
    }

    public void setFromIdentity(int fromIdentity) {
        this.fromIdentity = fromIdentity;
    }

    public int getToIdentity() {
        return this.toIdentity;
    }

    public void setToIdentity(int toIdentity) {
        this.toIdentity = toIdentity;
    }

    public String getFromPortrait() {
        return this.fromPortrait;
    }

    public void setFromPortrait(String fromPortrait) {
        this.fromPortrait = fromPortrait;
    }

    public String getFromName() {
        return this.fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return this.toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }


    public int getSingleChatType() {
        return this.singleChatType;
    }

    public void setSingleChatType(int singleChatType) {
        this.singleChatType = singleChatType;
    }

    public int getToAppUserId() {
        return this.toAppUserId;
    }

    public void setToAppUserId(int toAppUserId) {
        this.toAppUserId = toAppUserId;
    }

    public int getFromAppUserId() {
        return this.fromAppUserId;
    }

    public void setFromAppUserId(int fromAppUserId) {
        this.fromAppUserId = fromAppUserId;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getMessageTime() {
        return this.messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }

    public int getLocalId() {
        return this.localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public long getMessageId() {
        return this.messageId;
    }

    /**
     * Changes equals, hashCode and the key that getMessageExtraEntity loads by.
     */
    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getSendStatus() {
        return this.sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getToImId() {
        return this.toImId;
    }

    public void setToImId(int toImId) {
        this.toImId = toImId;
    }

    public int getFromImId() {
        return this.fromImId;
    }

    public void setFromImId(int fromImId) {
        this.fromImId = fromImId;
    }

    /**
     * Overwrites every data field from the argument, taking strings and the FAQ extra by
     * reference. It leaves daoSession, myDao, the cached messageExtraEntity and its resolved key
     * alone. Because messageId is copied but the resolved key is not, the next
     * getMessageExtraEntity call reloads when the two differ, and throws if this entity is
     * detached.
     */
    public void copyFrom(MessageEntity messageEntity) {
        this.fromImId = messageEntity.getFromImId();
        this.toImId = messageEntity.getToImId();
        this.content = messageEntity.getContent();
        this.contentType = messageEntity.getContentType();
        this.sendStatus = messageEntity.getSendStatus();
        this.messageType = messageEntity.getMessageType();
        this.messageId = messageEntity.getMessageId();
        this.localId = messageEntity.getLocalId();
        this.messageTime = messageEntity.getMessageTime();
        this.localPath = messageEntity.getLocalPath();
        this.fromAppUserId = messageEntity.getFromAppUserId();
        this.toAppUserId = messageEntity.getToAppUserId();
        this.singleChatType = messageEntity.getSingleChatType();
        this.orderId = messageEntity.getOrderId();
        this.consultId = messageEntity.getConsultId();
        this.fromSource = messageEntity.getFromSource();
        this.fromName = messageEntity.getFromName();
        this.toName = messageEntity.getToName();
        this.fromPortrait = messageEntity.getFromPortrait();
        this.fromIdentity = messageEntity.getFromIdentity();
        this.toIdentity = messageEntity.getToIdentity();
        this.realName = messageEntity.getRealName();
        this.groupIdentity = messageEntity.getGroupIdentity();
        this.extra = messageEntity.getExtra();
        this.showListClickable = messageEntity.getShowListClickable();
        this.artificialClickable = messageEntity.getArtificialClickable();
        this.consultFaqExtraEntity = messageEntity.getConsultFaqExtraEntity();
        this.chanceId = messageEntity.getChanceId();
        this.cmd = messageEntity.getCmd();
        this.servicePeerId = messageEntity.getServicePeerId();
        this.sessionId = messageEntity.getSessionId();
        this.sessionName = messageEntity.getSessionName();
        this.uploadType = messageEntity.getUploadType();
        this.imageUploadType = messageEntity.getImageUploadType();
        this.mediaDuration = messageEntity.getMediaDuration();
        this.fileUrl = messageEntity.getFileUrl();
        this.atType = messageEntity.getAtType();
        this.displayStatus = messageEntity.getDisplayStatus();
        this.readStatus = messageEntity.getReadStatus();
        this.fromUserType = messageEntity.getFromUserType();
        this.atUserIds = messageEntity.getAtUserIds();
        this.quoteInfo = messageEntity.getQuoteInfo();
        this.teacherId = messageEntity.getTeacherId();
        this.consultStatus = messageEntity.getConsultStatus();
        this.answerId = messageEntity.getAnswerId();
    }

    public int getOrderId() {
        return this.orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getConsultId() {
        return this.consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public int getFromSource() {
        return this.fromSource;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGroupIdentity() {
        return this.groupIdentity;
    }

    public void setGroupIdentity(int groupIdentity) {
        this.groupIdentity = groupIdentity;
    }

    /**
     * Free-form string; copied and parceled as is and never parsed here.
     */
    public String getExtra() {
        return this.extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean getShowListClickable() {
        return this.showListClickable;
    }

    public void setShowListClickable(boolean showListClickable) {
        this.showListClickable = showListClickable;
    }

    public boolean getArtificialClickable() {
        return this.artificialClickable;
    }

    public void setArtificialClickable(boolean artificialClickable) {
        this.artificialClickable = artificialClickable;
    }

    /**
     * Shared by reference in both copy paths, so a change made through one message is visible from
     * its copy.
     */
    public ConsultFaqExtraEntity getConsultFaqExtraEntity() {
        return this.consultFaqExtraEntity;
    }

    public void setConsultFaqExtraEntity(ConsultFaqExtraEntity consultFaqExtraEntity) {
        this.consultFaqExtraEntity = consultFaqExtraEntity;
    }

    /**
     * Key that the cached messageExtraEntity was loaded or set for; null means nothing has been
     * resolved yet. It is transient and not parceled.
     */
    private transient Long messageExtraEntity__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public MessageExtraEntity getMessageExtraEntity() {
        long __key = this.messageId;
        // Reloads only when no key has been resolved or messageId has changed since. __key is
        // boxed to Long, so equals compares like types. Example: after a load for messageId 42,
        // later calls return the cache; setMessageId(43) makes the next call load key 43.
        if (messageExtraEntity__resolvedKey == null
                || !messageExtraEntity__resolvedKey.equals(__key)) {
            // Copied to a local so that the null check and the load use the same session even if
            // __setDaoSession runs in between.
            final AppDaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Thrown whenever a load is needed without a session. That includes the first call
                // on a copy built from a Parcel, because that path fills messageExtraEntity but
                // not the resolved key.
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the two assignments are guarded, so the cached
            // object and its key always change together.
            MessageExtraEntity messageExtraEntityNew = daoSession.getMessageExtraEntityDao().load(__key);
            synchronized (this) {
                messageExtraEntity = messageExtraEntityNew;
                messageExtraEntity__resolvedKey = __key;
            }
        }
        return messageExtraEntity;
    }

    /** Sets the to-one relation and takes over its message id as key. */
    public void setMessageExtraEntity(MessageExtraEntity messageExtraEntity) {
        if (messageExtraEntity == null) {
            // Null is rejected before the lock, so a failed call leaves the cached target, its key
            // and messageId untouched.
            throw new DaoException(
                    "To-one property 'messageId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.messageExtraEntity = messageExtraEntity;
            // messageId takes the target's id, which changes this entity's equals and hashCode; an
            // entity held in a HashSet or used as a map key is then no longer found under its old
            // hash.
            messageId = messageExtraEntity.getMessageId();
            messageExtraEntity__resolvedKey = messageId;
        }
    }

    /**
     * Passes this entity to its DAO; the entity must be attached to a DAO session.
     */
    public void update() {
        // myDao is set only by __setDaoSession. Entities built by the constructors or from a
        // Parcel have none until then.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Attaches this entity to a DAO session, or detaches it when null. */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Taking the DAO from the same session keeps myDao and daoSession in step; null clears
        // both.
        myDao = daoSession != null ? daoSession.getMessageEntityDao() : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || MessageEntity.class != obj.getClass()) return false;
        MessageEntity that = (MessageEntity) obj;
        if (this.messageId != that.messageId) return false;
        if (this.localId != that.localId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals: messageId 5 and localId 2 give 5 * 31 + 2 = 157,
        // and int overflow wraps silently.
        return Long.hashCode(this.messageId) * 31 + this.localId;
    }

    @Override
    public String toString() {
        // Reads messageExtraEntity from the field, not the getter, so printing never triggers a
        // load or a detached exception; a null target prints as an empty string.
        return "MessageEntity{" +
                "fromImId=" + fromImId +
                ", toImId=" + toImId +
                ", content='" + content + '\'' +
                ", contentType=" + contentType +
                ", sendStatus=" + sendStatus +
                ", messageType=" + messageType +
                ", messageId=" + messageId +
                ", localId=" + localId +
                ", messageTime='" + messageTime + '\'' +
                ", localPath='" + localPath + '\'' +
                ", fromAppUserId=" + fromAppUserId +
                ", toAppUserId=" + toAppUserId +
                ", singleChatType=" + singleChatType +
                ", orderId=" + orderId +
                ", consultId=" + consultId +
                ", fromSource=" + fromSource +
                ", fromName='" + fromName + '\'' +
                ", toName='" + toName + '\'' +
                ", fromPortrait='" + fromPortrait + '\'' +
                ", fromIdentity=" + fromIdentity +
                ", toIdentity=" + toIdentity +
                ", realName='" + realName + '\'' +
                ", groupIdentity=" + groupIdentity +
                ", daoSession=" + daoSession +
                ", isArtificialClickable=" + artificialClickable +
                ", isShowListClickable=" + showListClickable +
                ", myDao=" + myDao +
                ", messageExtraEntity=" + (messageExtraEntity == null ? "" : messageExtraEntity.toString()) +
                ", extra = " + extra +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.fromImId);
        dest.writeInt(this.toImId);
        dest.writeString(this.content);
        dest.writeInt(this.contentType);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.messageType);
        // messageId is the only long in the stream; reading it back with readInt would misalign
        // everything after it.
        dest.writeLong(this.messageId);
        dest.writeInt(this.localId);
        dest.writeString(this.messageTime);
        dest.writeString(this.localPath);
        dest.writeInt(this.fromAppUserId);
        dest.writeInt(this.toAppUserId);
        dest.writeInt(this.singleChatType);
        dest.writeInt(this.orderId);
        dest.writeInt(this.consultId);
        dest.writeInt(this.fromSource);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeString(this.fromPortrait);
        dest.writeInt(this.fromIdentity);
        dest.writeInt(this.toIdentity);
        dest.writeString(this.realName);
        dest.writeInt(this.groupIdentity);
        dest.writeString(this.extra);
        // Each boolean travels as one byte, 1 for true and 0 for false, and is read back as true
        // when nonzero.
        dest.writeByte(this.showListClickable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.artificialClickable ? (byte) 1 : (byte) 0);
        // writeParcelable records each nested object's class name, which is why the reader passes
        // each class's own loader.
        dest.writeParcelable(this.consultFaqExtraEntity, flags);
        dest.writeParcelable(this.messageExtraEntity, flags);
        // Fields declared after CREATOR follow in declaration order; they are part of the same
        // stream and must stay aligned with the reads.
        dest.writeInt(this.chanceId);
        dest.writeInt(this.cmd);
        dest.writeInt(this.servicePeerId);
        dest.writeInt(this.sessionId);
        dest.writeString(this.sessionName);
        dest.writeInt(this.uploadType);
        dest.writeInt(this.imageUploadType);
        dest.writeInt(this.mediaDuration);
        dest.writeString(this.fileUrl);
        dest.writeInt(this.atType);
        dest.writeInt(this.displayStatus);
        dest.writeInt(this.readStatus);
        dest.writeInt(this.fromUserType);
        dest.writeString(this.atUserIds);
        dest.writeString(this.quoteInfo);
        dest.writeInt(this.teacherId);
        dest.writeInt(this.consultStatus);
        dest.writeInt(this.answerId);
    }

    /**
     * Rebuilds a detached copy: daoSession, myDao and the resolved key stay null.
     */
    protected MessageEntity(Parcel in) {
        this.fromImId = in.readInt();
        this.toImId = in.readInt();
        this.content = in.readString();
        this.contentType = in.readInt();
        this.sendStatus = in.readInt();
        this.messageType = in.readInt();
        this.messageId = in.readLong();
        this.localId = in.readInt();
        this.messageTime = in.readString();
        this.localPath = in.readString();
        this.fromAppUserId = in.readInt();
        this.toAppUserId = in.readInt();
        this.singleChatType = in.readInt();
        this.orderId = in.readInt();
        this.consultId = in.readInt();
        this.fromSource = in.readInt();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.fromPortrait = in.readString();
        this.fromIdentity = in.readInt();
        this.toIdentity = in.readInt();
        this.realName = in.readString();
        this.groupIdentity = in.readInt();
        this.extra = in.readString();
        this.showListClickable = in.readByte() != 0;
        this.artificialClickable = in.readByte() != 0;
        // A null written by writeParcelable reads back as null here.
        this.consultFaqExtraEntity = in.readParcelable(ConsultFaqExtraEntity.class.getClassLoader());
        this.messageExtraEntity = in.readParcelable(MessageExtraEntity.class.getClassLoader());
        this.chanceId = in.readInt();
        this.cmd = in.readInt();
        this.servicePeerId = in.readInt();
        this.sessionId = in.readInt();
        this.sessionName = in.readString();
        this.uploadType = in.readInt();
        this.imageUploadType = in.readInt();
        this.mediaDuration = in.readInt();
        this.fileUrl = in.readString();
        this.atType = in.readInt();
        this.displayStatus = in.readInt();
        this.readStatus = in.readInt();
        this.fromUserType = in.readInt();
        this.atUserIds = in.readString();
        this.quoteInfo = in.readString();
        this.teacherId = in.readInt();
        this.consultStatus = in.readInt();
        this.answerId = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild messages and message arrays from a Parcel.
     */
    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel source) {
            return new MessageEntity(source);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };

    /**
     * These thirteen fields are not constructor arguments; they enter through setters, copyFrom or
     * a Parcel.
     */
    private int chanceId;
    private int cmd;
    private int servicePeerId;
    private int sessionId;
    private String sessionName;
    private int uploadType;
    private int imageUploadType;
    private int mediaDuration;
    private String fileUrl;
    private int atType;
    private int displayStatus;
    private int readStatus;
    private int fromUserType;

    /**
     * From here on, many accessors are aliases. getMsgId reads messageId, and getFromId and
     * getToId read the IM ids. getStatus and getMsgStatus both read sendStatus, and getMsgTime and
     * getSendTime both read messageTime.
     */
    public long getMsgId() {
        return messageId;
    }

    public int getFromId() {
        return fromImId;
    }

    public int getToId() {
        return toImId;
    }

    public int getStatus() {
        return sendStatus;
    }

    public int getMsgStatus() {
        return sendStatus;
    }

    public String getMsgTime() {
        return messageTime;
    }

    public String getSendTime() {
        return messageTime;
    }

    public String getFilePath() {
        return localPath;
    }

    public String getFromAvatar() {
        return fromPortrait;
    }

    /**
     * getChatType reads singleChatType, while getSessionType and getConsultType both read
     * messageType.
     */
    public int getChatType() {
        return singleChatType;
    }

    public int getSessionType() {
        return messageType;
    }

    public int getConsultType() {
        return messageType;
    }

    /**
     * setFromUserImage, setSenderImageUrl and setFromAvatar all write fromPortrait, as
     * setFromPortrait does.
     */
    public void setFromUserImage(String value) {
        this.fromPortrait = value;
    }

    public void setSenderImageUrl(String value) {
        this.fromPortrait = value;
    }

    public void setSenderRealName(String value) {
        this.realName = value;
    }

    /**
     * Writes groupIdentity; setSenderDegree below writes fromIdentity.
     */
    public void setGroupRole(int value) {
        this.groupIdentity = value;
    }

    public void setSenderDegree(int value) {
        this.fromIdentity = value;
    }

    /**
     * setFromUserId and setToUserId write the app user ids, not the IM ids.
     */
    public void setFromUserId(int value) {
        this.fromAppUserId = value;
    }

    public void setToUserId(int value) {
        this.toAppUserId = value;
    }

    public void setToUserName(String value) {
        this.toName = value;
    }

    /**
     * Writes fromName; setToUserName writes toName.
     */
    public void setFromAppUserName(String value) {
        this.fromName = value;
    }

    /**
     * Both delegate to setMessageExtraEntity, so they throw on null and overwrite messageId with
     * the target's id.
     */
    public void setExtraEntity(MessageExtraEntity value) {
        setMessageExtraEntity(value);
    }

    public void setMessageExtra(MessageExtraEntity value) {
        setMessageExtraEntity(value);
    }

    public void setMsgType(int value) {
        this.messageType = value;
    }

    /**
     * Writes contentType, while setMsgType and setSessionType both write messageType.
     */
    public void setDisplayType(int value) {
        this.contentType = value;
    }

    public void setSessionType(int value) {
        this.messageType = value;
    }

    /**
     * Narrows to int by dropping the high 32 bits, so setId(4294967297L) stores 1. localId is part
     * of equals, so this changes identity.
     */
    public void setId(long value) {
        this.localId = (int) value;
    }

    public int getChanceId() {
        return chanceId;
    }

    public void setChanceId(int chanceId) {
        this.chanceId = chanceId;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getServicePeerId() {
        return servicePeerId;
    }

    public void setServicePeerId(int servicePeerId) {
        this.servicePeerId = servicePeerId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public int getImageUploadType() {
        return imageUploadType;
    }

    public void setImageUploadType(int imageUploadType) {
        this.imageUploadType = imageUploadType;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    /** The consult's id under the name the consult history's parsers set it (consult_id). */
    public int getGroupId() {
        return consultId;
    }

    /**
     * Writes consultId, the same field that setConsultId writes.
     */
    public void setGroupId(int groupId) {
        this.consultId = groupId;
    }

    public int getAtType() {
        return atType;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

    /**
     * Declared after the accessors above but parceled and copied like the rest; these five are the
     * last entries in writeToParcel and the Parcel constructor.
     */
    private String atUserIds;
    private String quoteInfo;
    private int teacherId;
    private int consultStatus;
    private int answerId;

    /**
     * Another alias that writes fromPortrait.
     */
    public void setFromAvatar(String value) {
        this.fromPortrait = value;
    }

    public String getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public String getQuoteInfo() {
        return quoteInfo;
    }

    public void setQuoteInfo(String quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(int consultStatus) {
        this.consultStatus = consultStatus;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }
}
