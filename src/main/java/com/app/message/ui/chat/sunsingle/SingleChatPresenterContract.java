/*
 * Marker interface that SingleChatPresenter implements; it declares no methods.
 */
package com.app.message.ui.chat.sunsingle;

import com.app.message.ui.chat.base.BaseChatView;

public interface SingleChatPresenterContract<V extends BaseChatView> {
}
