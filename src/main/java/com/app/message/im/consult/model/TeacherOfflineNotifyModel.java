/*
 * Builds a consult record from a ConsultQueueRequest protobuf message and adds its queue timestamp
 * and robot consult id to the inherited ids and service. Script, consult id and the teacher's
 * name, portrait and identity stay unset, and the type stays -1.
 */
package com.app.message.im.consult.model;

import app.group.proto.ConsultQueueRequest;

/**
 * @description 咨询师变为离线的通知
 */
public class TeacherOfflineNotifyModel extends ConsultInfoModel {
    private int mQueueTs;

    private int robotConsultId;


    public int getQueueTs() {
        return mQueueTs;
    }

    public int getRobotConsultId() {
        return robotConsultId;
    }

    public void setQueueTs(int queueTs) {
        mQueueTs = queueTs;
    }

    public void setRobotConsultId(int robotConsultId) {
        this.robotConsultId = robotConsultId;
    }

    public TeacherOfflineNotifyModel(ConsultQueueRequest request) {
        // With a null request every field keeps its default.
        if (request == null) return;

        mOrderId = request.getOrderId();
        mStudentId = request.getStudentId();
        mTeacherId = request.getTeacherId();
        mQueueTs = request.getQueueTs();
        mService = request.getService();
        robotConsultId = request.getRobotConsultId();

    }

}
