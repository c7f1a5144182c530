package com.app.message.ui.chat.base;

import com.app.core.greendao.imentity.MessageEntity;

import java.util.List;

/**
 * The chat screen as the one-to-one chat presenter drives it: ChatView's callbacks, a tip line,
 * a message just created, and a page of history (null with false when loading failed).
 */
public interface BaseChatView extends ChatView {

    void showTip(String tip);

    void showMessage(MessageEntity message);

    void onHistoryLoaded(List<MessageEntity> messages, boolean enable);
}
