package com.app.core.greendao.entity;

/**
 * A user recommended for following in the community's header, as the server sends it: avatar,
 * nickname, teacher (isVip 2) or student, impression score or post count, and the relation to me
 * (1 following).
 */
public class HeaderRecommendEntity {
    private int userId;
    private String imageUrl;
    private String userNickName;
    private int isVip;
    private String impressScore;
    private int postMasterCount;
    private int relation;

    public int getUserId() {
        return userId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getImpressScore() {
        return impressScore;
    }

    public int getPostMasterCount() {
        return postMasterCount;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
