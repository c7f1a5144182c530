/*
 * Read-only apart from the praise state: only isPraise and praise_count have setters, so a screen
 * can flip a like locally and keep the shown count in step without searching again. Every other
 * field keeps what the search returned.
 */
package com.app.core.greendao.entity;

/**
 * A post found by the global search, in the search service's field names.
 */
public class SearchResultChildPostEntity {
    private int post_master_id;
    private String post_subject;
    private String content;
    /**
     * Two separate image fields are kept side by side; nothing here picks one over the other, and
     * either may be null.
     */
    private String externalImageUrl;
    private String image_url;
    private int user_id;
    private String user_nickname;
    private String album_parent_name;
    private String create_time;
    /**
     * A plain int flag; the class gives its values no meaning of its own.
     */
    private int isPraise;
    private int praise_count;
    private int reply_count;
    private int shareCount;

    public int getPost_master_id() {
        return post_master_id;
    }

    public String getPost_subject() {
        return post_subject;
    }

    public String getContent() {
        return content;
    }

    public String getExternalImageUrl() {
        return externalImageUrl;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAlbum_parent_name() {
        return album_parent_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraise_count() {
        return praise_count;
    }

    /**
     * Not tied to setIsPraise; a caller that flips the praise state must change the count itself.
     */
    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public int getReply_count() {
        return reply_count;
    }

    public int getShareCount() {
        return shareCount;
    }
}
