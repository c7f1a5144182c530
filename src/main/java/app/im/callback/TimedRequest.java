package app.im.callback;

/**
 * Class for storing timed request
 */

public abstract class TimedRequest implements CallbackBase {

    private long timeout;      // time to wait for server ack/response
    private long startTime;   // start time of request

    /**
     * The clock starts at construction, so build the request just before sending it.
     */
    public TimedRequest(long timeout) {
        this.timeout = timeout;
        this.startTime = System.currentTimeMillis();
    }

    public long getStartTime() {
        return startTime;
    }

    public long getTimeout() {
        return timeout;
    }

    /**
     * Defaults the wait to 8000, with the clock also starting now.
     */
    public TimedRequest(){
        this.timeout = 8000;
        this.startTime = System.currentTimeMillis();
    }

    public abstract void onResponse(Object response);

    public abstract void onFail();

    public abstract void onTimeOut();
}
