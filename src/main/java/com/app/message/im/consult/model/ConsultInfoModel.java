/*
 * Central consult record that the notify models in this package extend or convert into. It holds
 * order, consult, teacher, student, script, type, queue count and service values. It can be filled
 * from JSON, a QueueStatus, a transfer notice or a StudentConsult. Each of these constructors
 * ignores null input and sets only what its source carries, so other fields keep 0 or null and the
 * type keeps -1. The record can be written to and rebuilt from an Android Parcel, which needs
 * writeToParcel and the Parcel constructor to use the same field order.
 */
package com.app.message.im.consult.model;

import android.os.Parcel;
import android.os.Parcelable;

import im.model.BaseModel;
import im.model.StudentConsult;
import app.group.proto.QueueStatus;

import com.app.message.im.consult.ConsultStatus;

import org.json.JSONObject;

public class ConsultInfoModel extends BaseModel implements Parcelable {
    /**
     * 咨询单id
     */
    protected int mOrderId;
    /**
     * 咨询id
     */
    protected int mConsultId;
    /**
     * 咨询师id
     */
    protected int mTeacherId;
    /**
     * 咨询师身份
     */
    protected int mTeacherIdentity;
    /**
     * 学员id
     */
    protected int mStudentId;
    /**
     * 咨询说明
     */
    protected String mScript;
    /**
     * 咨询类型
     */
    protected int mType = -1;
    /**
     * 咨询师名称
     */
    protected String mTeacherName;
    /**
     * 咨询师头像
     */
    protected String mTeacherPortrait;

    /**
     * 排队量
     */
    protected int mQueueCnt;

    /**
     * 咨询服务id
     */
    protected int mService;

    public int getConsultId() {
        return mConsultId;
    }

    public int getOrderId() {
        return mOrderId;
    }


    public String getScript() {
        return mScript;
    }

    public int getService() {
        return mService;
    }

    public int getStudentId() {
        return mStudentId;
    }

    public int getTeacherId() {
        return mTeacherId;
    }

    public int getTeacherIdentity() {
        return mTeacherIdentity;
    }

    public String getTeacherName() {
        return mTeacherName;
    }

    public String getTeacherPortrait() {
        return mTeacherPortrait;
    }

    /**
     * This is -1 after the no-arg or QueueStatus constructor, but 0 after the JSON constructor
     * when the "type" key is absent.
     */
    public int getType() {
        return mType;
    }

    public void setConsultId(int consultId) {
        mConsultId = consultId;
    }

    public void setOrderId(int orderId) {
        mOrderId = orderId;
    }


    public void setScript(String script) {
        mScript = script;
    }

    public void setService(int service) {
        mService = service;
    }

    public void setStudentId(int studentId) {
        mStudentId = studentId;
    }

    public void setTeacherId(int teacherId) {
        mTeacherId = teacherId;
    }

    public void setTeacherIdentity(int teacherIdentity) {
        mTeacherIdentity = teacherIdentity;
    }

    public void setTeacherName(String teacherName) {
        mTeacherName = teacherName;
    }

    public void setTeacherPortrait(String teacherPortrait) {
        mTeacherPortrait = teacherPortrait;
    }

    public void setType(int type) {
        mType = type;
    }

    public ConsultInfoModel() {

    }

    /**
     * Set by the JSON, QueueStatus and StudentConsult constructors; the create and close notify
     * subclasses leave it at 0.
     */
    public int getmQueueCnt() {
        return mQueueCnt;
    }

    public void setmQueueCnt(int mQueueCnt) {
        this.mQueueCnt = mQueueCnt;
    }

    @Override
    public String toString() {
        return "ConsultInfoModel{" +
                "mOrderId=" + mOrderId +
                ", mConsultId=" + mConsultId +
                ", mTeacherId=" + mTeacherId +
                ", mTeacherIdentity=" + mTeacherIdentity +
                ", mStudentId=" + mStudentId +
                ", mScript='" + mScript + '\'' +
                ", mType=" + mType +
                ", mQueueCnt=" + mQueueCnt +
                '}';
    }

