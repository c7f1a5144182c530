/*
 * Drives a subclass's reconnect() one attempt at a time, each on a fresh single-thread scheduler
 * that replaces and shuts down the previous one, so at most one attempt is pending. The first
 * attempt runs at once, later ones after a random delay, and each run spends one of ten retries.
 * Once none remain, the next scheduleReconnect logs the failure and resets the budget without
 * reconnecting. reset() restores the budget and drops pending work.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import com.melsanor.melsanor_live_sdk.utils.LiveLog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 控制重连机制
 */
public abstract class AutoReconnect {

    private static final String TAG = "b";

    private static final double MILLIS_PER_SECOND = 1000.0;

    private static final int MAX_RETRIES = 10;


    private ScheduledExecutorService executor;

    private ScheduledFuture<?> future;

    /**
     * 重连次数
     */
    private int retriesLeft = MAX_RETRIES;

    /**
     * 取消未执行的重连任务
     */
    private void cancelPending(){
        if (executor != null && !executor.isShutdown()) {
            if(future!=null){
                future.cancel(true);
            }
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * 日志记录
     */
    private void logFailure() {
        LiveLog.debugWithTag(TAG,new Object[]{"websocket自动重连失败"});
    }

    /**
     * 计算重连延迟时间（1~6秒随机）
     * @return 延迟时间
     */
    private int nextDelay(){
        //第一次连接以0秒延时去处理
        if(retriesLeft == MAX_RETRIES){
            return 0;
        }
        // Math.random() lies in [0, 1), so the delay is 1000 to 5999 ms. The check above reads
        // retriesLeft before this attempt decrements it.
        return (int) (Math.random() * 5000.0 + MILLIS_PER_SECOND);
    }

    /**
     * 重连
     */
    public abstract void reconnect();


    public void scheduleReconnect(){
        if(retriesLeft<=0){
            logFailure();
            reset();
        }
        else {
            //取消上一次
            cancelPending();
            executor = Executors.newScheduledThreadPool(1);
            try{
                future = executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        // The task re-reads the shared executor field, so a task whose scheduler
                        // cancelPending has shut down and nulled neither reconnects nor spends a
                        // retry.
                        if(executor!=null && !executor.isShutdown()){
                            LiveLog.debugWithTag(TAG,new Object[]{"webSocket重连 "+"剩余次数："+retriesLeft});
                            retriesLeft--;
                            reconnect();
                        }
                    }
                }, nextDelay(), TimeUnit.MILLISECONDS);
            }catch (Exception e){
                LiveLog.errorWithTag(TAG,new Object[]{e});
            }
        }
    }

    /**
     * 重置重连机制
     */
    public void reset(){
        this.retriesLeft = MAX_RETRIES;
        cancelPending();
    }
}
