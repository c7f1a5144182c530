/*
 * Receives one loaded page and whether it is the last, or else an error.
 */
package com.app.bbs.user.profile;

public interface ListCallback<T> {
  void onLoaded(T result, boolean isLast);

  void onError(Exception e);
}
