// Stand-in for the Sina Weibo SDK 4.x (a sign-in service, not rebuilt): a failed Weibo request.
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
    public WeiboException(String message) {
        super(message);
    }
}
