package com.app.core.greendao.entity;

import java.io.Serializable;

/**
 * A picture of a user's album, as the album screens list it and the album detail opens it.
 */
public class HomeAlbumListEntity implements Serializable {
    private int id;
    private int userId;
    private String pictureUrl;
    private String createTime;
    private int praiseCount;
    private int isPraise;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
