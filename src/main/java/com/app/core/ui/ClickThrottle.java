package com.app.core.ui;

public class ClickThrottle {

    private int intervalMillis; //多次点击的间隔 ms
    private long lastTimeMillis = 0;

    public ClickThrottle(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    // Returns true when called again within the interval since the previous call.
    public boolean allow() {
        // The timestamp updates on every call, even one returning true; the first call returns
        // false.
        boolean t = System.currentTimeMillis() - lastTimeMillis <= intervalMillis;
        lastTimeMillis = System.currentTimeMillis();
        return t;
    }

}
