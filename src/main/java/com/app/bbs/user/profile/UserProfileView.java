/*
 * Calls a dynamics list view receives from its presenter: replace or append items, or set the
 * footer's state.
 */
package com.app.bbs.user.profile;

import com.app.core.greendao.entity.MyDynamicEntity;

import java.util.List;

public interface UserProfileView {
  void showDynamics(List<MyDynamicEntity> feeds);

  void appendDynamics(List<MyDynamicEntity> dynamics);

  void showNetworkError();

  void showEmpty();

  void hideFooter();

  void showFooterLoading();

  void showNoMore();

  void showLoadError(boolean isRefreshing);
}
