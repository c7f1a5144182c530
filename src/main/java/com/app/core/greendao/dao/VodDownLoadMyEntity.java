/*
 * Holds one download record as a plain bean of forty private fields. Values go in either all at
 * once through the forty-argument constructor or one at a time through the setters, and come out
 * through the matching getters. No method does more than store or return its own field, so the
 * class enforces no rule linking fields such as nStatus, nPercent and nLength; any such rule lives
 * in the code that calls the setters. Every field is a String, a boxed number, a Boolean or a
 * primitive, so the object as a whole can go through Java serialization.
 */
package com.app.core.greendao.dao;

/**
 * Row of VOD_DOWN_LOAD_MY_ENTITY, in the form greenDAO generates: the columns in table order, a constructor
 * taking all of them, and an accessor pair each. A new row's nStatus is 0, never requested, as the download screens
 * read it.
 */
public class VodDownLoadMyEntity implements java.io.Serializable {
    /**
     * Boxed Long: it stays null until a constructor or setId gives it a value, and getId returns
     * it as stored.
     */
    private Long id;
    private String downLoadId;
    private String downLoadUrl;
    private String UUID;
    /**
     * The initializer 0 survives only the no-arg constructor; the all-args constructor and
     * setNStatus overwrite it, null included.
     */
    private Integer nStatus = 0;
    /**
     * A primitive, so it starts at 0 and can never be null; a caller holding a boxed Long that is
     * null gets a NullPointerException when it passes that value here.
     */
    private long nLength;
    /**
     * Nothing clamps this value: any int, negative or above 100, is stored and returned unchanged.
     */
    private int nPercent;
    /**
     * nReserved1 through sReserved4 are stored and returned unchanged; nothing in this class reads
     * them.
     */
    private Integer nReserved1;
    private Integer nReserved2;
    private String sReserved3;
    private String sReserved4;
    private String sAddTime;
    private String vodSubject;
    /**
     * Has no initializer, so unlike nStatus it is null on a record built with the no-arg
     * constructor.
     */
    private Integer nStopStatus;
    private Long siteId;
    private Long userId;
    private String connectSvr;
    private String nickName;
    private String coursePackageName;
    private String localPath;
    private String token;
    private String liveProvider;
    private String courseId;
    /**
     * isOpen, whetherVideoDownload and isMakeUp are boxed Booleans that stay null until set, so a
     * caller testing one in an if must compare it with Boolean.TRUE or check it for null first, or
     * unboxing throws.
     */
    private Boolean isOpen;
    /**
     * totalNumber, isCourseNum and isTraining are held as text, not numbers; any parsing or
     * comparison is up to the reader.
     */
    private String totalNumber;
    private Integer totalTime;
    private String isCourseNum;
    private String isTraining;
    private String videoLDownloadLink;
    private String signalDownloadlink;
    private Boolean whetherVideoDownload;
    private String signalFilePath;
    /**
     * A boxed Long kept apart from the primitive nLength; the class does not tie the two values
     * together.
     */
    private Long videoSizes;
    private Boolean isMakeUp;
    private String teacherName;
    private String readTime;
    private String courseTime;
    private String subjectName;
    private Integer subjectId;
    private Integer isShowSelect;

    /**
     * Leaves each field at its initializer: nStatus, nLength and nPercent are 0, and every other
     * field is null.
     */
    public VodDownLoadMyEntity() {
    }

