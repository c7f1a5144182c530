/*
 * Carries one chat message as a mutable bean: ids and names of sender and receiver, text content,
 * type codes, status, a time in seconds, sender identity and portrait, plus mention and quote
 * data. Several getters are aliases that read a field under another name, and setSendTime and
 * setFromPortrait write the same fields that setCreated and setPortrait do, so both names see one
 * value. Content is kept as a String and turned into bytes on demand, and subclasses override
 * getContentBytes to fix the encoding. The class is Serializable, so its fields are part of the
 * serialized state of every subclass.
 */
package im.model;

import java.io.Serializable;

public class ChatMessage extends BaseModel implements Serializable {
    protected int msgId; //  消息ID
    protected int fromId; // 消息发送者ID
    /**
     * Separate from fromId; getFromUserId returns this value, not fromId.
     */
    protected int fromAppUserId;
    protected String fromName; //  消息发送者名称
    protected String toName; // 消息接受者名称
    protected int toId; // 消息接受者ID
    protected String content; // 消息内容
    protected int msgType; // 消息类型
    protected int displayType;// 消息显示类型
    protected int status; // 状态
    /**
     * Seconds, not milliseconds: setSendTime(String) stores epoch milliseconds divided by 1000,
     * and the field is an int.
     */
    protected int created; // 动作发生时间
    protected int communityIdentity; // 社区身份
    protected int singleChatType;// 一对一聊天的类型
    protected String portrait;
    protected String realName;
    protected int groupIdentity;
    protected String extra;

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setFromAppUserId(int fromAppUserId) {
        this.fromAppUserId = fromAppUserId;
    }

    public String getExtra() {
        return extra;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getFromId() {
        return fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public int getMsgId() {
        return msgId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getRealName() {
        return realName;
    }

    /**
     * Uses the platform default charset, so the bytes for non-ASCII text can differ between
     * machines; a null content yields null instead of an exception.
     */
    public byte[] getContentBytes() {
        return content == null ? null : content.getBytes();
    }

    public int getSingleChatType() {
        return singleChatType;
    }

    public int getStatus() {
        return status;
    }

    public int getToId() {
        return toId;
    }

    public String getToName() {
        return toName;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    @Override
    public String toString() {
        return "BaseMessageModel{" +
                ", msgId=" + msgId +
                ", fromId=" + fromId +
                ", fromAppUserId=" + fromAppUserId +
                ", fromName='" + fromName + '\'' +
                ", toName='" + toName + '\'' +
                ", toId=" + toId +
                ", content='" + content + '\'' +
                ", msgType=" + msgType +
                ", displayType=" + displayType +
                ", status=" + status +
                ", created=" + created +
                ", communityIdentity=" + communityIdentity +
                ", singleChatType=" + singleChatType +
                ", portrait='" + portrait + '\'' +
                ", realName='" + realName + '\'' +
                ", groupIdentity=" + groupIdentity +
                ", extra = " + extra +
                '}';
    }

    public int getCommunityIdentity() {
        return communityIdentity;
    }

    public String getContent() {
        return content;
    }

    public int getCreated() {
        return created;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getFromAppUserId() {
        return fromAppUserId;
    }

    public int getGroupIdentity() {
        return groupIdentity;
    }

    public void setSingleChatType(int singleChatType) {
        this.singleChatType = singleChatType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setCommunityIdentity(int communityIdentity) {
        this.communityIdentity = communityIdentity;
    }

    public void setCreated(int created) {
        this.created = created;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setGroupIdentity(int groupIdentity) {
        this.groupIdentity = groupIdentity;
    }

    /**
     * Mention list, mention kind, sender user type and quote data are private, so subclasses reach
     * them only through the accessors below.
     */
    private String atUserIds;
    private int atType;
    private int fromUserType;
    private String quoteInfo;

    /**
     * Alias getters from here on read existing fields under other names: content type is
     * displayType, send status is status, message id is msgId, send time is created.
     */
    public int getContentType() {
        return displayType;
    }

    public int getSendStatus() {
        return status;
    }

    public int getMessageId() {
        return msgId;
    }

    public int getSendTime() {
        return created;
    }

    /**
     * Returns fromAppUserId, not fromId, so the two sender ids stay independent.
     */
    public int getFromUserId() {
        return fromAppUserId;
    }

    /**
     * Reads groupIdentity; ConsultMessageModel overrides this to return its own fromIdentity field
     * instead.
     */
    public int getFromIdentity() {
        return groupIdentity;
    }

    public String getFromAvatar() {
        return portrait;
    }

    public String getAtUserIds() {
        return atUserIds;
    }

    public void setAtUserIds(String atUserIds) {
        this.atUserIds = atUserIds;
    }

    public int getAtType() {
        return atType;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public int getFromUserType() {
        return fromUserType;
    }

    public void setFromUserType(int fromUserType) {
        this.fromUserType = fromUserType;
    }

    public String getQuoteInfo() {
        return quoteInfo;
    }

    public void setQuoteInfo(String quoteInfo) {
        this.quoteInfo = quoteInfo;
    }

    /**
     * Same field as setCreated, taken as seconds.
     */
    public void setSendTime(int value) {
        this.created = value;
    }

    /**
     * Writes portrait, the field read by getPortrait and getFromAvatar.
     */
    public void setFromPortrait(String value) {
        this.portrait = value;
    }

    /**
     * Parses the text in the JVM default time zone with pattern yyyy-MM-dd HH:mm:ss, then divides
     * the millisecond value by 1000 with integer truncation, so a parsed value of 1500 ms stores
     * 1. A null or unparseable string throws inside the try and is caught, leaving created
     * unchanged.
     */
    public void setSendTime(String value) {
        try {
            this.created = (int) (new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(value).getTime() / 1000);
        } catch (Exception e) {
        }
    }
}
