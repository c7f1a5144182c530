/*
 * Plain mutable bean holding the columns of both kinds of download on one object, so a single list
 * row type can carry either kind. Each setter stores its argument as given and each getter returns
 * it unchanged. The boxed fields (Integer, Long, Boolean) start as null and may be set back to
 * null, while size, isShowSelect and nPercent are primitives that start at 0. isMakeUp has two
 * setters, setIsMakeUp and setMakeUp, and both write the same field.
 */
package com.app.core.greendao.entity;

/**
 * One row of the downloads lists: a downloaded or downloading courseware, handout or audio file
 * (the DownloadCoursewareEntity columns) or lesson video (the VodDownLoadMyEntity columns), with its
 * checkbox state (0 hidden, 1 shown, 2 checked).
 */
public class DownloadingVideoAndPdfEntity {
    private String fileName;
    private String filePath;
    private Integer bundleId;
    private String bundleName;
    private String courseType;
    private String subjectName;
    private Integer subjectId;
    private String liveProvider;
    /**
     * Boxed: null until set, and unboxing it into an int throws NullPointerException, so compare
     * with equals or check for null first.
     */
    private Integer status;
    /**
     * Boolean, not boolean, so it has three states: null, true and false. A test such as if
     * (getHasOpen()) throws when it is null.
     */
    private Boolean hasOpen;
    /**
     * Long and nullable, unlike size below, which is a primitive long and reads 0 when never set.
     */
    private Long endPos;
    private long size;
    private String dir;
    /**
     * Starts at 0, the hidden state, so a new row shows no checkbox until this is set to 1 or 2.
     */
    private int isShowSelect;
    private String downLoadId;
    private String courseId;
    private String vodSubject;
    private String coursePackageName;
    /**
     * Held as text here, not as a number.
     */
    private String isTraining;
    /**
     * Written by both setIsMakeUp and setMakeUp.
     */
    private Boolean isMakeUp;
    private String downLoadUrl;
    private String teacherName;
    private String courseTime;
    private String readTime;
    private Long videoSizes;
    /**
     * Primitive int, so a row that was never given a percent reads 0.
     */
    private int nPercent;
    /**
     * Nullable like status; the two are separate fields, and setting one leaves the other
     * unchanged.
     */
    private Integer nStatus;
    /**
     * Separate from hasOpen; each has its own getter and setter, and neither updates the other.
     */
    private Boolean open;
    private String localPath;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getHasOpen() {
        return hasOpen;
    }

    public void setHasOpen(Boolean hasOpen) {
        this.hasOpen = hasOpen;
    }

    public Long getEndPos() {
        return endPos;
    }

    public void setEndPos(Long endPos) {
        this.endPos = endPos;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDir() {
        return dir;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public int getIsShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(int isShowSelect) {
        this.isShowSelect = isShowSelect;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getVodSubject() {
        return vodSubject;
    }

    public void setVodSubject(String vodSubject) {
        this.vodSubject = vodSubject;
    }

    public String getCoursePackageName() {
        return coursePackageName;
    }

    public void setCoursePackageName(String coursePackageName) {
        this.coursePackageName = coursePackageName;
    }

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    /**
     * Returns null when neither setter has run.
     */
    public Boolean getIsMakeUp() {
        return isMakeUp;
    }

    public void setIsMakeUp(Boolean isMakeUp) {
        this.isMakeUp = isMakeUp;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public Long getVideoSizes() {
        return videoSizes;
    }

    public void setVideoSizes(Long videoSizes) {
        this.videoSizes = videoSizes;
    }

    public int getNPercent() {
        return nPercent;
    }

    public void setNPercent(int nPercent) {
        this.nPercent = nPercent;
    }

    public Integer getNStatus() {
        return nStatus;
    }

    public void setNStatus(Integer nStatus) {
        this.nStatus = nStatus;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Same effect as setIsMakeUp: whichever of the two runs last decides the value.
     */
    public void setMakeUp(Boolean isMakeUp) {
        this.isMakeUp = isMakeUp;
    }
}
