package com.melsanor.melsanor_live_sdk.launch;

import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.PlatformInitParam;

/**
 * Enters a room with a partner's signed parameters: they go to the servers as they are, which
 * check the sign at login, so there is no auth round.
 */
public class PlatformLauncher implements Launcher {
    private final PlatformInitParam param;
    private LaunchListener listener;

    public PlatformLauncher(PlatformInitParam param, LaunchListener listener) {
        this.param = param;
        this.listener = listener;
    }

    @Override
    public void start() {
        if (listener != null) listener.onAuthSuccess(param);
    }

    @Override
    public void relaunch() {
        start();
    }

    @Override
    public void stop() {
        listener = null;
    }
}
