/*
 * Holds one download record in memory, filled through the nineteen-argument constructor or one
 * setter at a time; nothing here reads or writes the database. The first thirteen fields have the
 * same names and order as DownloadIndexEntity's, but size is a primitive long instead of a
 * nullable Long. Six more fields follow them. The make-up flag sits outside both the constructor
 * and Java serialization.
 */
package com.app.core.greendao.dao;

import java.io.Serializable;

/**
 * A downloaded courseware or audio row of the local database (table DOWNLOAD_COURSEWARE_ENTITY), in the
 * form greenDAO generates: the columns in table order, a constructor taking all of them, and an accessor
 * pair each. Serializable, as DownloadCoursewareService takes it from an intent extra.
 */
public class DownloadCoursewareEntity implements Serializable {
    private Long id;
    private String createTime;
    private String filePath;
    private String fileName;
    private Integer bundleId;
    private String bundleName;
    private String dsc;
    private String dir;
    /**
     * Boxed like the other Integer fields, so code that unboxes getStatus() into an int throws
     * NullPointerException when the status was never set.
     */
    private Integer status;
    private Long endPos;
    private Long addTime;
    /**
     * Primitive, so a new instance, or one built by the id-only constructor, reads 0 here and
     * never null. Copying in DownloadIndexEntity's Long size unboxes it and throws
     * NullPointerException when that value is null.
     */
    private long size;
    /**
     * Three states: null, true or false. A bare if (getHasOpen()) throws NullPointerException on
     * null.
     */
    private Boolean hasOpen;
    private String courseType;
    private String liveProvider;
    /**
     * Text held beside the numeric size; setting one leaves the other unchanged.
     */
    private String fileSize;
    private Integer subjectId;
    private String subjectName;
    private Integer isShowSelect;
    /** A make-up handout (not a column of the table). */
    private transient Boolean isMakeUp;

    /**
     * Leaves every field null except size, which starts at 0.
     */
    public DownloadCoursewareEntity() {
    }

    /**
     * Sets only the key; every other field stays as the no-argument constructor leaves it.
     */
    public DownloadCoursewareEntity(Long id) {
        this.id = id;
    }

    /**
     * Arguments bind by position, and many neighbours share a type: bundleId, status and subjectId
     * are all Integer, and most others are String. A swapped pair therefore compiles without
     * warning. isMakeUp is not among the arguments and stays null.
     */
    public DownloadCoursewareEntity(Long id, String createTime, String filePath, String fileName, Integer bundleId, String bundleName, String dsc, String dir, Integer status, Long endPos, Long addTime, long size, Boolean hasOpen, String courseType, String liveProvider, String fileSize, Integer subjectId, String subjectName, Integer isShowSelect) {
        this.id = id;
        this.createTime = createTime;
        this.filePath = filePath;
        this.fileName = fileName;
        this.bundleId = bundleId;
        this.bundleName = bundleName;
        this.dsc = dsc;
        this.dir = dir;
        this.status = status;
        this.endPos = endPos;
        this.addTime = addTime;
        this.size = size;
        this.hasOpen = hasOpen;
        this.courseType = courseType;
        this.liveProvider = liveProvider;
        this.fileSize = fileSize;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.isShowSelect = isShowSelect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getBundleId() {
        return bundleId;
    }

    public void setBundleId(Integer bundleId) {
        this.bundleId = bundleId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getEndPos() {
        return endPos;
    }

    public void setEndPos(Long endPos) {
        this.endPos = endPos;
    }

    public Long getAddTime() {
        return addTime;
    }

    public void setAddTime(Long addTime) {
        this.addTime = addTime;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public Boolean getHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(Boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getIsShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(Integer isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    /**
     * The value lives only in memory. The field is transient, so a copy rebuilt from serialized
     * form, such as one read back from an intent extra, has it null again.
     */
    public void setIsMakeUp(Boolean isMakeUp) {
        this.isMakeUp = isMakeUp;
    }
}
