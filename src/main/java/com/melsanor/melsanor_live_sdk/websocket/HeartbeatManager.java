/*
 * Runs a fixed-rate heartbeat on a single-thread scheduler. Every intervalSeconds seconds,
 * starting immediately, it asks the listener to send a beat and counts it as missed until
 * resetMissedBeats() clears the count. When the count has reached three at a tick, it declares
 * death instead: the counter clears, the scheduler stops and onHeartbeatDeath fires. After that,
 * start() must be called again.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import com.melsanor.melsanor_live_sdk.utils.LiveLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * ws连接的心跳包
 */
public class HeartbeatManager{

    public interface HeartbeatListener {

        void onHeartbeatSend();

        void onHeartbeatDeath();

    }

    private final String tag = HeartbeatManager.class.getSimpleName();

    // 连续未响应的心跳次数达到该值即判定连接死亡
    private static final int MAX_MISSED_BEATS = 3;

    private int unusedCounter = 0;

    private int missedBeats = 0;

    //时间控制
    private long intervalSeconds;
    private ScheduledExecutorService executor;

    //发送和死亡处理回调
    private HeartbeatListener listener;

    public HeartbeatManager(HeartbeatListener listener, long interval) {
        this.listener = listener;
        this.intervalSeconds = interval;
    }

    private void sendHeartbeat() {
        if (listener != null) {
            listener.onHeartbeatSend();
        }
        missedBeats++;
    }

    private boolean isAlive() {
        if (missedBeats >= MAX_MISSED_BEATS) {
            handleDeath();
            return false;
        }
        return true;
    }

    private void handleDeath() {
        missedBeats = 0;
        stopTimer();
        if (listener != null) {
            listener.onHeartbeatDeath();
        }
        LiveLog.debugWithTag(
                tag, new Object[]{"onHeartbeatDeath"});

    }

    /**
     * 停止心跳发送
     */
    public void stopTimer() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public void release(){
        stopTimer();
        listener = null;
    }

    /**
     * 开始心跳发送
     */
    public void start() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
        missedBeats = 0;
        executor = Executors.newScheduledThreadPool(1);
        // scheduleAtFixedRate rejects a period of zero or less with IllegalArgumentException, so
        // intervalSeconds must be positive.
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // With no reset, beats go out at ticks 1, 2 and 3 as the count rises to 3, and the
                // fourth tick, three intervals after the first beat, reports death.
                if (isAlive()) {
                    sendHeartbeat();
                }
            }

        }, 0, intervalSeconds, TimeUnit.SECONDS);
    }

    /**
     * 重置错误心跳包心跳数
     */
    public void resetMissedBeats() {
        missedBeats = 0;
    }

    /**
     * 更新心跳通信的时间
     *
     * @param interval 心跳时间
     */
    public void updateInterval(long interval) {
        // Restarting through start() also zeroes the missed count.
        intervalSeconds = interval;
        stopTimer();
        start();
    }
}
