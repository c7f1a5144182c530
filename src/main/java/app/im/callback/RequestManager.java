/*
 * Tracks requests awaiting a reply in a map keyed by their 16-bit sequence number, guarded by
 * locking on the map, plus one daemon timer thread. add stores a request and schedules its
 * timeout, remove claims it when the reply arrives, and onDisconnect claims and fails every
 * request still held. Only the path that takes an entry out of the map acts on it, so a request
 * gets its reply, onTimeOut or onFail, never two of them.
 */
package app.im.callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Requests waiting for their reply, by sequence number. A reply takes its request out; one not
 * answered within its timeout gets onTimeOut; a dropped link fails every request still waiting.
 */
public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    private final Map<Short, TimedRequest> requests = new HashMap<Short, TimedRequest>();
    /**
     * Daemon thread, so pending timeouts do not keep the process alive.
     */
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RequestManager");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public void add(final short seqNo, final TimedRequest request) {
        if (request == null) {
            return;
        }
        synchronized (requests) {
            // A request already held under the same seqNo is replaced; from then on neither its
            // timeout nor onDisconnect reaches it.
            requests.put(seqNo, request);
        }
        timer.schedule(new Runnable() {
            @Override
            public void run() {
                boolean expired;
                synchronized (requests) {
                    // Compares by identity: if the reply already removed this request, or a later
                    // add reused the seqNo, the entry is not this object and no timeout fires.
                    expired = requests.get(seqNo) == request;
                    if (expired) {
                        requests.remove(seqNo);
                    }
                }
                // The callback runs after the lock is released, so onTimeOut does not hold the map
                // lock.
                if (expired) {
                    request.onTimeOut();
                }
            }
        }, request.getTimeout(), TimeUnit.MILLISECONDS);
    }

    /**
     * Returns null when the seqNo is not held: never added, already timed out or already failed by
     * onDisconnect.
     */
    public TimedRequest remove(short seqNo) {
        synchronized (requests) {
            return requests.remove(seqNo);
        }
    }

    public void onConnected() {
    }

    public void onDisconnect() {
        List<TimedRequest> pending;
        synchronized (requests) {
            // Copies and clears under the lock, then fails each request outside it, so timers
            // firing later find nothing and do not call onTimeOut as well.
            pending = new ArrayList<TimedRequest>(requests.values());
            requests.clear();
        }
        for (TimedRequest request : pending) {
            request.onFail();
        }
    }
}
