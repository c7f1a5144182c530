/*
 * Holds one user's gift-sending record, made of a tag, a user name, a gift name and a gift count,
 * with plain accessors. It implements Serializable so it can be written out whole, and all fields
 * stay null or 0 until set.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;

public class UserSendGiftEntity implements Serializable {

    private String userTag;
    private String userName;
    private int giftNumber;
    private String userGiftName;

    public int getGiftNumber() {
        return giftNumber;
    }

    public String getUserGiftName() {
        return userGiftName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserTag() {
        return userTag;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public void setUserGiftName(String userGiftName) {
        this.userGiftName = userGiftName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserTag(String userTag) {
        this.userTag = userTag;
    }
}
