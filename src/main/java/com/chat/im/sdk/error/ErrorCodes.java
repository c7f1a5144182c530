package com.chat.im.sdk.error;

/**
 * Error codes the IM managers hand to their callbacks when a request fails on the client side.
 */
public class ErrorCodes {
    public static final int UNKNOWN_ERROR = -1;
    public static final int COMMON_ERROR = -2;
    public static final int NET_WORK_ERROR = -3;
    public static final int NETWORK_DISABLED = -4;
    public static final int REQUEST_FAILED = -5;
}
