package com.app.bbs.user.impression;

/**
 * Callbacks for showing and hiding loading, plus toUser with a user id.
 */
interface ImpressionReplyListener {
  void showLoading();

  void hideLoading();

  void toUser(int userId);
}
