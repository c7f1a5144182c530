/*
 * Base class for websocket channels: subclasses supply message sending and handling, while this
 * class owns the client's lifecycle, heartbeat and automatic reconnection. Connecting, closing and
 * state handling run on one single-thread executor, so a queued close finishes before the next
 * client is created. Text messages pass through that executor and are then delivered to
 * onTextMessage on the main thread. A change to CLOSED or FAIL stops the heartbeat and schedules a
 * reconnect while the network is up, and close() sets a flag that stops all further reconnects.
 */
package com.melsanor.melsanor_live_sdk.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melsanor.melsanor_live_sdk.utils.LiveLog;
import com.melsanor.melsanor_live_sdk.websocket.AutoReconnect;
import com.melsanor.melsanor_live_sdk.websocket.HeartbeatManager;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient;
import com.melsanor.melsanor_live_sdk.websocket.WebSocketClient.State;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * websocket连接
 */
public abstract class WebSocketChannel<D> implements WebSocketClient.Listener, HeartbeatManager.HeartbeatListener {

    private final String LOG_TAG = WebSocketChannel.class.getSimpleName();

    private Context context;
    private String host;
    protected WebSocketClient client;
    /**
     * Last state reported by the client. It starts as CLOSED and is read by shouldReconnect.
     */
    private State state = State.CLOSED;
    /**
     * 发送消息的异步线程
     */
    protected ExecutorService executor;
    /**
     * Set by close; once it is true, shouldReconnect always returns false.
     */
    private boolean closed;
    protected HeartbeatManager heartbeat;
    protected AutoReconnect autoReconnect;
    private NetWorkReceiver networkReceiver;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    WebSocketChannel(Context context, long heartbeat) {
        init(context, heartbeat);
    }

    /**
     * 注册网络状态监听
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE");
        networkReceiver = new NetWorkReceiver();
        if (context != null) context.registerReceiver(networkReceiver, filter);
    }

    private void shutdownExecutor() {
        if (executor == null) return;
        if (!executor.isShutdown()) {
            executor.shutdown();
        }
        executor = null;
    }

    abstract void onStateChanged(State state);

    abstract void send(D dataMsg);

    abstract void onConnected();

    abstract void onTextMessage(String jsonStr);

    void setHost(String host) {
        this.host = host;
    }

    @Override
    public void onRawMessage(final String jsonStr){
        // Messages that arrive after close are dropped.
        if (isExecutorUnavailable()) return;

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // Queued on the executor first and then posted, so onTextMessage always runs
                    // on the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            onTextMessage(jsonStr);
                        }
                    });
                }
            });
        } catch (Exception e) {
            LiveLog.errorWithTag(LOG_TAG, e);
        }
    }

    public void connect() {
        // setHost must be called first; an empty host throws.
        if (StringUtils.isEmpty(host)) throw new NullPointerException("should setHost() before connect");

        // The close task is queued ahead of the new client's creation, and the single thread runs
        // them in that order.
        disconnectClient();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                client = new WebSocketClient(WebSocketChannel.this);
                client.connect(host);
            }
        });
    }

    void disconnectClient() {
        if (isExecutorUnavailable()) return;

        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (client != null) {
                        client.close();
                        client = null;
                    }
                }
            });
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    public boolean isConnected() {
        return client != null && client.isOpen();
    }

    boolean isExecutorUnavailable() {
        return executor == null || executor.isShutdown() || executor.isTerminated();
    }

    @Override
    public void onClientStateChanged(final State state) {
        // Stored before the executor check, so shouldReconnect sees the latest state even after
        // close.
        this.state = state;

        if (isExecutorUnavailable()) return;
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // On CONNECTED the reconnect strategy is reset before the subclass's
                    // onConnected runs; onStateChanged follows for every state.
                    if (state == State.CONNECTED) {
                        // 重连成功，重置重连策略
                        if (autoReconnect != null) {
                            autoReconnect.reset();
                        }
                        onConnected();
                    }

                    onStateChanged(state);

                    // Only CLOSED or FAIL, with the network up and the channel not closed,
                    // qualifies. The heartbeat is stopped first so it does not run against a dead
                    // client.
                    if (shouldReconnect()) {
                        // reconnect
                        heartbeat.stopTimer();
                        autoReconnect.scheduleReconnect();
                    }

                }
            });
        } catch (Exception e) {
            LiveLog.errorWithTag(LOG_TAG, e);
        }
    }

    private void init(Context context, long heartbeat) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor();
        closed = false;
        this.heartbeat = new HeartbeatManager(WebSocketChannel.this, heartbeat);
        //注册网络监听
        registerNetworkReceiver();

        // Re-checks shouldReconnect when it fires, since the state or the network may have changed
        // after scheduling.
        autoReconnect = new AutoReconnect() {
            @Override
            public void reconnect() {
                if (shouldReconnect()) {
                    connect();
                }
            }
        };
    }

    public boolean shouldReconnect() {
        return NetworkUtils.isConnected()
                && (state == State.CLOSED || state == State.FAIL)
                && autoReconnect != null && !closed;
    }

    public void scheduleHeartbeat(long heartbeat) {
        this.heartbeat.updateInterval(heartbeat);
    }

    public void close() {
        // Set first so a state change caused by the disconnect cannot schedule a reconnect.
        // shutdown still lets the queued close task run.
        this.closed = true;
        disconnectClient();
        if (networkReceiver != null && context != null) context.unregisterReceiver(networkReceiver);
        context = null;
        if (autoReconnect != null) autoReconnect.reset();
        heartbeat.release();
        shutdownExecutor();
    }

    /**
     * 网络监听
     */
    public class NetWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            onNetworkChanged(intent);
        }
    }

    private void onNetworkChanged(Intent intent) {
        // A broadcast without the available extra counts as available. Loss of network is not
        // handled here, since shouldReconnect already requires connectivity.
        boolean available = intent.getBooleanExtra("available", true);
        if (available) {//网络回连
            if (shouldReconnect()) {
                autoReconnect.scheduleReconnect();
            }
        }
    }

    @Override
    public void onHeartbeatDeath() {

    }

    @Override
    public abstract void onHeartbeatSend();
}
