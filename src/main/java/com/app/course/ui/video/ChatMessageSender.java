package com.app.course.ui.video;

/**
 * Sends what was typed in the lesson's chat: the plain text and the text with its emoticons as sent.
 */
public interface ChatMessageSender {
    void sendChatText(String text, String sendText);
}
