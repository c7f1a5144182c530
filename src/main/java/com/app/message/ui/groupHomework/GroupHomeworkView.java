/*
 * Callbacks the activity implements and hands to its presenter: full and next-page results, footer
 * states, the error and empty layouts, refresh completion, and row clicks from the adapter.
 */
package com.app.message.ui.groupHomework;

import com.app.message.entity.GroupHomeworkNewEntity;

import java.util.List;

public interface GroupHomeworkView {
    void onDataLoaded(List<GroupHomeworkNewEntity> data);

    void onMoreDataLoaded(List<GroupHomeworkNewEntity> data);

    void showNoMoreData();

    void showNetworkError();

    void onHomeworkClick(GroupHomeworkNewEntity paper, int position);

    void showLoadMoreFooter();

    void showEmptyView();

    void onRefreshDone();
}
