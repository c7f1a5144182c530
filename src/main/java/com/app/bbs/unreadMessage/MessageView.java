package com.app.bbs.unreadMessage;

import com.app.core.greendao.entity.NewBBSMessageEntity;
import com.app.core.ui.base.MvpView;

import java.util.List;

public interface MessageView extends MvpView {
    void showLoadMoreButton();

    void clearUnreadCount();

    void showNoMoreMessages();

    void showNoNetwork();

    void showToast(String text);

    void hideFooter();

    void showFooterLoading();

    void resetLoadMore();

    void showMessages(List<NewBBSMessageEntity.MessageBean> messages);
}
