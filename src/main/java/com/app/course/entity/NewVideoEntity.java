/*
 * Carries the settings for one video screen: identifiers, display names, a local PDF path, two
 * Android View references and optional short-video parameters. String getters replace a null field
 * with an empty string, except teachUnitId, which falls back to "0", so reads through the getters
 * never yield a null string. The two View getters and getShortVideoParams return the stored
 * reference, which may be null.
 */
package com.app.course.entity;

import android.view.View;

import com.app.core.nodestudy.ShortVideoEntity;

public class NewVideoEntity {

    //签名
    private String sign;
    //teachunitId
    private String teachUnitId;
    //预留字段
    private String token;
    //古宝 ，欢拓
    private String liveProvider;
    //本地pdf路径
    private String loacalPath;
    //老师名称
    private String teacherName;
    //班号
    private String classNumber;
    //课次名称
    private String courseName;
    //科目
    private String subjectName;

    /**
     * Views are held by reference and returned as stored. This class neither creates nor detaches
     * them, so whoever sets them manages their lifetime.
     */
    private View videoView;
    private View pptView;

    /**
     * Read via getIsPoint and written via setPoint, so the two accessor names do not match; it
     * starts false.
     */
    private boolean isPoint;


    /**
     * A plain int with no null case; it is 0 until setIsTraining is called.
     */
    private int isTraining;

    private String quizzesGroupId;

    private ShortVideoEntity shortVideoParams;

    public String getClassNumber() {
        return classNumber == null ? "" : classNumber;
    }

    /**
     * Null becomes "" here, so setCourseName(null) is accepted and only hidden at read time.
     */
    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public boolean getIsPoint() {
        return isPoint;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public String getLiveProvider() {
        return liveProvider == null ? "" :liveProvider;
    }

    public String getLoacalPath() {
        return loacalPath == null ? "" : loacalPath;
    }

    public View getPptView() {
        return pptView;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId == null ? "" : quizzesGroupId;
    }

    public ShortVideoEntity getShortVideoParams() {
        return shortVideoParams;
    }

    public String getSign() {
        return sign == null ? "" : sign;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    /**
     * Falls back to "0" rather than "", so a caller that parses it as a number gets 0 instead of
     * an error when it was never set.
     */
    public String getTeachUnitId() {
        return teachUnitId == null ? "0" : teachUnitId;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public View getVideoView() {
        return videoView;
    }

    public void setClassNumber(String classNumber) {
        this.classNumber = classNumber;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setIsTraining(int isTraining) {
        this.isTraining = isTraining;
    }

    public void setLiveProvider(String liveProvider) {
        this.liveProvider = liveProvider;
    }

    public void setLoacalPath(String loacalPath) {
        this.loacalPath = loacalPath;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    public void setPptView(View pptView) {
        this.pptView = pptView;
    }

    public void setQuizzesGroupId(String quizzesGroupId) {
        this.quizzesGroupId = quizzesGroupId;
    }

    public void setShortVideoParams(ShortVideoEntity shortVideoParams) {
        this.shortVideoParams = shortVideoParams;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeachUnitId(String teachUnitId) {
        this.teachUnitId = teachUnitId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }
}
