/*
 * Serializable record of one gift send: the sender's name and tag, the gift's name and how many
 * were sent. All values arrive through setters with no checks, so giftNumber may be zero or
 * negative.
 */
package com.app.course.entity;

import java.io.Serializable;

public class UserSendGiftEntity implements Serializable {

    private String userName;
    private String userTag;
    private String userGiftName;
    private int giftNumber;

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
