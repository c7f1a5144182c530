/*
 * Receives the room's notice delivered as a NoticeEntity object.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NoticeEntity;

public interface HtDispatchNoticeListener {
    void receiveNotice(NoticeEntity notice);
}
