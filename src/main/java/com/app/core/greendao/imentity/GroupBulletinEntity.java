/*
 * Holds one group announcement as a plain bean that can also travel between Android components as
 * a Parcelable. writeToParcel writes six fields in a fixed order, and the protected Parcel
 * constructor, which CREATOR calls, reads them back in that same order; entityId is not part of
 * that stream. Some accessors are aliases over the same fields, so content and updateId can each
 * be reached two ways.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBulletinEntity implements Parcelable {
    /**
     * Nullable key filled only by the long constructor and setEntityId; it is neither parceled nor
     * printed by toString, so a copy rebuilt from a Parcel has it null.
     */
    private Long entityId;
    /**
     * 群组id
     */
    private long groupId;
    /**
     * 更新ID
     */
    private int updateId;
    /**
     * 更新时间
     */
    private String updateTime;
    /**
     * 公告内容
     */
    private String content;
    /**
     * 标志位
     */
    private int flag;
    /**
     * 备注
     */
    private String remark;

    public GroupBulletinEntity(Long entityId, long groupId, int updateId,
                               String updateTime, String content, int flag, String remark) {
        this.entityId = entityId;
        this.groupId = groupId;
        this.updateId = updateId;
        this.updateTime = updateTime;
        this.content = content;
        this.flag = flag;
        this.remark = remark;
    }

    public GroupBulletinEntity() {
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public Long getEntityId() {
        return this.entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getFlag() {
        return this.flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "GroupBulletinEntity{" +
                "groupId=" + groupId +
                ", updateId=" + updateId +
                ", updateTime='" + updateTime + '\'' +
                ", content='" + content + '\'' +
                ", flag=" + flag +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.groupId);
        dest.writeInt(this.updateId);
        dest.writeString(this.updateTime);
        dest.writeString(this.content);
        dest.writeInt(this.flag);
        dest.writeString(this.remark);
    }

    /**
     * Mirrors writeToParcel step by step; entityId stays null because it was never written.
     */
    protected GroupBulletinEntity(Parcel in) {
        this.groupId = in.readLong();
        this.updateId = in.readInt();
        this.updateTime = in.readString();
        this.content = in.readString();
        this.flag = in.readInt();
        this.remark = in.readString();
    }

    public static final Creator<GroupBulletinEntity> CREATOR = new Creator<GroupBulletinEntity>() {
        @Override
        public GroupBulletinEntity createFromParcel(Parcel source) {
            return new GroupBulletinEntity(source);
        }

        @Override
        public GroupBulletinEntity[] newArray(int size) {
            return new GroupBulletinEntity[size];
        }
    };

    /**
     * Alias of setContent: both write content, so the last call of either wins.
     */
    public void setAnnouncement(String value) {
        this.content = value;
    }

    /** The announcement's creator, the one who last set it: updateId. */
    public int getCreatorId() {
        return updateId;
    }

    public void setCreatorId(int creatorId) {
        this.updateId = creatorId;
    }
}
