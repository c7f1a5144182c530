/*
 * Keeps one process-wide priority queue of courseware operations, ordered by ascending sequence,
 * and releases them to a single listener. The message handler fills it through the on* methods.
 * Each tags the operation with a type code from 1 to 4, which dispatchUntil reads to cast it back
 * and pick the listener callback. Callers advance playback by calling dispatchUntil with a rising
 * sequence; release drops pending operations and the listener.
 */
package com.melsanor.melsanor_live_sdk.courseware;

import android.annotation.SuppressLint;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.BaseOperation;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.EraseTrace;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Page;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PageScrollNotify;
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Trace;

import java.util.Comparator;
import java.util.PriorityQueue;

public class CoursewareOperationQueue {

    private PriorityQueue<BaseOperation> queue;
    private OperationListener listener;
    private volatile static CoursewareOperationQueue instance;

    private CoursewareOperationQueue() {
        // 11 is the initial capacity; the comparator puts the smallest sequence at the head, and
        // operations sharing a sequence come out in no guaranteed order.
        queue = new PriorityQueue<>(11,
                new Comparator<BaseOperation>() {
                    @Override
                    public int compare(BaseOperation o1, BaseOperation o2) {
                        return (int) (o1.getSequence() - o2.getSequence());
                    }
                });
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance even if several
     * threads ask at once.
     */
    public static CoursewareOperationQueue getInstance() {
        if (instance == null) {
            synchronized (CoursewareOperationQueue.class) {
                if (instance == null) {
                    instance = new CoursewareOperationQueue();
                }
            }
        }
        return instance;
    }

    public void clearQueue() {
        queue.clear();
    }

    public void release() {
        clearQueue();
        listener = null;
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    void onTrace(Trace trace) {
        enqueue(trace, 1);
    }

    void onErase(EraseTrace eraseTrace) {
        enqueue(eraseTrace, 2);
    }

    @SuppressLint("CheckResult")
    public void onPage(Page page) {
        enqueue(page, 3);
    }

    void onPageScroll(PageScrollNotify pageScrollNotify) {
        enqueue(pageScrollNotify, 4);
    }

    /**
     * A null operation, such as a payload that failed to parse, is ignored.
     */
    private void enqueue(BaseOperation op, int operationType) {
        if (op == null) {
            return;
        }
        op.setOperationType(operationType);
        queue.add(op);
    }

    /**
     * Removes every operation whose sequence is at or below the given one, lowest first, and stops
     * at the first later one, which stays queued. With 5, 8 and 12 queued, dispatchUntil(8)
     * delivers 5 then 8. Without a listener, due operations are still removed and lost.
     */
    public void dispatchUntil(long sequence) {
        if (queue.size() == 0) {
            return;
        }
        BaseOperation top;
        while ((top = queue.peek()) != null && top.getSequence() <= sequence) {
            BaseOperation operation = queue.poll();

            if (listener != null) {
                switch (operation.getOperationType()) {
                    case 1:
                        listener.onTrace((Trace) operation);
                        break;

                    case 2:
                        listener.onErase((EraseTrace) operation);
                        break;

                    case 4:
                        listener.onPageScroll((PageScrollNotify) operation);
                        break;

                    case 3:
                        listener.onPage((Page) operation);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    public interface OperationListener {
        void onTrace(Trace trace);
        void onErase(EraseTrace eraseTrace);
        void onPageScroll(PageScrollNotify pageScrollNotify);
        void onPage(Page page);
    }
}
