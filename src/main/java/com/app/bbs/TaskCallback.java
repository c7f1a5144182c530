/*
 * A single-method callback: implementers put their completion handling in onDone.
 */
package com.app.bbs;

/**
 * 执行完毕回调
 *
 */
public interface TaskCallback {
    void onDone();
}
