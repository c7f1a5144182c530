/*
 * Stores one consult session row, with its order, family, unread counters, teacher details and the
 * id of its latest message, and passes part of it through Parcel. getMessageEntity resolves
 * messageId into a MessageEntity through the attached AppDaoSession and caches the result until
 * messageId changes, so setDaoSession must be called first. The parcel carries only the eleven
 * values from id to hasAskOpen; teacher fields, currentAllotImid, welcome, chanceId and the DAO
 * session are dropped, so a rebuilt instance is detached. Many setters near the end are extra
 * names that write the same fields as the plain setters.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.ucapp.AppDaoSession;

import org.greenrobot.greendao.DaoException;

/**
 * 会话实体类.
 */
public class ConsultSessionEntity extends AbstractEntity implements Parcelable {

    /**
     * 主键
     */
    private Long id;
    /**
     * 会话ID
     */
    private int orderId;
    /**
     * 会话类型
     */
    private Integer chatType;
    /**
     * 家庭名称
     */
    private String familyName;
    /**
     * 会话名称
     */
    private String orderName;
    /**
     * 家庭id
     */
    private int familyId;
    /**
     * 关联消息的主键id
     */
    private long messageId;
    /**
     * 该会话未读消息条数
     */
    private int unreadMsgCnt;
    /**
     * 该会话未读通知消息条数
     */
    private int unreadNotifyCnt;
    /**
     * 相似问题的更新时间戳
     */
    private Long faqUpdateTime;

    /**
     * 是否打开过AskOpen页面
     */
    private Integer hasAskOpen;
    /**
     * 当前分配的接待老师imid
     */
    private Integer currentAllotImid;
    /**
     * 教师名字
     */
    private String teacherName;
    /**
     * 教师头像url
     */
    private String teacherUrl;

    /**
     * Cached result of getMessageEntity; it is reused only while messageEntity__resolvedKey equals
     * messageId.
     */
    private MessageEntity messageEntity;

    private String teacherDesc;
    /**
     * 用于解析关联对象的 DAO 会话
     */
    private transient AppDaoSession daoSession;

    /**
     * Used to resolve relations
     */
    private transient Long messageEntity__resolvedKey;

    public ConsultSessionEntity() {
    }

    /**
     * setCurrentAllotImidValue, setCurrentAllotImid, setTeacherImId and setCurrentAllotImId all
     * write currentAllotImid. The int forms autobox, so only setCurrentAllotImid can store null.
     */
    public void setCurrentAllotImidValue(int currentAllotImid) {
        this.currentAllotImid = currentAllotImid;
    }

