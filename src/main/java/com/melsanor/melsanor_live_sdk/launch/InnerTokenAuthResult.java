/*
 * Holds the room token, and its constructor marks the result as INNER_TOKEN mode.
 */
package com.melsanor.melsanor_live_sdk.launch;

/**
 * The room token that auth gave.
 */
public class InnerTokenAuthResult extends AuthResult {
    private String token;

    public InnerTokenAuthResult(String token) {
        this.token = token;
        setMode(LauncherMode.INNER_TOKEN);
    }

    public String getToken() {
        return token;
    }
}
