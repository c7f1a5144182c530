/*
 * Describes one chat group, with its identity, name, portrait, creator, timestamps and a set of
 * int switches, as a Parcelable bean that can also be attached to a greenDAO session. The Parcel
 * constructor reads exactly what writeToParcel wrote, in the same order. That stream includes
 * onTop, beKicked, mode and defaultStatus, which the long constructor does not take. daoSession
 * and myDao are transient and set only through __setDaoSession, so they never cross a Parcel. Many
 * extra setters are aliases that write the same field as a standard setter.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.converter.TopStatus;
import com.app.ucapp.AppDaoSession;
import com.app.ucapp.GroupEntityDao;

/**
 * Only the fields named in writeToParcel survive a Parcel round trip; the session pair does not.
 */
public class GroupEntity extends BaseEntity implements Parcelable {

    /**
     * 群ID
     */
    private long groupId;

    /**
     * 群组状态
     */
    private int groupStatus;

    /**
     * 群头头像
     */
    private String headerImage;

    /**
     * 创建者
     */
    private int creatorImId;

    /**
     * 群组名称
     */
    private String groupName;

    /**
     * 群主描述
     */
    private String description;

    /**
     * 群组类型
     */
    private int groupType;

    /**
     * 群创建时间
     */
    private String createTime;

    /**
     * 更新时间
     */
    private String updateTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 是否被禁言
     */
    private int isBanned;

    /**
     * 是否只显示自己老师
     */
    private int onlyShowTeacher;

    /**
     * 免打扰状态
     */
    private int isNotDisturb;

    /**
     * 是否解散群
     */
    private int isDismissGroup;

    /**
     * 系统消息ID
     */
    private int specialMsgId;

    /**
     * 标志位
     */
    private int groupFlag;

    /**
     * Pin state kept as an enum; it is parceled by ordinal, so the order of the TopStatus
     * constants is part of the parcel format.
     */
    private TopStatus onTop;

    /**
     * Transient session and DAO pair, kept in step by __setDaoSession; toString prints both.
     */
    private transient AppDaoSession daoSession;

    private transient GroupEntityDao myDao;

    /**
     * Filled only when read from a Parcel; the constructors leave it 0, no setter exists, and
     * toString labels it DEFAULT_STATUS.
     */
    private int defaultStatus;

    /**
     * Takes every stored value except onTop, beKicked, mode and defaultStatus, which stay at their
     * defaults (null and 0) until set separately.
     */
    public GroupEntity(long groupId, int groupStatus, String headerImage,
                       int creatorImId, String groupName, String description, int groupType,
                       String createTime, String updateTime, String remark, int isBanned,
                       int onlyShowTeacher, int isNotDisturb, int isDismissGroup,
                       int specialMsgId, int groupFlag) {
        this.groupId = groupId;
        this.groupStatus = groupStatus;
        this.headerImage = headerImage;
        this.creatorImId = creatorImId;
        this.groupName = groupName;
        this.description = description;
        this.groupType = groupType;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.remark = remark;
        this.isBanned = isBanned;
        this.onlyShowTeacher = onlyShowTeacher;
        this.isNotDisturb = isNotDisturb;
        this.isDismissGroup = isDismissGroup;
        this.specialMsgId = specialMsgId;
        this.groupFlag = groupFlag;
    }

