/*
 * Sets up the list and its adapter, then asks the presenter for the notices and the first page of
 * interactions. The presenter answers through the NotifyView callbacks, which pass the lists to
 * the adapter and refresh it in full. hasMore controls paging: the presenter sets it through
 * showHasMore and clears it through hideLoadMore. The scroll listener clears it before it requests
 * the page after the last interaction's message id, so reaching the end of the list starts at most
 * one request until the presenter allows another.
 */
package com.app.message.ui.activity.notifyhome;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.entity.InteractEntity;
import com.app.core.ui.base.BaseActivity;
import com.app.core.utils.ToastUtils;
import com.app.message.LayoutRes;
import com.app.message.MessageViewIds;
import com.app.message.StringResources;

import java.util.List;

/**
 * The notify home: the kinds of notices with their unread counts, then the interactions with the
 * user's posts, answers and questions, a page at a time as the list is scrolled to its end.
 */
@Route(path = "/message/NotifyHomeActivity")
public class NotifyHomeActivity extends BaseActivity implements NotifyView {
    private NotifyHomeAdapter adapter;
    private NotifyPresenter presenter;
    /**
     * False until showHasMore is called, and cleared as soon as a page is requested.
     */
    private boolean hasMore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(LayoutRes.activity_notify_home);
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(StringResources.title_activity_message_list));
        RecyclerView list = findViewById(MessageViewIds.notify_recycleview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyHomeAdapter(this);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot scroll any further down.
                // With no interaction loaded there is no id to page from, so nothing is requested.
                if (hasMore && !recyclerView.canScrollVertically(1) && adapter.getLastInteract() != null) {
                    hasMore = false;
                    presenter.loadMoreInteract(String.valueOf(adapter.getLastInteract().getMessageId()));
                }
            }
        });
        // The presenter is created after the listener is added. The listener only uses it once
        // hasMore is true, and only the presenter's callbacks set hasMore.
        presenter = new NotifyPresenterImpl(this);
        showLoading();
        presenter.loadNotify(false);
        // Two separate loads; their results arrive through showNotify and showInteractPage.
        presenter.loadInteract();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNotify(List<NotifyEntity> notifyList) {
        adapter.setNotifyList(notifyList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showInteractPage(List<InteractEntity> digestEntityList, int newMsgNum) {
        adapter.setInteractList(digestEntityList, newMsgNum);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError() {
        // Every load failure shows the same message.
        ToastUtils.showShort(this, "加载失败，请稍后重试");
    }

    @Override
    public void showHasMore() {
        hasMore = true;
    }

    @Override
    public void hideLoadMore() {
        hasMore = false;
    }

    @Override
    public void onInteractRefreshed() {
    }

    @Override
    public void appendInteract(List<InteractEntity> digestEntityList) {
        // The new page is appended to the adapter's interactions, and the whole list is refreshed.
        adapter.appendInteractList(digestEntityList);
        adapter.notifyDataSetChanged();
    }
}
