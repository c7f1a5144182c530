/*
 * Single hook that is called when a failed load should be retried.
 */
package com.app.bbs.user.profile;

public interface RetryListener {
  void onRetry();
}
