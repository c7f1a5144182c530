/*
 * Carries a consult transfer notice decoded from a ConsultDeliver protobuf message: the manager
 * taking the consult, old and new consult ids, duty id, deliver type and a note. ConsultInfoModel
 * has a constructor that reads this model. It uses the manager id, name and portrait as the
 * teacher and the new consult id as the consult id. It drops the old id, duty id and type.
 */
package com.app.message.im.consult.model;

import im.model.BaseModel;
import app.group.proto.ConsultDeliver;

/**
 * @描述 转入转出model
 */
public class ConsultTransferNotifyModel extends BaseModel {
    private String mScript; // 附言
    /**
     * Old consult id; this model is the only place it is kept, since the conversion to
     * ConsultInfoModel does not copy it.
     */
    private int mOldConsultId;    // 原值班单id
    private int mNewConsultId;    // 新值班单id
    private int mManagerId; // 转入经理id
    /**
     * Raw deliver type from ConsultDeliver.getDeliverType; ConsultInfoModel ignores it and sets
     * its own type.
     */
    private int mType; // 转入类型
    private int mOrderId;
    private int mStudentId;
    private int mDutyId; // 值班ID
    private String mManagerName; // 经理名字
    private String mManagerPortrait; // 经理头像

    public ConsultTransferNotifyModel() {
    }

    public int getDutyId() {
        return mDutyId;
    }

    /**
     * Id of the manager the consult moves to; ConsultInfoModel stores it as the teacher id.
     */
    public int getManagerId() {
        return mManagerId;
    }

    public String getManagerName() {
        return mManagerName;
    }

    public String getManagerPortrait() {
        return mManagerPortrait;
    }

    public int getNewConsultId() {
        return mNewConsultId;
    }

    public int getOldConsultId() {
        return mOldConsultId;
    }

    public int getOrderId() {
        return mOrderId;
    }

    public String getScript() {
        return mScript;
    }

    public int getStudentId() {
        return mStudentId;
    }

    public int getType() {
        return mType;
    }

    public void setDutyId(int dutyId) {
        mDutyId = dutyId;
    }

    public void setManagerId(int managerId) {
        mManagerId = managerId;
    }

    public void setManagerName(String managerName) {
        mManagerName = managerName;
    }

    public void setManagerPortrait(String managerPortrait) {
        mManagerPortrait = managerPortrait;
    }

    public void setNewConsultId(int newConsultId) {
        mNewConsultId = newConsultId;
    }

    public void setOldConsultId(int oldConsultId) {
        mOldConsultId = oldConsultId;
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }

    public void setScript(String script) {
        mScript = script;
    }

    public void setStudentId(int studentId) {
        mStudentId = studentId;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Lists all ten fields, with the three string fields quoted.
        return "ConsultTransferNotifyModel{" +
                "mScript='" + mScript + '\'' +
                ", mOldConsultId=" + mOldConsultId +
                ", mNewConsultId=" + mNewConsultId +
                ", mManagerId=" + mManagerId +
                ", mType=" + mType +
                ", mOrderId=" + mOrderId +
                ", mStudentId=" + mStudentId +
                ", mDutyId=" + mDutyId +
                ", mManagerName='" + mManagerName + '\'' +
                ", mManagerPortrait='" + mManagerPortrait + '\'' +
                '}';
    }

    /**
     * Decodes the script bytes as UTF-8 text and copies the rest as is. A null message leaves the
     * ints at 0 and the strings null.
     */
    public ConsultTransferNotifyModel(ConsultDeliver consultDeliver) {
        if (consultDeliver == null)
            return;
        mOrderId = consultDeliver.getOrderId();
        mStudentId = consultDeliver.getStudentId();
        mScript = consultDeliver.getScript().toStringUtf8();
        mType = consultDeliver.getDeliverType();
        mDutyId = consultDeliver.getDutyId();
        mManagerId = consultDeliver.getManagerId();
        mNewConsultId = consultDeliver.getNewConsultId();
        mOldConsultId = consultDeliver.getOldConsultId();
        mManagerName = consultDeliver.getManagerName();
        mManagerPortrait = consultDeliver.getManagerPortrait();
    }
}
