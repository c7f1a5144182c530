package com.melsanor.melsanor_live_sdk.websocket.packet.roomclient;

/**
 * A courseware operation ordered by its message sequence (ms); operationType is set when queued:
 * 1 trace, 2 erase, 3 page, 4 page scroll.
 */
public class BaseOperation {
    long lSequence;
    transient int operationType;

    public long getSequence() {
        return lSequence;
    }

    public void setSequence(long sequence) {
        this.lSequence = sequence;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
