package com.app.core.net;

/**
 * Key of the signed order-detail requests (see SignUtils).
 */
public class ApiConfig {
    public static String getSignKey() {
        return "YOUR_SIGN_KEY";
    }
}
