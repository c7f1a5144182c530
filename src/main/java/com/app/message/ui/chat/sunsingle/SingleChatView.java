/*
 * Marker view interface for the single-chat activity, adding nothing to BaseChatView.
 */
package com.app.message.ui.chat.sunsingle;

import com.app.message.ui.chat.base.BaseChatView;

public interface SingleChatView extends BaseChatView {
}
