/*
 * ChatClickHolderView with a single ChatCardView, like the other card holders.
 */
package com.app.message.ui.chat.groupchat.holder;

import com.app.message.widget.ChatCardView;

public class RanklistHolderView extends ChatClickHolderView {
    ChatCardView shareChatView;
}
