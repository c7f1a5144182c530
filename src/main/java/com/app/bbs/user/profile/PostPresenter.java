/*
 * Presenter contract for a paged post list. Pages load by offset and length, optionally by filter
 * or teacher email, with refresh, item removal and detach.
 */
package com.app.bbs.user.profile;

public interface PostPresenter {
  void loadPage(int postOffset, int postLength);

  void loadPageFor(int postOffset, int postLength, int filterType);

  void loadPageByEmail(int postOffset, String instructorTeacherEmail, int instructorTeacherMark);

  void refreshPage(int postLength);

  void setLoadingState(int postLengthResizeTo, boolean isRefreshed);

  void onItemRemoved(int position);

  void detach();
}
