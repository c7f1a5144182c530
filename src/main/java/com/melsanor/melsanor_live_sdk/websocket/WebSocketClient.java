/*
 * Wraps one OkHttp websocket per connect and reports text frames and state changes to the
 * listener. The state field is set both from the owner's thread and from OkHttp's callback
 * threads; once the owner calls close, it stays CLOSED, so later callbacks send no report.
 * sendText passes text on only while the state is CONNECTED.
 */
package com.melsanor.melsanor_live_sdk.websocket;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * One text websocket on OkHttp, reporting its frames and its state to the listener.
 */
public class WebSocketClient {

    public enum State {
        CONNECTING, CONNECTED, CLOSED, FAIL
    }

    public interface Listener {
        void onRawMessage(String text);

        void onClientStateChanged(State state);
    }

    /**
     * Shared by every instance; OkHttp pings every 30 seconds and fails the socket when a pong is
     * missed, which arrives here as onFailure.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .pingInterval(30, TimeUnit.SECONDS)
            .build();

    private final Listener listener;
    private WebSocket webSocket;
    /**
     * Volatile because OkHttp callbacks read and write it on their own threads while the owner
     * calls close and sendText.
     */
    private volatile State state = State.CLOSED;

    public WebSocketClient(Listener listener) {
        this.listener = listener;
    }

    /**
     * The listener runs on whichever thread changes the state: the caller's for CONNECTING,
     * OkHttp's for the rest.
     */
    private void setState(State state) {
        this.state = state;
        listener.onClientStateChanged(state);
    }

    public void connect(String url) {
        setState(State.CONNECTING);
        webSocket = HTTP.newWebSocket(new Request.Builder().url(url).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                // Skipped after close, so an owner that closed while connecting never sees
                // CONNECTED.
                if (state != State.CLOSED) setState(State.CONNECTED);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                listener.onRawMessage(text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answers the server's close with the normal code 1000 to finish the handshake;
                // onClosed then reports CLOSED.
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                if (state != State.CLOSED) setState(State.CLOSED);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (state != State.CLOSED) setState(State.FAIL);
            }
        });
    }

    public boolean sendText(String text) {
        // False when there is no socket, when the socket is not connected, or when OkHttp refuses
        // the message.
        return webSocket != null && state == State.CONNECTED && webSocket.send(text);
    }

    public boolean isOpen() {
        return state == State.CONNECTED;
    }

    /**
     * Closes without a state report: the owner asked for it.
     */
    public void close() {
        // Set before closing, so the onClosed or onFailure that follows reports nothing.
        state = State.CLOSED;
        if (webSocket != null) {
            webSocket.close(1000, null);
            webSocket = null;
        }
    }
}