    public GroupEntity() {
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getGroupStatus() {
        return this.groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getHeaderImage() {
        return this.headerImage;
    }

    public void setHeaderImage(String headerImage) {
        this.headerImage = headerImage;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGroupType() {
        return this.groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads isBanned; setBanned, setForbiddenState and setForbidden all write that same field.
     */
    public int getBanned() {
        return this.isBanned;
    }

    public void setBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public int getOnlyShowTeacher() {
        return this.onlyShowTeacher;
    }

    public void setOnlyShowTeacher(int onlyShowTeacher) {
        this.onlyShowTeacher = onlyShowTeacher;
    }

    /**
     * setNotDisturb, setDisturbState and setAllowDisturb all write this same isNotDisturb value,
     * so the three are interchangeable.
     */
    public int getNotDisturb() {
        return this.isNotDisturb;
    }

    public void setNotDisturb(int isNotDisturb) {
        this.isNotDisturb = isNotDisturb;
    }

    public int getDismissGroup() {
        return this.isDismissGroup;
    }

    public void setDismissGroup(int isDismissGroup) {
        this.isDismissGroup = isDismissGroup;
    }

    public int getSpecialMsgId() {
        return this.specialMsgId;
    }

    public void setSpecialMsgId(int specialMsgId) {
        this.specialMsgId = specialMsgId;
    }

    public int getGroupFlag() {
        return this.groupFlag;
    }

    public void setGroupFlag(int groupFlag) {
        this.groupFlag = groupFlag;
    }

    /**
     * May be null; writeToParcel encodes that case as -1.
     */
    public TopStatus getOnTop() {
        return this.onTop;
    }

    public void setOnTop(TopStatus onTop) {
        this.onTop = onTop;
    }

    /**
     * Attaches this entity to a DAO session, or detaches it when null.
     */
    public void __setDaoSession(AppDaoSession daoSession) {
        this.daoSession = daoSession;
        // Taking the DAO from the given session means later uses of myDao always match the session
        // passed last; passing null clears both fields together.
        myDao = daoSession != null ? daoSession.getGroupEntityDao() : null;
    }

    public int getCreatorImId() {
        return creatorImId;
    }

    public void setCreatorImId(int creatorImId) {
        this.creatorImId = creatorImId;
    }

    @Override
    public String toString() {
        // Prints fields directly, including the session and DAO objects' own strings; beKicked and
        // mode are left out.
        return "GroupEntity{" +
                "groupId=" + groupId +
                ", groupStatus=" + groupStatus +
                ", headerImage='" + headerImage + '\'' +
                ", creatorImId=" + creatorImId +
                ", groupName='" + groupName + '\'' +
                ", description='" + description + '\'' +
                ", groupType=" + groupType +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", isBanned=" + isBanned +
                ", onlyShowTeacher=" + onlyShowTeacher +
                ", isNotDisturb=" + isNotDisturb +
                ", isDismissGroup=" + isDismissGroup +
                ", specialMsgId=" + specialMsgId +
                ", groupFlag=" + groupFlag +
                ", onTop=" + onTop +
                ", DEFAULT_STATUS=" + defaultStatus +
                ", daoSession=" + daoSession +
                ", myDao=" + myDao +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.groupId);
        dest.writeInt(this.groupStatus);
        dest.writeString(this.headerImage);
        dest.writeInt(this.creatorImId);
        dest.writeString(this.groupName);
        dest.writeString(this.description);
        dest.writeInt(this.groupType);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.remark);
        dest.writeInt(this.isBanned);
        dest.writeInt(this.onlyShowTeacher);
        dest.writeInt(this.isNotDisturb);
        dest.writeInt(this.isDismissGroup);
        dest.writeInt(this.specialMsgId);
        dest.writeInt(this.groupFlag);
        // Null is encoded as -1 so it can share the int slot with real ordinals, which start at 0;
        // for example the second TopStatus constant is written as 1.
        dest.writeInt(this.onTop == null ? -1 : this.onTop.ordinal());
        // These three trail the other fields. Anything added later must be written and read at the
        // same spot in both methods.
        dest.writeInt(this.beKicked);
        dest.writeInt(this.mode);
        dest.writeInt(this.defaultStatus);
    }

    /**
     * Rebuilds the object from the writeToParcel stream; the DAO fields stay null, so the copy
     * starts detached.
     */
    protected GroupEntity(Parcel in) {
        this.groupId = in.readLong();
        this.groupStatus = in.readInt();
        this.headerImage = in.readString();
        this.creatorImId = in.readInt();
        this.groupName = in.readString();
        this.description = in.readString();
        this.groupType = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.remark = in.readString();
        this.isBanned = in.readInt();
        this.onlyShowTeacher = in.readInt();
        this.isNotDisturb = in.readInt();
        this.isDismissGroup = in.readInt();
        this.specialMsgId = in.readInt();
        this.groupFlag = in.readInt();
        // -1 turns back into null. Any other value indexes TopStatus.values(), which throws if the
        // stream carries an ordinal outside the enum's range.
        int tmpOnTop = in.readInt();
        this.onTop = tmpOnTop == -1 ? null : TopStatus.values()[tmpOnTop];
        this.beKicked = in.readInt();
        this.mode = in.readInt();
        this.defaultStatus = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild groups and group arrays from a Parcel.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel source) {
            return new GroupEntity(source);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    /**
     * beKicked and mode enter only through their setters or the Parcel path; the long constructor
     * does not take them.
     */
    private int beKicked;
    private int mode;

    /**
     * Alias of setDescription.
     */
    public void setGroupDescription(String value) {
        this.description = value;
    }

    public void setForbiddenState(int value) {
        this.isBanned = value;
    }

    public void setForbidden(int value) {
        this.isBanned = value;
    }

    public void setDisturbState(int value) {
        this.isNotDisturb = value;
    }

    public void setAllowDisturb(int value) {
        this.isNotDisturb = value;
    }

    /**
     * Alias of setOnlyShowTeacher.
     */
    public void setShowTeacherMessage(int value) {
        this.onlyShowTeacher = value;
    }

    /**
     * setCreatorId and getMasterImId are aliases over creatorImId, the same field that
     * getCreatorImId and setCreatorImId use.
     */
    public void setCreatorId(int value) {
        this.creatorImId = value;
    }

    public int getMasterImId() {
        return creatorImId;
    }

    /**
     * Writes groupId, the same as setGroupId.
     */
    public void setId(long value) {
        this.groupId = value;
    }

    /**
     * Alias of setHeaderImage.
     */
    public void setGroupPortrait(String value) {
        this.headerImage = value;
    }

    public int getBeKicked() {
        return beKicked;
    }

    public void setBeKicked(int beKicked) {
        this.beKicked = beKicked;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
