/*
 * Copies one consult record proto into a model of a student's consultation: student, teacher,
 * order and consult ids, teacher identity, type, service, consult status and queue count. The
 * record's state goes to the parent through setState, so getState and the parent's toString report
 * it, and this toString embeds that output.
 */
package im.model;

import app.group.proto.ConsultRecord;

public class StudentConsult extends StateModel {

    private int consultId; // 咨询Id
    private int orderId; // 订单Id
    private int teacherId; // 老师ID
    private int studentId; // 咨询的学生ID
    private int teacherIdentity; // 身份
    private int type; // 类型
    private int service; // 服务
    /**
     * Separate from the inherited state; the two come from distinct proto fields.
     */
    private int consultStatus;
    private int queue_cnt;

    /**
     * A null record returns before any copy, leaving every field and the inherited state at 0.
     */
    public StudentConsult(ConsultRecord input) {
        if (input == null) {
            return;
        }
        this.studentId = input.getStudentId();
        this.orderId = input.getOrderId();
        this.consultId = input.getConsultId();
        this.teacherId = input.getConsultTeacherId();
        this.teacherIdentity = input.getConsultTeacherIdentity();
        this.type = input.getConsultType();
        setState(input.getState());
        this.service = input.getService();
        this.consultStatus = input.getConsultStatus();
        this.queue_cnt = input.getQueueCnt();
    }


    public int getConsultStatus() {
        return consultStatus;
    }

    public int getConsultId() {
        return consultId;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getQueue_cnt() {
        return queue_cnt;
    }

    public int getService() {
        return service;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getTeacherIdentity() {
        return teacherIdentity;
    }

    @Override
    public String toString() {
        return "StudentConsultModel{" +
                super.toString() +
                ", studentId=" + studentId +
                ", orderId=" + orderId +
                ", consultId=" + consultId +
                ", teacherId=" + teacherId +
                ", teacherIdentity=" + teacherIdentity +
                ", type=" + type +
                ", service=" + service +
                ", queue_cnt=" + queue_cnt +
                ", consultStatus=" + consultStatus +
                '}';
    }
}
