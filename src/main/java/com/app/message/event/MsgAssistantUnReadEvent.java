/*
 * Carries an unread count for the message assistant, posted on the default EventBus by
 * MsgAssistantUnReadServiceImpl; the count is fixed at construction.
 */
package com.app.message.event;

public class MsgAssistantUnReadEvent {
    private int msgUnRead;

    public MsgAssistantUnReadEvent(int msgUnRead){
        this.msgUnRead = msgUnRead;
    }

    public int getMsgUnRead() {
        return msgUnRead;
    }

    @Override
    public String toString() {
        return "MsgAssUnReadEvent{" +
                "msgUnRead=" + msgUnRead +
                '}';
    }
}
