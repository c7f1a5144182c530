/*
 * Builds the consult record for a closed consult order from a ConsultOrder protobuf message and
 * adds the close type, which the base model lacks. Teacher name, portrait and identity are not
 * copied and keep their defaults.
 */
package com.app.message.im.consult.model;

import app.group.proto.ConsultOrder;

import com.app.message.im.consult.ConsultStatus;

/**
 * @description 咨询单关闭通知
 */
public class ConsultCloseNotifyModel extends ConsultInfoModel {

    protected int closeType;

    public ConsultCloseNotifyModel() {
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    public ConsultCloseNotifyModel(ConsultOrder order) {
        // A null order leaves every field at its default, including the inherited type of -1.
        if (order == null) return;
        mOrderId = order.getOrderId();
        mTeacherId = order.getTeacherId();
        mStudentId = order.getStudentId();
        mConsultId = order.getConsultId();
        mType = ConsultStatus.CONSULT_NORMAL.ordinal();//默认接受状态
        mScript = order.getScript().toStringUtf8();
        mService = order.getService();
        closeType = order.getCloseType();
    }
}
