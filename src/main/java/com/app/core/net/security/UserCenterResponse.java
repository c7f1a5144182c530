package com.app.core.net.security;

/**
 * The user center's answer as CryptoInterceptor reads it: rs (1 = success) and the userAuth it hands out.
 */
public class UserCenterResponse {
    private int rs;
    private String userAuth;

    public int getRs() {
        return rs;
    }

    public String getUserAuth() {
        return userAuth == null ? "" : userAuth;
    }
}
