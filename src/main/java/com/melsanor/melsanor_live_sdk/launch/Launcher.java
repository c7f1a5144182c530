package com.melsanor.melsanor_live_sdk.launch;

public interface Launcher {
    void start();

    /**
     * Enters again, e.g. when the room token has expired.
     */
    void relaunch();

    void stop();
}
