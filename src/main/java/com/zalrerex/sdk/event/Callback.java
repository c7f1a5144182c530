/*
 * Generic result callback: success with an untyped response, failure with error text.
 */
package com.zalrerex.sdk.event;

public interface Callback {
    void success(Object response);

    void failed(String error);
}
