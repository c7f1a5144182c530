package com.melsanor.melsanor_live_sdk.launch;

/**
 * What a launcher hands to the room once entry is granted.
 */
public class AuthResult {
    private transient LauncherMode mode;

    public LauncherMode getMode() {
        return mode;
    }

    public void setMode(LauncherMode mode) {
        this.mode = mode;
    }
}
