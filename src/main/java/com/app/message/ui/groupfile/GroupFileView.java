/*
 * Callbacks through which GroupFilePresenterImpl drives the file screen: refresh and footer
 * states, network and empty overlays, appended pages, and a Context for toasts and logging.
 */
package com.app.message.ui.groupfile;

import android.content.Context;

import com.app.core.greendao.entity.GroupFileEntity;

import java.util.List;

public interface GroupFileView {
    void finishRefresh();
    void hideFooter();
    void showLoadingMore();
    void hideNoNetwork();
    void showNoNetwork();
    void showNoMoreData();
    void appendMessages(List<GroupFileEntity.MessageListBean> messages);
    void hideLoading();
    void showEmptyView();
    Context getContext();
}
