package com.app.core.greendao.entity;

/**
 * One card of today's study tasks on the paid-course home, as the server answers it (read by Gson by
 * field name): a question bank (type "tiku"), a mock exam ("mock": its status code, score, days to wait,
 * time left, dates and the paper's source, ids and pages) or a lesson ("lesson": its live status, time,
 * teacher, attachments, homework and what the player needs).
 */
public class LessonMockAndTikuEntity {
    private String type;
    private int hasTiku;
    private int done;
    private String statusCode;
    private int waitDays;
    private String score;
    private String leftTime;
    private String startTime;
    private String endTime;
    private String mockExamName;
    private String packageName;
    private int courseLiveStatus;
    private String attendClassDate;
    private String attendClassTime;
    private String teachUnitName;
    private String teacherAvatar;
    private String attendClassTeacher;
    private int teacherId;
    private int hasAttachMent;
    private String homeworkId;
    private int isWorkFinished;
    private String preparePostUrl;
    private int isExpired;
    private int id;
    private String courseOnShowId;
    private String liveProvider;
    private String liveProviderMakeUp;
    private String playWebcastId;
    private String quizzesGroupId;
    private int isAttend;
    private int isTraining;
    private String audioURL;
    private int replayState;
    private String paperIdSource;
    private int exerciseExamId;
    private int exercisePaperId;
    private int ordDetailId;
    private String showDetailUrl;
    private String examUrl;

    public String getType() {
        return type;
    }

    public int getHasTiku() {
        return hasTiku;
    }

    public int getDone() {
        return done;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getWaitDays() {
        return waitDays;
    }

    public String getScore() {
        return score;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMockExamName() {
        return mockExamName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public String getTeachUnitName() {
        return teachUnitName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getAttendClassTeacher() {
        return attendClassTeacher;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public int getHasAttachMent() {
        return hasAttachMent;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public int getIsWorkFinished() {
        return isWorkFinished;
    }

    public String getPreparePostUrl() {
        return preparePostUrl;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getId() {
        return id;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getLiveProviderMakeUp() {
        return liveProviderMakeUp;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public int getIsAttend() {
        return isAttend;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public int getReplayState() {
        return replayState;
    }

    public String getPaperIdSource() {
        return paperIdSource;
    }

    public int getExerciseExamId() {
        return exerciseExamId;
    }

    public int getExercisePaperId() {
        return exercisePaperId;
    }

    public int getOrdDetailId() {
        return ordDetailId;
    }

    public String getShowDetailUrl() {
        return showDetailUrl;
    }

    public String getExamUrl() {
        return examUrl;
    }
}
