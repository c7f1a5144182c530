package com.app.core.greendao.entity;

/**
 * A user who praised a post, as the praise list shows them.
 */
public class PostDetailPraiseEntity {
    private int userId;
    private String nickname;
    private String imageUrl;
    private int isVip;

    public int getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsVip() {
        return isVip;
    }
}
