/*
 * Holds one queue position report for a student waiting on a teacher, copied field by field from a
 * QueueStatus protobuf message. It has plain accessors and a toString that lists all four values.
 * ConsultInfoModel(QueueStatus) reads the same four values into the wider consult record.
 */
package com.app.message.im.consult.model;

import im.model.BaseModel;
import app.group.proto.QueueStatus;

public class ConsultInQueueModel extends BaseModel {
    private int student_id;
    private int teacher_id;
    private int order_id;
    /**
     * Queue count as reported by QueueStatus.getQueueCnt; it is zero after the no-arg constructor
     * or a null status.
     */
    private int queue_cnt;

    public ConsultInQueueModel() {
    }

    public int getOrder_id() {
        return order_id;
    }

    public int getQueue_cnt() {
        return queue_cnt;
    }

    public int getStudent_id() {
        return student_id;
    }

    public int getTeacher_id() {
        return teacher_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setQueue_cnt(int queue_cnt) {
        this.queue_cnt = queue_cnt;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public void setTeacher_id(int teacher_id) {
        this.teacher_id = teacher_id;
    }

    @Override
    public String toString() {
        return "ConsultInQueueModel{" +
                "student_id=" + student_id +
                ", teacher_id=" + teacher_id +
                ", order_id=" + order_id +
                ", queue_cnt=" + queue_cnt +
                '}';
    }

    public ConsultInQueueModel(QueueStatus queueStatus) {
        // A null status leaves all four ids and counts at zero.
        if (queueStatus == null) return;
        student_id = queueStatus.getStudentId();
        teacher_id = queueStatus.getTeacherId();
        queue_cnt = queueStatus.getQueueCnt();
        order_id = queueStatus.getOrderId();
    }
}
