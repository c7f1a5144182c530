package im.model;

import java.io.Serializable;

/**
 * Chat message with consult metadata. It inherits content from ChatMessage but yields no bytes
 * itself; subclasses such as ConsultTextMessage encode the content.
 */
public class ConsultMessageModel extends ChatMessage implements Serializable {

    protected int orderId; // 订单ID
    protected int consultId;//咨询ID
    protected int fromSource;//消息来源
    protected int fromIdentity;//消息发起人身份
    protected int toIdentity;//消息接收人身份
    /**
     * result has a setter but no getter, so it is visible only through toString and subclasses.
     */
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
     * Always null here, replacing the base encoding. Callers must handle null or use a subclass
     * that encodes content.
     */
    @Override
    public byte[] getContentBytes() {
        return null;
    }
}
