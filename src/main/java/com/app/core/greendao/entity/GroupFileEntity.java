/*
 * Holds one page of group file messages as plain read-only beans: the outer object wraps a list,
 * each entry records who sent a message and when, and a nested object carries the file's name,
 * size and link. Nothing is computed here; callers walk the list and read each message's nested
 * data.
 */
package com.app.core.greendao.entity;

import java.util.List;

/**
 * A page of a group's file history: the file messages with their sender and file data, under the
 * server's field names.
 */
public class GroupFileEntity {
    /**
     * Stays null unless the response fills it; the getter returns it as is, with no empty-list
     * fallback, so callers check for null before iterating.
     */
    private List<MessageListBean> message_list;

    public List<MessageListBean> getMessage_list() {
        return message_list;
    }

    public static class MessageListBean {
        private int message_id;
        private long create_ts;
        private int sender_id;
        private String sender_name;
        private MessageDataBean message_data;

        public int getMessage_id() {
            return message_id;
        }

        public long getCreate_ts() {
            return create_ts;
        }

        public int getSender_id() {
            return sender_id;
        }

        public String getSender_name() {
            return sender_name;
        }

        public MessageDataBean getMessage_data() {
            return message_data;
        }

        public static class MessageDataBean {
            private String fileName;
            /**
             * A long, so file sizes beyond the int range still fit.
             */
            private long fileSize;
            private String fileUrl;

            public String getFileName() {
                return fileName;
            }

            public long getFileSize() {
                return fileSize;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
