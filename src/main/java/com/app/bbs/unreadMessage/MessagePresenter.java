package com.app.bbs.unreadMessage;

public interface MessagePresenter {
    void detach();

    void refresh();

    void loadMore();
}
