/*
 * Callbacks through which the presenter updates the list screen. They switch among the list, empty
 * and no-network states, replace or append rows, and set the load-more footer's state. getContext
 * exposes a Context.
 */
package com.app.message.ui.activity.notifylist;

import android.content.Context;

import com.app.core.greendao.entity.NotifyListItemEntity;
import com.app.core.ui.base.MvpView;

import java.util.List;

public interface NotifyListView extends MvpView {


    void showList();

    /**
     * 加载更多
     */
    void appendItems(List<NotifyListItemEntity> items);

    void showLoadMoreLoading();

    void showNoNetwork(boolean isShow);

    void setItems(List<NotifyListItemEntity> items);

    void showEmpty();

    void hideLoadMore();

    void showLoadMoreEnd();

    Context getContext();
}
