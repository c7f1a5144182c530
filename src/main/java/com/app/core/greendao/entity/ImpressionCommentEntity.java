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

    /** A comment: a floor's author, badge, grade, text, praise state and count and replies, with its images. */
    public static class ResultListEntity extends ImpressionFloorEntity {
        private List<CommentLinkListEntity> commentLinkList;

        public List<CommentLinkListEntity> getCommentLinkList() {
            return commentLinkList;
        }

        /** An image of the comment. */
        public static class CommentLinkListEntity {
            private String linkUrl;

            public String getLinkUrl() {
                return linkUrl;
            }
        }
    }
}
