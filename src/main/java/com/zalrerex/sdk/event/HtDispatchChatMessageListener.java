/*
 * Receives a chat message delivered as a ChatEntity object.
 */
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.ChatEntity;

public interface HtDispatchChatMessageListener {
    void receiveChatMessage(ChatEntity chat);
}
