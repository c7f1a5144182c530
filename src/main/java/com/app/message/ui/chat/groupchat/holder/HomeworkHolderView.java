/*
 * ChatClickHolderView whose only added view is a ChatCardView.
 */
package com.app.message.ui.chat.groupchat.holder;

import com.app.message.widget.ChatCardView;

public class HomeworkHolderView extends ChatClickHolderView {
    ChatCardView shareChatView;
}
