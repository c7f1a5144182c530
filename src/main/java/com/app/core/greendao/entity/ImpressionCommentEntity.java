package com.app.core.greendao.entity;

import java.util.List;

/**
 * One page of the comments under an impression: the page index and count, and the comments,
 * each with its images and its first replies.
 */
public class ImpressionCommentEntity {
    private int pageIndex;
    private int pageCount;
    private List<ResultListEntity> resultList;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public List<ResultListEntity> getResultList() {
        return resultList;
    }

    /** A comment: author, badge, grade, text, praise state and count, images and replies. */
    public static class ResultListEntity {
        private int id;
        private int userId;
        private String userNickname;
        private int isVip;
        private int gradeCode;
        private String content;
        private int praiseCount;
        private int hasPraisedComment;
        private List<CommentLinkListEntity> commentLinkList;
        private List<CommentSlaveListEntity> commentSlaveList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserNickname() {
            return userNickname;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getGradeCode() {
            return gradeCode;
        }

        public String getContent() {
            return content;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public void setPraiseCount(int praiseCount) {
            this.praiseCount = praiseCount;
        }

        public int getHasPraisedComment() {
            return hasPraisedComment;
        }

        public void setHasPraisedComment(int hasPraisedComment) {
            this.hasPraisedComment = hasPraisedComment;
        }

        public List<CommentLinkListEntity> getCommentLinkList() {
            return commentLinkList;
        }

        public List<CommentSlaveListEntity> getCommentSlaveList() {
            return commentSlaveList;
        }

        /** An image of the comment. */
        public static class CommentLinkListEntity {
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }

        /** A reply under the comment. */
        public static class CommentSlaveListEntity {
            private int userId;
            private String userNickname;
            private String content;

            public int getUserId() {
                return userId;
            }

            public String getUserNickname() {
                return userNickname;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