    public Integer getCurrentAllotImid() {
        return this.currentAllotImid;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherUrl(String teacherUrl) {
        this.teacherUrl = teacherUrl;
    }

    public void setTeacherDesc(String teacherDesc) {
        this.teacherDesc = teacherDesc;
    }

    public Integer getHasAskOpen() {
        return this.hasAskOpen;
    }

    public Long getId() {
        return id;
    }

    /** 按 messageId 懒加载关联的消息对象，并缓存已解析的 key */
    public MessageEntity getMessageEntity() {
        // messageId is a primitive, so the key is never null; it is autoboxed to Long for the
        // comparison with the cached key.
        long key = this.messageId;
        // Reloads when nothing has been resolved yet or when messageId has changed since the last
        // load, for example after setLastMessageId. Otherwise it returns the cached object without
        // touching the database.
        if (this.messageEntity__resolvedKey == null || !this.messageEntity__resolvedKey.equals(key)) {
            AppDaoSession session = this.daoSession;
            if (session == null) {
                // Thrown for any instance not given a session, including one built from a parcel,
                // since daoSession is never parceled.
                throw new DaoException("Entity is detached from DAO context");
            }
            // greenDAO load returns null when no row has this key, and that null is cached just
            // like a found entity.
            MessageEntity entity = session.getMessageEntityDao().load(key);
            // Only the pair of writes is locked, so the cached object and its key change together;
            // the load itself runs outside the lock, and two threads may both load.
            synchronized (this) {
                this.messageEntity = entity;
                this.messageEntity__resolvedKey = key;
            }
        }
        return this.messageEntity;
    }

    public long getMessageId() {
        return messageId;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderName() {
        return orderName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherUrl() {
        return teacherUrl;
    }

    public int getUnreadMsgCnt() {
        return unreadMsgCnt;
    }

    public int getUnreadNotifyCnt() {
        return unreadNotifyCnt;
    }

    public String getTeacherDesc() {
        return teacherDesc;
    }

    @Override
    public String toString() {
        // Omits teacherDesc, welcome, chanceId and the cached message, and shows the resolved key
        // in place of the message.
        String result = "ConsultSessionEntity{id=" + this.id + ", orderId=" + this.orderId + ", chatType=" + this.chatType + ", familyName='" + this.familyName + '\'' + ", orderName='" + this.orderName + '\'' + ", familyId=" + this.familyId + ", messageId=" + this.messageId + ", unreadMsgCnt=" + this.unreadMsgCnt + ", unreadNotifyCnt=" + this.unreadNotifyCnt + ", faqUpdateTime=" + this.faqUpdateTime + ", hasAskOpen=" + this.hasAskOpen + ", currentAllotImid=" + this.currentAllotImid + ", teacherName='" + this.teacherName + '\'' + ", teacherUrl='" + this.teacherUrl + '\'' + ", messageEntity__resolvedKey=" + this.messageEntity__resolvedKey + '}';
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed value with its type and handles null, so id, chatType,
        // faqUpdateTime and hasAskOpen keep null across the parcel. readValue in the constructor
        // must read them at the same positions.
        dest.writeValue(this.id);
        dest.writeInt(this.orderId);
        dest.writeValue(this.chatType);
        dest.writeString(this.familyName);
        dest.writeString(this.orderName);
        dest.writeInt(this.familyId);
        dest.writeLong(this.messageId);
        dest.writeInt(this.unreadMsgCnt);
        dest.writeInt(this.unreadNotifyCnt);
        dest.writeValue(this.faqUpdateTime);
        dest.writeValue(this.hasAskOpen);
    }


    /**
     * Reads back the same eleven values in order. Fields not in the parcel keep 0 or null, and
     * daoSession stays unset.
     */
    protected ConsultSessionEntity(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.orderId = in.readInt();
        this.chatType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.familyName = in.readString();
        this.orderName = in.readString();
        this.familyId = in.readInt();
        this.messageId = in.readLong();
        this.unreadMsgCnt = in.readInt();
        this.unreadNotifyCnt = in.readInt();
        this.faqUpdateTime = (Long) in.readValue(Long.class.getClassLoader());
        this.hasAskOpen = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public Integer getChatType() {
        return chatType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setUnreadNotifyCnt(int unreadNotifyCnt) {
        this.unreadNotifyCnt = unreadNotifyCnt;
    }

    public void setChatType(Integer chatType) {
        this.chatType = chatType;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setUnreadMsgCnt(int unreadMsgCnt) {
        this.unreadMsgCnt = unreadMsgCnt;
    }

    public Long getFaqUpdateTime() {
        return faqUpdateTime;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setHasAskOpen(Integer hasAskOpen) {
        this.hasAskOpen = hasAskOpen;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setCurrentAllotImid(Integer currentAllotImid) {
        this.currentAllotImid = currentAllotImid;
    }

    public void setFaqUpdateTime(Long faqUpdateTime) {
        this.faqUpdateTime = faqUpdateTime;
    }

    /**
     * Must be called before getMessageEntity needs to load. Passing null makes a later reload
     * there throw DaoException.
     */
    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        if (daoSession != null) {
            daoSession.getConsultSessionEntityDao();
        }
    }

    /**
     * Sets 15 fields; welcome and chanceId are not parameters and stay null and 0.
     */
    public ConsultSessionEntity(Long id, int orderId, Integer chatType, String familyName, String orderName, int familyId, long messageId, int unreadMsgCnt, int unreadNotifyCnt, Long faqUpdateTime, Integer hasAskOpen, Integer currentAllotImid, String teacherName, String teacherUrl, String teacherDesc) {
        this.id = id;
        this.orderId = orderId;
        this.chatType = chatType;
        this.familyName = familyName;
        this.orderName = orderName;
        this.familyId = familyId;
        this.messageId = messageId;
        this.unreadMsgCnt = unreadMsgCnt;
        this.unreadNotifyCnt = unreadNotifyCnt;
        this.faqUpdateTime = faqUpdateTime;
        this.hasAskOpen = hasAskOpen;
        this.currentAllotImid = currentAllotImid;
        this.teacherName = teacherName;
        this.teacherUrl = teacherUrl;
        this.teacherDesc = teacherDesc;
    }

    public static final Parcelable.Creator<ConsultSessionEntity> CREATOR = new Parcelable.Creator<ConsultSessionEntity>() {
        @Override
        public ConsultSessionEntity createFromParcel(Parcel source) {
            return new ConsultSessionEntity(source);
        }

        @Override
        public ConsultSessionEntity[] newArray(int size) {
            return new ConsultSessionEntity[size];
        }
    };

    /**
     * Declared after CREATOR and neither parceled nor shown by toString; it is set through
     * setWelcome or setWelcomeMsg.
     */
    private String welcome;
    private int chanceId;

    /**
     * getSessionType and setSessionType read and write chatType under another name.
     */
    public Integer getSessionType() {
        return chatType;
    }

    public void setSessionType(Integer value) {
        this.chatType = value;
    }

    /**
     * getLastMsgId and setLastMessageId work on messageId, so setting a new value makes the next
     * getMessageEntity call load that message.
     */
    public long getLastMsgId() {
        return messageId;
    }

    public void setLastMessageId(long value) {
        this.messageId = value;
    }

    public int getUnreadCount() {
        return unreadMsgCnt;
    }

    /**
     * setUnreadCount and setUnreadMessageCount both write unreadMsgCnt, the value that
     * getUnreadCount and getUnreadMsgCnt return.
     */
    public void setUnreadCount(int value) {
        this.unreadMsgCnt = value;
    }

    public void setUnreadMessageCount(int value) {
        this.unreadMsgCnt = value;
    }

    public void setTeacherImId(int value) {
        this.currentAllotImid = value;
    }

    public void setCurrentAllotImId(int value) {
        this.currentAllotImid = value;
    }

    /**
     * setTeacherAvatar and setTeacherImgUrl both write teacherUrl.
     */
    public void setTeacherAvatar(String value) {
        this.teacherUrl = value;
    }

    public void setTeacherImgUrl(String value) {
        this.teacherUrl = value;
    }

    /**
     * Stores the value in familyName, so getFamilyName returns it afterwards. The next three
     * setters likewise write familyId, orderName and welcome.
     */
    public void setProjectImgUrl(String value) {
        this.familyName = value;
    }

    public void setSecProjId(int value) {
        this.familyId = value;
    }

    public void setProjectName(String value) {
        this.orderName = value;
    }

    public void setWelcomeMsg(String value) {
        this.welcome = value;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public int getChanceId() {
        return chanceId;
    }

    public void setChanceId(int chanceId) {
        this.chanceId = chanceId;
    }
}