    /**
     * Rebuilds through the protected Parcel constructor and always yields the base type, reading
     * only the eleven base fields.
     */
    public static final Parcelable.Creator<ConsultInfoModel> CREATOR = new Creator<ConsultInfoModel>() {

        @Override
        public ConsultInfoModel createFromParcel(Parcel source) {

            return new ConsultInfoModel(source);
        }

        @Override
        public ConsultInfoModel[] newArray(int size) {

            return new ConsultInfoModel[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: five ints, script, type, name, portrait,
     * queue count, service. A field added to only one of the two methods shifts every later read
     * into the wrong slot.
     */
    protected ConsultInfoModel(Parcel in) {
        mOrderId =in.readInt();
        mConsultId =in.readInt();
        mTeacherId =in.readInt();
        mTeacherIdentity =in.readInt();
        mStudentId =in.readInt();
        mScript =in.readString();
        mType =in.readInt();
        mTeacherName =in.readString();
        mTeacherPortrait =in.readString();
        mQueueCnt =in.readInt();
        mService =in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mOrderId);
        dest.writeInt(mConsultId);
        dest.writeInt(mTeacherId);
        dest.writeInt(mTeacherIdentity);
        dest.writeInt(mStudentId);
        dest.writeString(mScript);
        dest.writeInt(mType);
        dest.writeString(mTeacherName);
        dest.writeString(mTeacherPortrait);
        dest.writeInt(mQueueCnt);
        dest.writeInt(mService);
    }



    /**
     * Missing int keys read as 0 and missing string keys as empty strings, as org.json optInt and
     * optString do, so JSON without "type" yields 0 rather than -1. Order id and service are not
     * read and stay 0. Teacher identity comes from the "clientIdentity" key.
     */
    public ConsultInfoModel(JSONObject jsonObj) {
        if (jsonObj == null) return;
        mConsultId = jsonObj.optInt("consultId");
        mTeacherId = jsonObj.optInt("teacherId");
        mStudentId = jsonObj.optInt("studentId");
        mTeacherIdentity = jsonObj.optInt("clientIdentity");
        mScript = jsonObj.optString("script");
        mType = jsonObj.optInt("type");
        mTeacherPortrait = jsonObj.optString("teacherHeadImage");
        mTeacherName = jsonObj.optString("teacherName");
        mQueueCnt = jsonObj.optInt("queueCount");
    }

    public ConsultInfoModel(QueueStatus queueStatus) {
        // Only the ids and queue count are copied; script, names and service stay unset and the
        // type stays -1.
        if (queueStatus == null) return;
        mStudentId = queueStatus.getStudentId();
        mTeacherId = queueStatus.getTeacherId();
        mOrderId = queueStatus.getOrderId();
        mQueueCnt = queueStatus.getQueueCnt();
    }

    /**
     * The receiving manager becomes the teacher, and the new consult id replaces the old one. The
     * script is already text, decoded by ConsultTransferNotifyModel. Identity is fixed at 2 and
     * the type at the CONSULT_NORMAL ordinal whatever the transfer's own type is, and the service
     * stays 0.
     */
    public ConsultInfoModel(ConsultTransferNotifyModel transferModel) {
        if (transferModel == null) return;
        mOrderId = transferModel.getOrderId();
        mTeacherId = transferModel.getManagerId();
        mStudentId = transferModel.getStudentId();
        mConsultId = transferModel.getNewConsultId();
        mScript = transferModel.getScript();
        mTeacherIdentity = 2;
        mType = ConsultStatus.CONSULT_NORMAL.ordinal();
        mTeacherName = transferModel.getManagerName();
        mTeacherPortrait = transferModel.getManagerPortrait();
    }

    /**
     * Uses the consult status directly as the type; script, teacher name and portrait are not
     * copied and stay null.
     */
    public ConsultInfoModel(StudentConsult studentConsult) {
        if(studentConsult == null) return;
        mOrderId = studentConsult.getOrderId();
        mTeacherId = studentConsult.getTeacherId();
        mStudentId = studentConsult.getStudentId();
        mConsultId = studentConsult.getConsultId();
        mTeacherIdentity = studentConsult.getTeacherIdentity();
        mType = studentConsult.getConsultStatus();
        mService = studentConsult.getService();
        mQueueCnt = studentConsult.getQueue_cnt();
    }
}
