package com.app.router.messageservice;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens a chat with a user from other modules.
 */
public interface StartChatService extends IProvider {

    void startChat(int userId, String name, int role);
}
