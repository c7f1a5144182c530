/*
 * Receives a single result on success, or the exception that ended the request.
 */
package com.app.bbs.user.profile;

public interface ResultCallback<T> {
  void onSuccess(T result);

  void onError(Exception e);
}
