/*
 * Receives the room's updated member total as a single integer.
 */
package com.zalrerex.sdk.event;

public interface HtDispatchRoomMemberNumListener {
    void updateMemberTotal(int total);
}
