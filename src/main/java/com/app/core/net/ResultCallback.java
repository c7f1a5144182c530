package com.app.core.net;

/**
 * Result of a data source call: the value, or the failure.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
