/*
 * Receives a scrolling announcement, with text and duration, as a RollEntity.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.RollEntity;

public interface HtDispatchRollAnnounceListener {
    void receiveRollAnnounce(RollEntity roll);
}
