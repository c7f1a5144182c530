/*
 * Maps a ChanceRecord protobuf message onto the consult record, putting the chance id in the order
 * id slot and keeping counselor id and status in fields of its own.
 */
package com.app.message.im.consult.model;

import app.group.proto.ChanceRecord;

public class SkynetTeacherOfflineNotifyModel extends ConsultInfoModel {
    private int counselor_id;

    public int getCounselor_id() {
        return counselor_id;
    }

    public int getCounselor_status() {
        return counselor_status;
    }

    public void setCounselor_id(int counselor_id) {
        this.counselor_id = counselor_id;
    }

    public void setCounselor_status(int counselor_status) {
        this.counselor_status = counselor_status;
    }

    private int counselor_status;

    /**
     * This is the only constructor, so no instance can be made without a record. A null record
     * leaves the counselor fields at 0 and the type at -1.
     */
    public SkynetTeacherOfflineNotifyModel(ChanceRecord chanceRecord) {
        if (chanceRecord == null) return;
        mOrderId = chanceRecord.getChanceId();
        mStudentId = chanceRecord.getStudentId();
        counselor_id = chanceRecord.getCounselorId();
        counselor_status = chanceRecord.getCounselorStatus();

    }
}
