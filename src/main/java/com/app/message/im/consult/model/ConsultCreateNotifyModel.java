/*
 * Turns a ConsultCreatedNotify protobuf message into a consult record, taking the teacher's name
 * and portrait from the message's manager fields.
 */
package com.app.message.im.consult.model;

import app.group.proto.ConsultCreatedNotify;

import com.app.message.im.consult.ConsultStatus;

/**
 * @description 咨询单创建通知model
 */
public class ConsultCreateNotifyModel extends ConsultInfoModel {
    public ConsultCreateNotifyModel() {
    }

    public ConsultCreateNotifyModel(ConsultCreatedNotify consultOrder) {
        if (consultOrder == null) return;
        mOrderId = consultOrder.getOrderId();
        mTeacherId = consultOrder.getTeacherId();
        mStudentId = consultOrder.getStudentId();
        mConsultId = consultOrder.getConsultId();
        // Stores the enum ordinal, so reordering the ConsultStatus constants changes this number.
        // A null message returns earlier and keeps the inherited -1.
        mType = ConsultStatus.CONSULT_NORMAL.ordinal();//默认接受状态
        mScript = consultOrder.getScript().toStringUtf8();
        mTeacherName = consultOrder.getManagerName();
        mTeacherPortrait = consultOrder.getManagerPortrait();
        mTeacherIdentity = consultOrder.getTeacherIdentity();
        mService = consultOrder.getService();
    }
}