    /**
     * Stores each argument in the field of the same name, in declaration order, with no checks.
     * Swapping two arguments of the same type, such as downLoadId and downLoadUrl, still compiles
     * and silently mixes the fields. A null nStatus passed here replaces the default 0.
     */
    public VodDownLoadMyEntity(Long id, String downLoadId, String downLoadUrl, String UUID, Integer nStatus, long nLength, int nPercent, Integer nReserved1, Integer nReserved2, String sReserved3, String sReserved4, String sAddTime, String vodSubject, Integer nStopStatus, Long siteId, Long userId, String connectSvr, String nickName, String coursePackageName, String localPath, String token, String liveProvider, String courseId, Boolean isOpen, String totalNumber, Integer totalTime, String isCourseNum, String isTraining, String videoLDownloadLink, String signalDownloadlink, Boolean whetherVideoDownload, String signalFilePath, Long videoSizes, Boolean isMakeUp, String teacherName, String readTime, String courseTime, String subjectName, Integer subjectId, Integer isShowSelect) {
        this.id = id;
        this.downLoadId = downLoadId;
        this.downLoadUrl = downLoadUrl;
        this.UUID = UUID;
        this.nStatus = nStatus;
        this.nLength = nLength;
        this.nPercent = nPercent;
        this.nReserved1 = nReserved1;
        this.nReserved2 = nReserved2;
        this.sReserved3 = sReserved3;
        this.sReserved4 = sReserved4;
        this.sAddTime = sAddTime;
        this.vodSubject = vodSubject;
        this.nStopStatus = nStopStatus;
        this.siteId = siteId;
        this.userId = userId;
        this.connectSvr = connectSvr;
        this.nickName = nickName;
        this.coursePackageName = coursePackageName;
        this.localPath = localPath;
        this.token = token;
        this.liveProvider = liveProvider;
        this.courseId = courseId;
        this.isOpen = isOpen;
        this.totalNumber = totalNumber;
        this.totalTime = totalTime;
        this.isCourseNum = isCourseNum;
        this.isTraining = isTraining;
        this.videoLDownloadLink = videoLDownloadLink;
        this.signalDownloadlink = signalDownloadlink;
        this.whetherVideoDownload = whetherVideoDownload;
        this.signalFilePath = signalFilePath;
        this.videoSizes = videoSizes;
        this.isMakeUp = isMakeUp;
        this.teacherName = teacherName;
        this.readTime = readTime;
        this.courseTime = courseTime;
        this.subjectName = subjectName;
        this.subjectId = subjectId;
        this.isShowSelect = isShowSelect;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public void setDownLoadId(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    /**
     * Returns the boxed value, which can be null after setNStatus(null) or the all-args
     * constructor; assigning it to an int then throws a NullPointerException.
     */
    public Integer getNStatus() {
        return nStatus;
    }

    /**
     * Accepts null and stores it as given; nothing here checks the value against a set of known
     * states.
     */
    public void setNStatus(Integer nStatus) {
        this.nStatus = nStatus;
    }

    /**
     * Never null: it returns 0 until a length is set.
     */
    public long getNLength() {
        return nLength;
    }

    public void setNLength(long nLength) {
        this.nLength = nLength;
    }

    /**
     * Never null: it returns 0 until a value is set.
     */
    public int getNPercent() {
        return nPercent;
    }

    public void setNPercent(int nPercent) {
        this.nPercent = nPercent;
    }

    public Integer getNReserved1() {
        return nReserved1;
    }

    public void setNReserved1(Integer nReserved1) {
        this.nReserved1 = nReserved1;
    }

    public Integer getNReserved2() {
        return nReserved2;
    }

    public void setNReserved2(Integer nReserved2) {
        this.nReserved2 = nReserved2;
    }

    public String getSReserved3() {
        return sReserved3;
    }

    public void setSReserved3(String sReserved3) {
        this.sReserved3 = sReserved3;
    }

    public String getSReserved4() {
        return sReserved4;
    }

    public void setSReserved4(String sReserved4) {
        this.sReserved4 = sReserved4;
    }

    public String getSAddTime() {
        return sAddTime;
    }

    public void setSAddTime(String sAddTime) {
        this.sAddTime = sAddTime;
    }

    public String getVodSubject() {
        return vodSubject;
    }

    public void setVodSubject(String vodSubject) {
        this.vodSubject = vodSubject;
    }

    /**
     * Returns null on a record where neither the all-args constructor nor setNStopStatus has set a
     * value.
     */
    public Integer getNStopStatus() {
        return nStopStatus;
    }

    public void setNStopStatus(Integer nStopStatus) {
        this.nStopStatus = nStopStatus;
    }

    public Long getSiteId() {
        return siteId;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getConnectSvr() {
        return connectSvr;
    }

    public void setConnectSvr(String connectSvr) {
        this.connectSvr = connectSvr;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCoursePackageName() {
        return coursePackageName;
    }

    public void setCoursePackageName(String coursePackageName) {
        this.coursePackageName = coursePackageName;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    /**
     * Returns null, not false, when the value was never set; the same holds for
     * getWhetherVideoDownload and getIsMakeUp.
     */
    public Boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public String getIsCourseNum() {
        return isCourseNum;
    }

    public void setIsCourseNum(String isCourseNum) {
        this.isCourseNum = isCourseNum;
    }

    public String getIsTraining() {
        return isTraining;
    }

    public void setIsTraining(String isTraining) {
        this.isTraining = isTraining;
    }

    public String getVideoLDownloadLink() {
        return videoLDownloadLink;
    }

    public void setVideoLDownloadLink(String videoLDownloadLink) {
        this.videoLDownloadLink = videoLDownloadLink;
    }

    public String getSignalDownloadlink() {
        return signalDownloadlink;
    }

    public void setSignalDownloadlink(String signalDownloadlink) {
        this.signalDownloadlink = signalDownloadlink;
    }

    public Boolean getWhetherVideoDownload() {
        return whetherVideoDownload;
    }

    public void setWhetherVideoDownload(Boolean whetherVideoDownload) {
        this.whetherVideoDownload = whetherVideoDownload;
    }

    public String getSignalFilePath() {
        return signalFilePath;
    }

    public void setSignalFilePath(String signalFilePath) {
        this.signalFilePath = signalFilePath;
    }

    /**
     * Can be null even when getNLength returns a value, since the two fields are set separately.
     */
    public Long getVideoSizes() {
        return videoSizes;
    }

    public void setVideoSizes(Long videoSizes) {
        this.videoSizes = videoSizes;
    }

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

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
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

    public Integer getIsShowSelect() {
        return isShowSelect;
    }

    public void setIsShowSelect(Integer isShowSelect) {
        this.isShowSelect = isShowSelect;
    }
}
