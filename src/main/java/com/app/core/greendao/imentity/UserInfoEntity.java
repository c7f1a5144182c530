/*
 * Holds a user's profile row: nine columns set by the full constructor, four more fields set only
 * through setters, and a transient DAO session. A second group of setters writes the same columns
 * under other names, so setHeadImg, for instance, changes what getAvatarUrl returns.
 */
package com.app.core.greendao.imentity;

import com.app.ucapp.AppDaoSession;

/**
 * Row of USER_INFO_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class UserInfoEntity {
    /**
     * Key of the row; a primitive int, so an unset value is 0 rather than null.
     */
    private int userId;
    private String userAccount;
    private long userImId;
    private String avatarUrl;
    private String nickName;
    /**
     * isVip and isFriend hold any int; nothing here restricts them to 0 or 1.
     */
    private int isVip;
    private String remark;
    private String signature;
    private int isFriend;
    /**
     * Marked transient, so Java serialization skips it; setDaoSession is the only way it is
     * assigned.
     */
    private transient AppDaoSession daoSession;

    public UserInfoEntity() {
    }

    public UserInfoEntity(int userId, String userAccount, long userImId, String avatarUrl, String nickName, int isVip, String remark, String signature, int isFriend) {
        this.userId = userId;
        this.userAccount = userAccount;
        this.userImId = userImId;
        this.avatarUrl = avatarUrl;
        this.nickName = nickName;
        this.isVip = isVip;
        this.remark = remark;
        this.signature = signature;
        this.isFriend = isFriend;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public long getUserImId() {
        return userImId;
    }

    public void setUserImId(long userImId) {
        this.userImId = userImId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(int isFriend) {
        this.isFriend = isFriend;
    }

    public void setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * These fields are outside the constructor, so a row built with it leaves them null or 0 until
     * their setters run.
     */
    private String birthday;
    private String address;
    private int userType;
    private String userSource;

    /**
     * setId writes userId; there is no separate id field.
     */
    public void setId(int value) {
        this.userId = value;
    }

    /**
     * Writes the same field as setAvatarUrl.
     */
    public void setHeadImg(String value) {
        this.avatarUrl = value;
    }

    /**
     * Writes the same field as setIsVip.
     */
    public void setVip(int value) {
        this.isVip = value;
    }

    /**
     * Writes nickName, not userAccount.
     */
    public void setUserName(String value) {
        this.nickName = value;
    }

    /**
     * Stores the int as its decimal text, so 1024 becomes "1024" and -5 becomes "-5";
     * getUserAccount returns that string.
     */
    public void setAccountId(int value) {
        this.userAccount = String.valueOf(value);
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserSource() {
        return userSource;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }
}
