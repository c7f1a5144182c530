/*
 * Receives a room broadcast delivered as a BroadcastEntity object.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.BroadcastEntity;

public interface HtBroadcastListener {
    void receiveBroadcast(BroadcastEntity entity);
}
