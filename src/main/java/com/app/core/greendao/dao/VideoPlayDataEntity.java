/*
 * Holds one video-play record in memory, built by a nineteen-argument constructor or one setter
 * per field; nothing here computes or checks anything. Every field is a boxed type or a String, so
 * any of them may be null, the numbers included.
 */
package com.app.core.greendao.dao;

/**
 * Row of VIDEO_PLAY_DATA_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each.
 */
public class VideoPlayDataEntity {
    private Long id;
    /**
     * Text here, while RemindingTaskEntity keeps its courseId as an int. Moving a value between
     * them needs a conversion, and parsing fails on non-numeric text.
     */
    private String courseId;
    /**
     * playPosition, period, playTotalTime and totalTime are Integer, and watchTime is Long.
     * Unboxing any of them into an int or long throws NullPointerException while it is unset.
     * Mixing watchTime with the Integer fields in arithmetic gives a long result.
     */
    private Integer playPosition;
    private Integer period;
    private Integer playTotalTime;
    private Long watchTime;
    private Integer totalTime;
    private String courseName;
    private String subjectsName;
    private String teacherUnitId;
    private String quizzesGroupId;
    private String liveProvider;
    /**
     * Text rather than Boolean, unlike isMakeUp below; the getter returns the string exactly as
     * stored.
     */
    private String isTraining;
    /**
     * A stored field here, passed in the constructor and read back by getIsMakeUp.
     * DownloadCoursewareEntity instead keeps its isMakeUp transient and outside its constructor.
     */
    private Boolean isMakeUp;
    private String teacherName;
    private String craetTime;
    private String courseTime;
    private String pdfUrl;
    private Integer shortVideoId;

    /**
     * Leaves all nineteen fields null.
     */
    public VideoPlayDataEntity() {
    }

    /**
     * Arguments bind by position, and long runs share a type. playPosition, period and
     * playTotalTime are adjacent Integers, and courseName through isTraining are six Strings in a
     * row. A swapped pair therefore compiles without warning.
     */
    public VideoPlayDataEntity(Long id, String courseId, Integer playPosition, Integer period, Integer playTotalTime, Long watchTime, Integer totalTime, String courseName, String subjectsName, String teacherUnitId, String quizzesGroupId, String liveProvider, String isTraining, Boolean isMakeUp, String teacherName, String craetTime, String courseTime, String pdfUrl, Integer shortVideoId) {
        this.id = id;
        this.courseId = courseId;
        this.playPosition = playPosition;
        this.period = period;
        this.playTotalTime = playTotalTime;
        this.watchTime = watchTime;
        this.totalTime = totalTime;
        this.courseName = courseName;
        this.subjectsName = subjectsName;
        this.teacherUnitId = teacherUnitId;
        this.quizzesGroupId = quizzesGroupId;
        this.liveProvider = liveProvider;
        this.isTraining = isTraining;
        this.isMakeUp = isMakeUp;
        this.teacherName = teacherName;
        this.craetTime = craetTime;
        this.courseTime = courseTime;
        this.pdfUrl = pdfUrl;
        this.shortVideoId = shortVideoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public Integer getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(Integer playPosition) {
        this.playPosition = playPosition;
    }

    public Integer getPeriod() {
        return period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getPlayTotalTime() {
        return playTotalTime;
    }

    public void setPlayTotalTime(Integer playTotalTime) {
        this.playTotalTime = playTotalTime;
    }

    public Long getWatchTime() {
        return watchTime;
    }

    public void setWatchTime(Long watchTime) {
        this.watchTime = watchTime;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubjectsName() {
        return subjectsName;
    }

    public void setSubjectsName(String subjectsName) {
        this.subjectsName = subjectsName;
    }

    public String getTeacherUnitId() {
        return teacherUnitId;
    }

    public void setTeacherUnitId(String teacherUnitId) {
        this.teacherUnitId = teacherUnitId;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public void setQuizzesGroupId(String quizzesGroupId) {
        this.quizzesGroupId = quizzesGroupId;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    /**
     * Returns the Boolean as stored, so if (getIsMakeUp()) throws NullPointerException when it was
     * never set.
     */
    public Boolean getIsMakeUp() {
        return isMakeUp;
    }

    public void setIsMakeUp(Boolean isMakeUp) {
        this.isMakeUp = isMakeUp;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getCraetTime() {
        return craetTime;
    }

    public void setCraetTime(String craetTime) {
        this.craetTime = craetTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public Integer getShortVideoId() {
        return shortVideoId;
    }

    public void setShortVideoId(Integer shortVideoId) {
        this.shortVideoId = shortVideoId;
    }
}
