package com.app.bbs.unreadMessage;

import android.content.Context;

import com.app.core.greendao.entity.NewBBSMessageEntity;

import java.util.List;

/**
 * describe:社区消息presenter实现{@link MessagePresenter}
 */

public class MessagePresenterImpl implements MessagePresenter {
    private MessageView view; //view回调
    private MessageFetcher fetcher; //数据fatcher
    private int lastMsgId = 0;
    private int totalCount = 0;
    private int pageNo = 1;

    private List<NewBBSMessageEntity.MessageBean> messages;

    private boolean isLoadingMore;

    public MessagePresenterImpl(Context context, MessageView view) {
        this.view = view;
        fetcher = new MessageFetcherImpl(context);
    }

    @Override
    public void detach() {
        view = null;
        fetcher = null;
    }

    @Override
    public void refresh() {
        if (fetcher == null) {
            return;
        }
        view.showLoading();
        fetcher.fetchMessages(0, 0,
                1, new MessageLoadCallback() {
                    @Override
                    public void onSuccess(NewBBSMessageEntity messageBean) {
                        if (view != null) {
                            view.clearUnreadCount();
                            view.hideLoading();
                            totalCount = messageBean.getNewMsgCount();
                            lastMsgId = messageBean.getLastMsgId();
                            pageNo = 2;
                            List<NewBBSMessageEntity.MessageBean> invites = messageBean.getResultList();
                            if (invites.size() == 0) {
                                view.showToast("暂无新消息");
                            } else {
                                messages = invites;
                                view.showMessages(messages);
                                if (invites.size() == totalCount) {
                                    view.showLoadMoreButton();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) {
                            view.hideLoading();
                            view.showNoNetwork();
                        }
                    }
                });
    }

    @Override
    public void loadMore() {
        if (fetcher == null || isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        view.showFooterLoading();
        fetcher.fetchMessages(lastMsgId, totalCount,
                pageNo, new MessageLoadCallback() {
                    @Override
                    public void onSuccess(NewBBSMessageEntity messageBean) {
                        if (view != null) {
                            pageNo++;

                            List<NewBBSMessageEntity.MessageBean> invites = messageBean.getResultList();
                            lastMsgId = messageBean.getLastMsgId();
                            if (invites.size() == 0) {
                                view.showNoMoreMessages();
                            } else {
                                messages.addAll(invites);
                                view.showMessages(messages);
                                if (messages.size() == totalCount) {
                                    view.showLoadMoreButton();
                                } else {
                                    view.hideFooter();
                                }
                            }
                            isLoadingMore = false;

                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (view != null) {
                            isLoadingMore = false;
                            view.resetLoadMore();
                            view.showToast(e != null ? e.getMessage() : "似乎已断开与互联网的连接");
                        }
                    }
                });
    }
}
