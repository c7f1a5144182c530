/*
 * Plain Serializable holder for one user in a praise list: a VIP marker, an avatar image string
 * and a user id, each exposed through a getter and setter with no parsing or checks.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

public class AlbumDetailPraiseEntity implements Serializable {
    private int isVip;      //	  非0
    private String userImg;      //	  headImage	头像 为 “” 为空	String
    private int userId;        //	  非0

    public int getIsVip() {
        return isVip;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }
}
