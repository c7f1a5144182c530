/*
 * Makes one auth call through LiveAuthClient per start and passes the result to the
 * LaunchListener: success as an InnerTokenParam carrying the host and the room token, failure with
 * the client's message, exception and code. stop drops the listener and cancels the client's
 * requests, so a reply that arrives later is ignored.
 */
package com.melsanor.melsanor_live_sdk.launch;

import com.melsanor.melsanor_live_sdk.LiveAuthClient;

/**
 * Enters a room with the app's token: asks the auth server for the signalling host and the room
 * token, by liveId or by invitation code.
 */
public class AuthLauncher implements Launcher {
    private final boolean byLiveId;
    private final boolean isLive;
    private final String roomKey;
    private final String token;
    private final String userId;
    /**
     * Not final, because stop sets it to null.
     */
    private LaunchListener listener;
    private final LiveAuthClient client = new LiveAuthClient();

    public AuthLauncher(boolean byLiveId, boolean isLive, String roomKey, String token, String userId, LaunchListener listener) {
        this.byLiveId = byLiveId;
        this.isLive = isLive;
        this.roomKey = roomKey;
        this.token = token;
        this.userId = userId;
        this.listener = listener;
    }

    @Override
    public void start() {
        client.authenticate(isLive, byLiveId, token, userId, roomKey, new LiveAuthClient.AuthCallback() {
            @Override
            public void onSuccess(String host, String roomToken) {
                // The null check drops a reply that arrives after stop.
                if (listener != null) listener.onAuthSuccess(new InnerTokenParam(host, roomToken));
            }

            @Override
            public void onError(String errMsg, Exception e, int errCode) {
                if (listener != null) listener.onAuthFailed(errMsg, e, errCode);
            }
        });
    }

    @Override
    public void relaunch() {
        // Runs the whole auth round again, asking for a fresh host and token.
        start();
    }

    @Override
    public void stop() {
        // The listener is dropped first, so a callback racing with the cancel still finds it null.
        listener = null;
        client.cancelAll();
    }
}
