/*
 * Combines one post's content and counters with the poster's id, grade code, VIP flag and nickname
 * into a single final, mutable holder. It is built either empty, through the no-argument
 * constructor and then the setters, or from a MyDynamicEntity plus poster details supplied
 * separately. Getters return the fields directly, so unset lists stay null. The class implements
 * neither Serializable nor Parcelable, unlike several entities in this package.
 */
package com.app.core.greendao.entity;

import com.app.core.span.at.AtUserEntity;

import java.util.List;

//帖子内容和发帖人相关信息的实体
public final class UserProfilePostEntity {
    private String albumParentName;
    private String content;
    private String createTime;
    private int gradeCode;
    /**
     * isPraise and isVip are int codes, not booleans, and are passed through unchanged.
     */
    private int isPraise;
    private int isVip;
    private List<ImageLinkEntity> postLinkList;
    private int postMasterId;
    private int postStyleType;
    private String postSubject;
    private int praiseCount;
    private int replyCount;
    private String richText;
    private int userId;
    private List<AtUserEntity> userInfoList;
    private String userNickname;

    /**
     * Leaves every int at 0 and every string and list null until the setters run.
     */
    public UserProfilePostEntity() {
    }

    /**
     * Maps the dynamic entity's rel-prefixed getters onto post fields: getRelContent to content,
     * getRelId to postMasterId, getRelStyleType to postStyleType and getRelTitle to postSubject.
     * userId, gradeCode, isVip and userNickname come only from the arguments, not from
     * dynamicEntity. A null dynamicEntity throws on the first getter call.
     */
    public UserProfilePostEntity(MyDynamicEntity dynamicEntity, int userId, int gradeCode, int isVip, String userNickname) {
        setUserId(userId);
        setAlbumParentName(dynamicEntity.getAlbumParentName());
        setContent(dynamicEntity.getRelContent());
        setCreateTime(dynamicEntity.getCreateTime());
        setPostMasterId(dynamicEntity.getRelId());
        setPostStyleType(dynamicEntity.getRelStyleType());
        setPostSubject(dynamicEntity.getRelTitle());
        // setPostLinkList and setUserInfoList store the list reference they are given without
        // copying it, so these lists may be shared with dynamicEntity.
        setPostLinkList(dynamicEntity.getPostLinkList());
        setIsPraise(dynamicEntity.getIsPraise());
        setPraiseCount(dynamicEntity.getPraiseCount());
        setReplyCount(dynamicEntity.getReplyCount());
        setRichText(dynamicEntity.getRichText());
        setUserInfoList(dynamicEntity.getUserInfoList());

        setGradeCode(gradeCode);
        setIsVip(isVip);
        setUserNickname(userNickname);
    }

    public String getAlbumParentName() {
        return albumParentName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGradeCode() {
        return gradeCode;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsVip() {
        return isVip;
    }

    public List<ImageLinkEntity> getPostLinkList() {
        return postLinkList;
    }

    public int getPostMasterId() {
        return postMasterId;
    }

    public int getPostStyleType() {
        return postStyleType;
    }

    public String getPostSubject() {
        return postSubject;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public String getRichText() {
        return richText;
    }

    public int getUserId() {
        return userId;
    }

    public List<AtUserEntity> getUserInfoList() {
        return userInfoList;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setAlbumParentName(String albumParentName) {
        this.albumParentName = albumParentName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGradeCode(int gradeCode) {
        this.gradeCode = gradeCode;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setPostLinkList(List<ImageLinkEntity> postLinkList) {
        this.postLinkList = postLinkList;
    }

    public void setPostMasterId(int postMasterId) {
        this.postMasterId = postMasterId;
    }

    public void setPostStyleType(int postStyleType) {
        this.postStyleType = postStyleType;
    }

    public void setPostSubject(String postSubject) {
        this.postSubject = postSubject;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public void setRichText(String richText) {
        this.richText = richText;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserInfoList(List<AtUserEntity> userInfoList) {
        this.userInfoList = userInfoList;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }
}
