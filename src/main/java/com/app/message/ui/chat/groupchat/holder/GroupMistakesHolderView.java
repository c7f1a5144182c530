/*
 * ChatClickHolderView that shows its content through a single ChatCardView.
 */
package com.app.message.ui.chat.groupchat.holder;

import com.app.message.widget.ChatCardView;

public class GroupMistakesHolderView extends ChatClickHolderView {
    ChatCardView shareChatView;
}
