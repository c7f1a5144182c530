/*
 * The contract the list screen calls to request the first page, or the next page, of notifications
 * of a given type.
 */
package com.app.message.ui.activity.notifylist;

import com.app.core.ui.base.Presenter;

public interface NotifyListPresenter extends Presenter {

    /**
     * 加载第一页
     */
    void loadFirstPage(int notifyType);

    /**
     * 加载更多
     */
    void loadNextPage(int notifyType);
}
