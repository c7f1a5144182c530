/*
 * Holds one resumable-download record that DownloadIndexDaoUtil inserts, updates, deletes and
 * queries; the fields are plain storage with no checks. Those queries read three of them: filePath
 * to find a row, status to split finished from unfinished, and addTime to order both lists.
 */
package com.app.core.greendao.dao;

/**
 * Row of DOWNLOAD_INDEX_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class DownloadIndexEntity implements java.io.Serializable {
    /**
     * The key that DownloadIndexDaoUtil.getDownloadEntityById loads by.
     */
    private Long id;
    private String createTime;
    /**
     * DownloadIndexDaoUtil.getEntity matches this exactly and takes one row with limit(1), so when
     * two rows share a path only one of them comes back.
     */
    private String filePath;
    private String fileName;
    private Integer bundleId;
    private String bundleName;
    private String dsc;
    private String dir;
    /**
     * The value 4 marks a finished download for getDoneList. getUnDoneList takes every other value
     * and null too, so a row saved without a status counts as unfinished.
     */
    private Integer status;
    private Long endPos;
    /**
     * Both lists sort on this, largest first. SQLite orders NULL below any number, so rows with no
     * addTime come last.
     */
    private Long addTime;
    /**
     * Nullable, unlike the primitive size of DownloadCoursewareEntity, so unboxing it for
     * arithmetic throws NullPointerException while it is unset.
     */
    private Long size;
    private Boolean hasOpen;

    public DownloadIndexEntity() {
    }

    public DownloadIndexEntity(Long id, String createTime, String filePath, String fileName, Integer bundleId, String bundleName, String dsc, String dir, Integer status, Long endPos, Long addTime, Long size, Boolean hasOpen) {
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

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public Boolean getHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(Boolean hasOpen) {
        this.hasOpen = hasOpen;
    }
}
