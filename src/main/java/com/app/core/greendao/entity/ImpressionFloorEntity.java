/*
 * Models one comment opened as a floor together with its replies, filled by field name from a
 * response. ImpressionCommentEntity.ResultListEntity extends it to add images, so any field added
 * here also appears on each comment of a comment page. Only the praise count and praise flag have
 * setters.
 */
package com.app.core.greendao.entity;

import java.util.List;

/**
 * A comment under an impression opened as a floor: author, badge, grade, text, praise state and
 * count, and all its replies.
 */
public class ImpressionFloorEntity {
    private int id;
    private int userId;
    private String userNickname;
    private int isVip;
    private int gradeCode;
    private String content;
    private int praiseCount;
    private int hasPraisedComment;
    /**
     * Stays null when the response lacks the list; the getter returns it unchanged, with no
     * empty-list fallback.
     */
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

    /**
     * Changes only the count; hasPraisedComment is a separate field, so both must be set together
     * to keep them consistent.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getHasPraisedComment() {
        return hasPraisedComment;
    }

    public void setHasPraisedComment(int hasPraisedComment) {
        this.hasPraisedComment = hasPraisedComment;
    }

    public List<CommentSlaveListEntity> getCommentSlaveList() {
        return commentSlaveList;
    }

    /** A reply on the floor. */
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
