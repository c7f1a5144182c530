/*
 * One flat bean carries the fields of all three item kinds, so which fields hold data depends on
 * the item's type. Fields a response omits stay at Java defaults, null for strings and 0 for ints.
 * There are only getters and no check tying type to the fields used, so callers branch on getType
 * before reading the rest.
 */
package com.app.core.greendao.entity;

/**
 * One item of a student's tasks of the day, as Gson reads it: a lesson ("lesson": its live or recorded
 * class, teacher, homework and materials), a mock exam ("mock": its status, times, score and paper, old
 * papers as web pages, new ones in the app) or the question bank ("tiku": done or not).
 */
public class LessonMockAndTikuEntity {
    /**
     * A String rather than an enum: a value outside the expected ones is kept as sent, and a
     * missing one is null, which matches none of them.
     */
    private String type;
    private int id;
    private String teachUnitName;
    private String packageName;
    private String attendClassDate;
    private String attendClassTime;
    private String attendClassTeacher;
    private int teacherId;
    private String teacherAvatar;
    private int courseLiveStatus;
    /**
     * These ids are held as text, unlike id and teacherId, so values sent as strings are kept
     * exactly as sent.
     */
    private String courseOnShowId;
    private String playWebcastId;
    private String liveProvider;
    private String liveProviderMakeUp;
    private String quizzesGroupId;
    /**
     * These flags are ints, not booleans; this class maps no value to a meaning, so callers
     * compare the numbers themselves.
     */
    private int isTraining;
    private int isAttend;
    private int isExpired;
    private int replayState;
    private String audioURL;
    private String homeworkId;
    private int isWorkFinished;
    private int hasAttachMent;
    private String preparePostUrl;
    private String mockExamName;
    /**
     * statusCode and paperIdSource are text, as are leftTime and score below, so numeric values
     * arrive as strings and must be parsed before any arithmetic.
     */
    private String statusCode;
    private String paperIdSource;
    /**
     * These three ids are ints; a response that omits one leaves 0, which cannot be told apart
     * from a real id of 0.
     */
    private int exerciseExamId;
    private int exercisePaperId;
    private int ordDetailId;
    private String showDetailUrl;
    private String examUrl;
    /**
     * The times are kept as raw strings, with no parsing, format check or time zone handling here.
     */
    private String startTime;
    private String endTime;
    private String leftTime;
    private String score;
    /**
     * waitDays is a plain int count; no range or sign check is made, so any value sent is kept.
     */
    private int waitDays;
    /**
     * done and hasTiku are plain ints; an absent field reads as 0, the same as an explicit 0.
     */
    private int done;
    private int hasTiku;

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTeachUnitName() {
        return teachUnitName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAttendClassDate() {
        return attendClassDate;
    }

    public String getAttendClassTime() {
        return attendClassTime;
    }

    public String getAttendClassTeacher() {
        return attendClassTeacher;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public int getCourseLiveStatus() {
        return courseLiveStatus;
    }

    public String getCourseOnShowId() {
        return courseOnShowId;
    }

    public String getPlayWebcastId() {
        return playWebcastId;
    }

    public String getLiveProvider() {
        return liveProvider;
    }

    public String getLiveProviderMakeUp() {
        return liveProviderMakeUp;
    }

    public String getQuizzesGroupId() {
        return quizzesGroupId;
    }

    public int getIsTraining() {
        return isTraining;
    }

    public int getIsAttend() {
        return isAttend;
    }

    public int getIsExpired() {
        return isExpired;
    }

    public int getReplayState() {
        return replayState;
    }

    public String getAudioURL() {
        return audioURL;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public int getIsWorkFinished() {
        return isWorkFinished;
    }

    public int getHasAttachMent() {
        return hasAttachMent;
    }

    public String getPreparePostUrl() {
        return preparePostUrl;
    }

    public String getMockExamName() {
        return mockExamName;
    }

    public String getStatusCode() {
        return statusCode;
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

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLeftTime() {
        return leftTime;
    }

    public String getScore() {
        return score;
    }

    public int getWaitDays() {
        return waitDays;
    }

    public int getDone() {
        return done;
    }

    public int getHasTiku() {
        return hasTiku;
    }
}
