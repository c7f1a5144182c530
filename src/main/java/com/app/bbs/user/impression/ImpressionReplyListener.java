package com.app.bbs.user.impression;

/**
 * Callbacks for showing and hiding loading, plus toUser with a user id; the floor's header also
 * hands on a tap on its praise (togglePraise) and on its delete button (confirmDeleteReply).
 */
interface ImpressionReplyListener {
  void showLoading();

  void hideLoading();

  void toUser(int userId);

  void togglePraise();

  void confirmDeleteReply();
}
