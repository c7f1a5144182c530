package com.app.core.net;

/**
 * Base URLs the newer modules use, taken from ServerConfig's environment.
 */
public class NetEnv {

    public static String getApiUrl() {
        return ServerConfig.getApiUrl();
    }

    public static String getSunlandApi() {
        return ServerConfig.getApiUrl();
    }

    public static String getPostUrl() {
        return ServerConfig.getPostUrl();
    }

    /** WeChat mini program type: 0 release, 2 preview. */
    public static String getWeChatEnv() {
        return ServerConfig.getEnvironment() == BuildEnvironment.RELEASE ? "0" : "2";
    }
}
