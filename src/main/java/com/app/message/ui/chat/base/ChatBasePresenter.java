package com.app.message.ui.chat.base;

import com.app.core.greendao.imentity.MessageEntity;
import com.app.core.ui.base.Presenter;

/**
 * Presenter contract for chat views: sending a text and revoking a message.
 */
public interface ChatBasePresenter<V extends ChatView> extends Presenter<V> {

    void sendText(MessageEntity message);

    void revokeMessage(MessageEntity message);
}
