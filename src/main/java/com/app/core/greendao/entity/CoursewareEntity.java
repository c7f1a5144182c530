/*
 * Plain mutable bean for one downloadable lesson file: each setter stores its argument as given
 * and each getter hands it back, with no checks, conversions or derived values. The boxed fields
 * (isTraining, bundleId, subjectId) start as null. The primitive fields (replayState, makeUp,
 * ischeckout) start as 0 or false, so a freshly built entry reads as not a make-up file, with
 * replay state 0, until those setters run.
 */
package com.app.core.greendao.entity;

/**
 * One lesson file offered for download from a lesson's courseware list: the lesson video, its make-up
 * video or handout, or its audio (type "video", "courseware", "audio"), with the lesson, package and
 * subject it belongs to.
 */
public class CoursewareEntity {
    private String liveProvider;
    private String playWebcastId;
    private String courseId;
    private String courseName;
    private String packageName;
    private String teacherUnitId;
    private String type;
    /**
     * Boxed, so it may be null; unboxing a null into an int throws NullPointerException, so check
     * it before using it as a number.
     */
    private Integer isTraining;
    private String courseOnShowId;
    /**
     * Primitive, so an entry whose replay state was never set reads 0 rather than null.
     */
    private int replayState;
    private String filePath;
    private String fileName;
    private String bundleName;
    /**
     * Boxed like isTraining: null until set.
     */
    private Integer bundleId;
    private String courseTime;
    /**
     * Boxed as well: null until set, and a caller that unboxes it must check for null first.
     */
    private Integer subjectId;
    private String subjectName;
    /**
     * False by default, so an entry counts as the lesson's own file until setMakeUp(true) marks it
     * as the make-up version.
     */
    private boolean makeUp;
    private String quizzesGroupId;
    private String createTime;
    private boolean ischeckout;
    private String fileSize;
    private String attendClassDate;
    private String attendClassTime;

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public void setPlayWebcastId(String playWebcastId) {
        this.playWebcastId = playWebcastId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTeacherUnitId() {
        return teacherUnitId;
    }

    public void setTeacherUnitId(String teacherUnitId) {
        this.teacherUnitId = teacherUnitId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the boxed value as is, null included.
     */
    public Integer getIsTraining() {
        return isTraining;
    }

    /**
     * Accepts null, which puts the value back to its unset state.
     */
    public void setIsTraining(Integer isTraining) {
        this.isTraining = isTraining;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public void setCourseOnShowId(String courseOnShowId) {
        this.courseOnShowId = courseOnShowId;
    }

    public int getReplayState() {
        return replayState;
    }

    public void setReplayState(int replayState) {
        this.replayState = replayState;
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

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public Integer getBundleId() {
        return bundleId;
    }

    /**
     * Accepts null, like setIsTraining.
     */
    public void setBundleId(Integer bundleId) {
        this.bundleId = bundleId;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    /**
     * Accepts null; the subject name is a separate field and is not changed here.
     */
    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * The boolean getter of makeUp, following the is-prefix convention for primitive booleans.
     */
    public boolean isMakeUp() {
        return makeUp;
    }

    public void setMakeUp(boolean makeUp) {
        this.makeUp = makeUp;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    /** The lesson's start ("date time") that the download list sorts by. */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIscheckout(boolean ischeckout) {
        this.ischeckout = ischeckout;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setAttendClassDate(String attendClassDate) {
        this.attendClassDate = attendClassDate;
    }

    public void setAttendClassTime(String attendClassTime) {
        this.attendClassTime = attendClassTime;
    }
}
