package com.app.core.net;

/**
 * The server environments the app can talk to. DEBUG takes its host from a setting (see ServerConfig).
 */
public enum BuildEnvironment {
    DEBUG,
    STAGING,
    RELEASE
}
