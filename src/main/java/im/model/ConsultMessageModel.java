/*
 * Extends the chat message with consultation data: order, consult, chance and service ids, sender
 * and receiver identities, teacher and answer ids, business type and id, media file url and
 * duration, location text and request and response keys. Content handling differs from the parent:
 * getContentBytes always returns null here, while setContentBytes decodes bytes as UTF-8 into the
 * inherited content string. getFromIdentity now reads this class's own fromIdentity, hiding the
 * parent's groupIdentity alias. toString lists only the fields declared at the top of this class.
 */
package im.model;

import java.io.Serializable;

public class ConsultMessageModel extends ChatMessage implements Serializable {

    protected int orderId; // 订单ID
    protected int consultId;//咨询ID
    protected int fromSource;//消息来源
    protected int fromIdentity;//消息发起人身份
    protected int toIdentity;//消息接收人身份
    protected int result;
    protected int service;//服务
    protected int chanceId;//机会ID

    public int getConsultId() {
        return consultId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getService() {
        return service;
    }

    public void setChanceId(int chanceId) {
        this.chanceId = chanceId;
    }

    public void setFromIdentity(int fromIdentity) {
        this.fromIdentity = fromIdentity;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setToIdentity(int toIdentity) {
        this.toIdentity = toIdentity;
    }

    public int getChanceId() {
        return chanceId;
    }

    /**
     * Overrides ChatMessage.getFromIdentity, which returns groupIdentity; for consult messages
     * callers get the identity set through setFromIdentity.
     */
    public int getFromIdentity() {
        return fromIdentity;
    }

    public int getFromSource() {
        return fromSource;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setService(int service) {
        this.service = service;
    }

    public int getToIdentity() {
        return toIdentity;
    }

    @Override
    public String toString() {
        return "BaseConsultMsgModel{" +
                "orderId=" + orderId +
                ", consultId=" + consultId +
                ", fromSource=" + fromSource +
                ", fromIdentity=" + fromIdentity +
                ", toIdentity=" + toIdentity +
                ", result=" + result +
                ", service=" + service +
                ", chanceId=" + chanceId +
                '}';
    }

    /**
     * Always null regardless of content, so a caller that needs bytes must use a subclass such as
     * ConsultTextMessage that encodes the text.
     */
    @Override
    public byte[] getContentBytes() {
        return null;
    }

    /**
     * Teacher, consult status and answer ids are private, unlike the protected fields above, so
     * subclasses use the accessors.
     */
    private int teacherId;
    private int consultStatus;
    private int answerId;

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

    private int clientType;
    private int bizType;
    private int bizId;

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public int getBizId() {
        return bizId;
    }

    public void setBizId(int bizId) {
        this.bizId = bizId;
    }

    /**
     * fileUrl and mediaDuration describe an attached media file; nothing here checks that they are
     * set together.
     */
    private String fileUrl;
    private int mediaDuration;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(int mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    /**
     * Alias setter for an inherited field: writes portrait, the same field as setPortrait and
     * setFromPortrait.
     */
    public void setFromAvatar(String value) {
        this.portrait = value;
    }

    /**
     * Writes the inherited msgType, the same field as setMsgType.
     */
    public void setMessageType(int value) {
        this.msgType = value;
    }

    private int sendState;
    private int serviceId;
    private int userKey;
    private int longitude;
    /**
     * district, city and skynetNo start as empty strings rather than null, so they can be
     * concatenated or measured before any setter runs.
     */
    private String district = "";
    private String city = "";
    private int chanceServiceId;
    /**
     * reqkey and reskey are the only long fields here; the other numeric fields are int.
     */
    private long reqkey;
    private String skynetNo = "";
    private long reskey;
    private int toUserId;
    private int extendType;
    private int msgFormat;

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public int getUserKey() {
        return userKey;
    }

    public void setUserKey(int userKey) {
        this.userKey = userKey;
    }

    public int getLongitude() {
        return longitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getChanceServiceId() {
        return chanceServiceId;
    }

    public void setChanceServiceId(int chanceServiceId) {
        this.chanceServiceId = chanceServiceId;
    }

    public long getReqkey() {
        return reqkey;
    }

    public void setReqkey(long reqkey) {
        this.reqkey = reqkey;
    }

    public String getSkynetNo() {
        return skynetNo;
    }

    public void setSkynetNo(String skynetNo) {
        this.skynetNo = skynetNo;
    }

    public long getReskey() {
        return reskey;
    }

    public void setReskey(long reskey) {
        this.reskey = reskey;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public int getExtendType() {
        return extendType;
    }

    public void setExtendType(int extendType) {
        this.extendType = extendType;
    }

    public int getMsgFormat() {
        return msgFormat;
    }

    public void setMsgFormat(int msgFormat) {
        this.msgFormat = msgFormat;
    }

    /**
     * Decodes the bytes as UTF-8 into content, replacing any earlier text; a null array throws
     * NullPointerException from the String constructor. Round trips go through
     * ConsultTextMessage.getContentBytes, which encodes with UTF-8 too.
     */
    public void setContentBytes(byte[] value) {
        this.content = new String(value, java.nio.charset.StandardCharsets.UTF_8);
    }
}
