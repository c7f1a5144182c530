package com.app.message.ui.chat.base;

/**
 * The chat screen as the one-to-one chat presenter drives it: ChatView's callbacks (its tip line is
 * showErrorMessage, a message just created addMessage, a page of history addHistoryMessages).
 */
public interface BaseChatView extends ChatView {
}
