package com.melsanor.melsanor_live_sdk.launch;

/**
 * The room token and the signalling socket address that auth gave.
 */
public class InnerTokenParam extends InnerTokenAuthResult {
    private String host;

    public InnerTokenParam(String host, String token) {
        super(token);
        this.host = host;
    }

    public String getHost() {
        return host;
    }
}
