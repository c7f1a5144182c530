package com.app.core.greendao.dao;

/**
 * A friend row of the local database (table FRIEND_ENTITY).
 */
public class FriendEntity {
    private Long id;

    public FriendEntity() {
    }

    public FriendEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
