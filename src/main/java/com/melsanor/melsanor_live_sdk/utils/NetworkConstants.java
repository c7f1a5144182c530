/*
 * Shared names for a network-change broadcast and its extras, plus two process-wide availability
 * flags.
 */
package com.melsanor.melsanor_live_sdk.utils;

public class NetworkConstants {

    // 外部广播的网络变化事件
    public static final String ACTION_NETWORK_CHANGE = "com.melsanor.melsanor_live_sdk.RECEIVED_NETWORK_CHANGE";

    public static final String KEY_AVAILABLE = "available";
    public static final String KEY_NET_TYPE = "netType";

    /**
     * Both flags start false.
     */
    public static boolean wasNetworkAvailable = false;
    public static boolean isNetworkAvailable = false;
}
