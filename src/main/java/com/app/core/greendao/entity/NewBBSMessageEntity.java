/*
 * Holds one page of the community's messages to the user, filled from the response by field name,
 * so each field must keep the JSON key's spelling. The outer object carries the new count and the
 * paging id. Each MessageBean is one row, and its type decides which of its ids and names apply.
 * Nothing here writes back: every field has only a getter.
 */
package com.app.core.greendao.entity;

import java.util.List;

/**
 * A page of the community's messages to the user (socialMsgList), as Gson reads it: how many are new,
 * the last message's id to page from, and the messages (comments, replies, praises, @ mentions).
 */
public class NewBBSMessageEntity {

    private int newMsgCount;
    private int lastMsgId;
    /**
     * Stays null when the response has no resultList key, so check it before iterating.
     */
    private List<MessageBean> resultList;

    public int getNewMsgCount() {
        return newMsgCount;
    }

    public int getLastMsgId() {
        return lastMsgId;
    }

    public List<MessageBean> getResultList() {
        return resultList;
    }

    /** One message; type: 1 comment, 2 post praise, 3/5/6 replies, 4 floor praise, 7/8 @ mentions. */
    public static class MessageBean {

        private int type;
        private int msgState;
        private int fromUserId;
        private String fromUserNickName;
        private String toUserNickName;
        private int fromServiceId;
        private int toServiceId;
        private int postMasterId;
        /**
         * An int flag as sent, not a boolean; this class gives no meaning to its values.
         */
        private int postDeleteFlag;
        private String msgContent;
        private int hasLinks;
        private String content;
        private String imageUrl;
        /**
         * The server's time string, kept unparsed.
         */
        private String createTime;
        /**
         * Ints here default to 0 when their key is absent, so 0 also means the server sent
         * nothing.
         */
        private int isVip;

        public int getType() {
            return type;
        }

        public int getMsgState() {
            return msgState;
        }

        public int getFromUserId() {
            return fromUserId;
        }

        public String getFromUserNickName() {
            return fromUserNickName;
        }

        public String getToUserNickName() {
            return toUserNickName;
        }

        public int getFromServiceId() {
            return fromServiceId;
        }

        public int getToServiceId() {
            return toServiceId;
        }

        public int getPostMasterId() {
            return postMasterId;
        }

        public int getPostDeleteFlag() {
            return postDeleteFlag;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public int getHasLinks() {
            return hasLinks;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsVip() {
            return isVip;
        }
    }
}
