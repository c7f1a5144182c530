/*
 * A BaseOperation listing trace ids to remove from one page of one courseware; its sequence and
 * type come from the base.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class EraseTrace extends BaseOperation {
    int iCoursewareId;
    int iPageId;
    int[] traceIds;

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int[] getTraceIds() {
        return traceIds;
    }
}
