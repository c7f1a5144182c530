/*
 * Contract for loading, paging and praising a user's dynamics, where detach ends view updates.
 */
package com.app.bbs.user.profile;

public interface DynamicPresenter {
  void refresh(int userId, int homePage);

  void loadMore(int userId, int homePage);

  void praise(int relId, int isPraising, ResultCallback<Integer> callback);

  void detach();
}
