/*
 * Holds a class's list of chat records, each with a sender name, a portrait, the text and a
 * timestamp. There are only getters, so the list and every record field come from deserialization
 * and stay null or 0 when absent.
 */
package com.melsanor.melsanor_live_sdk.websocket.packet.im;

import java.util.List;

/**
 * The chat record of a class, as stored for offline playback.
 */
public class PullVideoMsgRecord {
    /**
     * Null, not empty, when the source has no list.
     */
    private List<MessageRecord> message_list;

    public List<MessageRecord> getMessage_list() {
        return message_list;
    }

    public static class MessageRecord {
        private String user_name;
        private String user_portrait;
        private String message_content;
        private long message_ts;

        public String getUser_name() {
            return user_name;
        }

        public String getUser_portrait() {
            return user_portrait;
        }

        public String getMessage_content() {
            return message_content;
        }

        public long getMessage_ts() {
            return message_ts;
        }
    }
}
