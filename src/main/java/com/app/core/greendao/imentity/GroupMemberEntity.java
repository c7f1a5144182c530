/*
 * Represents one user's membership in one group: IM id, group id, nickname, online, banned and
 * manager switches, role, name initial, portrait and real name. Identity for equals is the pair of
 * userImId and groupId, ignoring entityId and every display field. The parcel path writes all
 * fields except entityId in a fixed order and reads them back in that order through CREATOR. Many
 * alias setters at the end write the same fields as the standard setters.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberEntity implements Parcelable {

    /**
     * Nullable key set only by the long constructor and setEntityId; it is not parceled and takes
     * no part in equals.
     */
    private Long entityId;

    /**
     * ImId
     */
    private int userImId;

    /**
     * 群ID
     */
    private int groupId;

    /**
     * 用户在群组的昵称
     */
    private String userGroupNickName;

    /**
     * 是否在线
     */
    private int isOnline;

    /**
     * 是否被封禁
     */
    private int isBaned;

    /**
     * 是否是群组管理员
     */
    private int isGroupManager;

    /**
     * Role value read through both getGroupRole and getIdentity, and written by both setGroupRole
     * and setMemberDegree.
     */
    private int groupRole;

    /**
     * 名称首字母
     */
    private String initial;

    /**
     * 头像
     */
    private String portrait;

    private String realName;

    /**
     * Assigns all eleven fields, entityId included.
     */
    public GroupMemberEntity(Long entityId, int userImId, int groupId,
                             String userGroupNickName, int isOnline, int isBaned, int isGroupManager,
                             int groupRole, String initial, String portrait, String realName) {
        this.entityId = entityId;
        this.userImId = userImId;
        this.groupId = groupId;
        this.userGroupNickName = userGroupNickName;
        this.isOnline = isOnline;
        this.isBaned = isBaned;
        this.isGroupManager = isGroupManager;
        this.groupRole = groupRole;
        this.initial = initial;
        this.portrait = portrait;
        this.realName = realName;
    }

    public GroupMemberEntity() {
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public int getUserImId() {
        return this.userImId;
    }

    public void setUserImId(int userImId) {
        this.userImId = userImId;
    }

    public int getGroupId() {
        return this.groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsOnline() {
        return this.isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public int getIsBaned() {
        return this.isBaned;
    }

    public void setIsBaned(int isBaned) {
        this.isBaned = isBaned;
    }

    public int getIsGroupManager() {
        return this.isGroupManager;
    }

    public void setIsGroupManager(int isGroupManager) {
        this.isGroupManager = isGroupManager;
    }

    public int getGroupRole() {
        return this.groupRole;
    }

    public void setGroupRole(int groupRole) {
        this.groupRole = groupRole;
    }

    public String getPortrait() {
        return this.portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getUserGroupNickName() {
        return userGroupNickName;
    }

    public void setUserGroupNickName(String userGroupNickName) {
        this.userGroupNickName = userGroupNickName;
    }

    @Override
    public String toString() {
        return "GroupMemberEntity{" +
                "id=" + entityId +
                ", userImId=" + userImId +
                ", groupId=" + groupId +
                ", userGroupNickName='" + userGroupNickName + '\'' +
                ", isOnline=" + isOnline +
                ", isBaned=" + isBaned +
                ", isGroupManager=" + isGroupManager +
                ", groupRole=" + groupRole +
                ", initial='" + initial + '\'' +
                ", portrait='" + portrait + '\'' +
                ", realName='" + realName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GroupMemberEntity.class != o.getClass()) return false;
        GroupMemberEntity that = (GroupMemberEntity) o;
        if (this.userImId != that.userImId) return false;
        if (this.groupId != that.groupId) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Shifting an int by 32 leaves it unchanged, so each term is zero.
        return (this.userImId ^ this.userImId >>> 32) * 31 + (this.groupId ^ this.groupId >>> 32);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userImId);
        dest.writeInt(this.groupId);
        dest.writeString(this.userGroupNickName);
        dest.writeInt(this.isOnline);
        dest.writeInt(this.isBaned);
        dest.writeInt(this.isGroupManager);
        dest.writeInt(this.groupRole);
        dest.writeString(this.initial);
        dest.writeString(this.portrait);
        dest.writeString(this.realName);
    }

    /**
     * Leaves entityId null, so a member passed through a Parcel still equals its source but has no
     * key.
     */
    protected GroupMemberEntity(Parcel in) {
        this.userImId = in.readInt();
        this.groupId = in.readInt();
        this.userGroupNickName = in.readString();
        this.isOnline = in.readInt();
        this.isBaned = in.readInt();
        this.isGroupManager = in.readInt();
        this.groupRole = in.readInt();
        this.initial = in.readString();
        this.portrait = in.readString();
        this.realName = in.readString();
    }

    /**
     * Android looks up this static field to rebuild members and member arrays from a Parcel.
     */
    public static final Creator<GroupMemberEntity> CREATOR = new Creator<GroupMemberEntity>() {
        @Override
        public GroupMemberEntity createFromParcel(Parcel source) {
            return new GroupMemberEntity(source);
        }

        @Override
        public GroupMemberEntity[] newArray(int size) {
            return new GroupMemberEntity[size];
        }
    };

    public int getIdentity() {
        return groupRole;
    }

    public void setMemberDegree(int value) {
        this.groupRole = value;
    }

    public String getNickName() {
        return userGroupNickName;
    }

    public void setNickName(String value) {
        this.userGroupNickName = value;
    }

    /**
     * setForbiddenState, setForbidden, setBaned and setIsBaned all write isBaned; getBaned and
     * getIsBaned both read it.
     */
    public void setForbiddenState(int value) {
        this.isBaned = value;
    }

    public void setForbidden(int value) {
        this.isBaned = value;
    }

    public void setBaned(int value) {
        this.isBaned = value;
    }

    public int getBaned() {
        return isBaned;
    }

    /**
     * Writes userImId, one half of the equals identity; changing it on a member held in a set or
     * used as a map key changes which entries it matches.
     */
    public void setUserId(int value) {
        this.userImId = value;
    }

    /**
     * Writes isGroupManager, not groupRole, which setMemberDegree writes.
     */
    public void setMemberType(int value) {
        this.isGroupManager = value;
    }

    /**
     * Writes realName, not userGroupNickName, which setNickName writes.
     */
    public void setUserName(String value) {
        this.realName = value;
    }

    public void setHeadImg(String value) {
        this.portrait = value;
    }
}
