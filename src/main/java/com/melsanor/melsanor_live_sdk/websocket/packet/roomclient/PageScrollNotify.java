/*
 * A BaseOperation moving one page of one courseware to a scroll position; the sequence and
 * operation type come from the base class.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

public class PageScrollNotify extends BaseOperation {
    int iCoursewareId;
    int iPageId;
    int iScrollPosition;

    public int getiCoursewareId() {
        return iCoursewareId;
    }

    public int getiPageId() {
        return iPageId;
    }

    public int getiScrollPosition() {
        return iScrollPosition;
    }
}
