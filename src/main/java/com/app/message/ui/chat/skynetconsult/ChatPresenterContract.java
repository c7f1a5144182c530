package com.app.message.ui.chat.skynetconsult;

import com.app.message.ui.chat.base.ChatView;

/**
 * 聊天Presenter的接口
 */
public interface ChatPresenterContract<V extends ChatView> {
}
