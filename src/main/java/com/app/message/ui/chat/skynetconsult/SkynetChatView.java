package com.app.message.ui.chat.skynetconsult;

import com.app.message.ui.chat.base.ChatView;

/**
 * 天网咨询聊天页面的View接口
 */
public interface SkynetChatView extends ChatView {
}
