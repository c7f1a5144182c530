/*
 * Parcelable data holder whose parcel format is simply the eleven fields in declaration order,
 * written by writeToParcel and read back by the Parcel constructor. The two lists must stay the
 * same length and order, or every later field is read from the wrong slot. A field added to the
 * class needs a line in both. Besides the column accessors, three alias methods route duration and
 * image-URL calls onto existing columns.
 */
package com.app.core.greendao.imentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row of MESSAGE_EXTRA_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each. It travels inside a parcelled MessageEntity.
 */
public class MessageExtraEntity implements Parcelable {
    /**
     * Links this extra row to its message; it defaults to 0 until it is set.
     */
    private long messageId;
    private String fileName;
    private int fileType;
    private int fileStatus;
    private int fileSize;
    private String fileUrl;
    private String localPath;
    private int teacherScore;
    private int fileLength;
    private String frameUrl;
    private String remark;

    /**
     * Leaves every field at its Java default, with nulls for the strings.
     */
    public MessageExtraEntity() {
    }

    /**
     * The arguments follow the table's column order, and many of them share a type, so swapped
     * arguments still compile.
     */
    public MessageExtraEntity(long messageId, String fileName, int fileType, int fileStatus, int fileSize, String fileUrl, String localPath, int teacherScore, int fileLength, String frameUrl, String remark) {
        this.messageId = messageId;
        this.fileName = fileName;
        this.fileType = fileType;
        this.fileStatus = fileStatus;
        this.fileSize = fileSize;
        this.fileUrl = fileUrl;
        this.localPath = localPath;
        this.teacherScore = teacherScore;
        this.fileLength = fileLength;
        this.frameUrl = frameUrl;
        this.remark = remark;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getFileStatus() {
        return fileStatus;
    }

    public void setFileStatus(int fileStatus) {
        this.fileStatus = fileStatus;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getTeacherScore() {
        return teacherScore;
    }

    public void setTeacherScore(int teacherScore) {
        this.teacherScore = teacherScore;
    }

    public int getFileLength() {
        return fileLength;
    }

    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads in exactly the order writeToParcel writes; readString gives back null for a null that
     * writeString stored.
     */
    protected MessageExtraEntity(Parcel in) {
        messageId = in.readLong();
        fileName = in.readString();
        fileType = in.readInt();
        fileStatus = in.readInt();
        fileSize = in.readInt();
        fileUrl = in.readString();
        localPath = in.readString();
        teacherScore = in.readInt();
        fileLength = in.readInt();
        frameUrl = in.readString();
        remark = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(messageId);
        dest.writeString(fileName);
        dest.writeInt(fileType);
        dest.writeInt(fileStatus);
        dest.writeInt(fileSize);
        dest.writeString(fileUrl);
        dest.writeString(localPath);
        dest.writeInt(teacherScore);
        dest.writeInt(fileLength);
        dest.writeString(frameUrl);
        dest.writeString(remark);
    }

    /**
     * Android finds this field by the name CREATOR when it rebuilds the object from a parcel, so
     * it must keep that name and stay public static final.
     */
    public static final Creator<MessageExtraEntity> CREATOR = new Creator<MessageExtraEntity>() {
        @Override
        public MessageExtraEntity createFromParcel(Parcel source) {
            return new MessageExtraEntity(source);
        }

        @Override
        public MessageExtraEntity[] newArray(int size) {
            return new MessageExtraEntity[size];
        }
    };

    /**
     * Alias of fileLength: getDuration and getFileLength read the same field.
     */
    public int getDuration() {
        return fileLength;
    }

    /**
     * Writes fileLength, so it overwrites whatever setFileLength stored.
     */
    public void setDuration(int value) {
        this.fileLength = value;
    }

    /**
     * Stores into frameUrl; no getImgUrl exists, so read the value back with getFrameUrl, and note
     * that setFrameUrl replaces it.
     */
    public void setImgUrl(String value) {
        this.frameUrl = value;
    }
}
