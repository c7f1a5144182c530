package com.app.core.greendao.entity;

/**
 * A user (mostly a teacher) found by the global search, with my relation to them (1 following).
 */
public class SearchResultChildUserEntity {
    private int id;
    private String nickname;
    private String trueName;
    private String imageUrl;
    private String userCharacter;
    private int relation;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUserCharacter() {
        return userCharacter;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }
}
