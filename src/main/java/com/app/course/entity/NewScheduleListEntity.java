/*
 * Holds a schedule list as a Serializable tree: a list of DataEntity rows, each with class,
 * teacher, replay, quiz, homework and exam fields plus an optional nested attachment record. All
 * three classes are plain getter and setter holders with no parsing or checks of their own, so
 * whatever fills them decides every value. Eighteen DataEntity values are paired with boolean
 * flags that record whether the value was supplied, because an int left unset reads as 0 and
 * cannot otherwise be told from a real 0.
 */
package com.app.course.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class and both nested classes implement Serializable, so every stored field type,
 * including AttachmentForMakeUpEntity and whatever List implementation is put in data, must itself
 * be serializable for the whole object to be written out.
 */
public class NewScheduleListEntity implements Serializable {

    /**
     * Null until setData is called; getData hands back the stored list itself, so changes a caller
     * makes to it show up here.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One schedule row. Several fields with is or has prefixes are ints, not booleans, so their
     * accessors are getIsX and getHasX and return the stored number unchanged.
     */
    public static class DataEntity implements Serializable {

        /**
         * The class date and time are kept as two separate strings in whatever format was
         * supplied; nothing here combines or parses them.
         */
        private String attendClassDate;
        private String attendClassTime;
        private int teacherId;
        private String attendClassTeacher;
        private String teacherAvatar;
        private String teacherEmail;
        /**
         * Like the other int ids, ordDetailId reads 0 when never set; isSetOrdDetailId is the way
         * to tell that apart from a supplied 0.
         */
        private int ordDetailId;
        private int isAttend;
        private int id;
        private String playWebcastId;
        private int teachUnitId;
        private String teachUnitName;
        private String courseOnShowId;
        private int recordId;
        private String type;
        private String statusCode;
        /**
         * beginTime and startTime are distinct fields with separate setters, and only startTime
         * has a presence flag.
         */
        private String beginTime;
        private String startTime;
        private String endTime;
        private String showDetailUrl;
        /**
         * courseLiveStatus and the other status ints are returned as stored; this class defines no
         * meaning for their values.
         */
        private int isFreezed;
        private int courseLiveStatus;
        private String playWebcastidReserve;
        private String packageName;
        private int isQuizzesFinished;
        private String quizzesGroupId;
        private String score;
        private int waitDays;
        private int leftTime;
        private String homeworkId;
        private int isWorkFinished;
        private int hasAttachment;
        /**
         * Null unless setAttachmentForMakeUp is called. hasAttachment is a separate int that this
         * class never syncs with it, so updating one leaves the other as it was.
         */
        private AttachmentForMakeUpEntity attachmentForMakeUp;
        private String liveProviderMakeUp;
        /**
         * The webcast id fields differ in casing (playWebcastId, playWebcastidReserve,
         * playWebCastIdForMakeUp), and each accessor follows its own field's spelling exactly.
         */
        private String liveProviderReplayReserve;
        private String playWebCastIdForMakeUp;
        private String liveProvider;
        private String paperIdSource;
        private String audioURL;
        /**
         * isExpired and isTraining follow the same int pattern; no getter maps them to a boolean.
         */
        private int isExpired;
        private int isTraining;
        private int replayState;
        private int videoTimeForReplay;
        private int videoTimeForMakeup;
        private int hasFragment;
        private String mockCalendarDate;

        /**
         * Fields for the exam and exercise section. Six of these seven have presence flags;
         * preparePostUrl is the one without.
         */
        private int exercisePaperId;
        private int mockExamId;
        private String mockExamName;
        private String examUrl;
        private String preparePostUrl;
        private int exerciseRecordId;
        private int exerciseExamId;


        //标记存在值
        private boolean setMockExamId;
        /**
         * Each flag here pairs with the value field whose name follows the set prefix, and each
         * starts false. Calling the value setter, for example setOrdDetailId(5), leaves the flag
         * false; only setSetOrdDetailId(true) raises it, so the two calls are independent and
         * whoever fills the row decides both. Java allows a field named setOrdDetailId beside a
         * method of the same name because fields and methods have separate namespaces.
         */
        private boolean setMockExamName;
        private boolean setEndTime;
        private boolean setExamUrl;
        private boolean setExerciseExamId;
        private boolean setExerciseRecordId;
        private boolean setExercisePaperId;
        /**
         * Under this flag rule, leftTime 0 with the flag false means no leftTime was recorded,
         * while 0 with the flag true is a recorded 0.
         */
        private boolean setLeftTime;
        private boolean setOrdDetailId;
        private boolean setPaperIdSource;
        private boolean setPackageName;
        private boolean setRecordId;
        private boolean setScore;
        private boolean setShowDetailUrl;
        private boolean setStartTime;
        private boolean setStatusCode;
        private boolean setType;
        private boolean setWaitDays;



        public String getAttendClassDate() {
            return attendClassDate;
        }

        public void setAttendClassDate(String attendClassDate) {
            this.attendClassDate = attendClassDate;
        }

        public String getAttendClassTime() {
            return attendClassTime;
        }

        public void setAttendClassTime(String attendClassTime) {
            this.attendClassTime = attendClassTime;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public String getAttendClassTeacher() {
            return attendClassTeacher;
        }

        public void setAttendClassTeacher(String attendClassTeacher) {
            this.attendClassTeacher = attendClassTeacher;
        }

        public String getTeacherAvatar() {
            return teacherAvatar;
        }

        public void setTeacherAvatar(String teacherAvatar) {
            this.teacherAvatar = teacherAvatar;
        }

        public String getTeacherEmail() {
            return teacherEmail;
        }

        public void setTeacherEmail(String teacherEmail) {
            this.teacherEmail = teacherEmail;
        }

        /**
         * Accessors for a flagged field come in pairs: isSetX and setSetX for the flag, and getX
         * and setX for the value.
         */
        public boolean isSetOrdDetailId() {
            return setOrdDetailId;
        }

        public void setSetOrdDetailId(boolean setOrdDetailId) {
            this.setOrdDetailId = setOrdDetailId;
        }

        public int getOrdDetailId() {
            return ordDetailId;
        }

        /**
         * Leaves isSetOrdDetailId unchanged; the flag needs its own setSetOrdDetailId call.
         */
        public void setOrdDetailId(int ordDetailId) {
            this.ordDetailId = ordDetailId;
        }

        public int getIsAttend() {
            return isAttend;
        }

        public void setIsAttend(int isAttend) {
            this.isAttend = isAttend;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlayWebcastId() {
            return playWebcastId;
        }

        public void setPlayWebcastId(String playWebcastId) {
            this.playWebcastId = playWebcastId;
        }

        public int getTeachUnitId() {
            return teachUnitId;
        }

        public void setTeachUnitId(int teachUnitId) {
            this.teachUnitId = teachUnitId;
        }

        public String getTeachUnitName() {
            return teachUnitName;
        }

        public void setTeachUnitName(String teachUnitName) {
            this.teachUnitName = teachUnitName;
        }

        public String getCourseOnShowId() {
            return courseOnShowId;
        }

        public void setCourseOnShowId(String courseOnShowId) {
            this.courseOnShowId = courseOnShowId;
        }

        public boolean isSetRecordId() {
            return setRecordId;
        }

        public void setSetRecordId(boolean setRecordId) {
            this.setRecordId = setRecordId;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public boolean isSetType() {
            return setType;
        }

        public void setSetType(boolean setType) {
            this.setType = setType;
        }

        public String getType() {
            return type;
        }

        /**
         * type and statusCode are strings yet still flagged. Whether the string is null and
         * whether the flag is true are separate facts, so a non-null value can sit beside a false
         * flag.
         */
        public void setType(String type) {
            this.type = type;
        }

        public boolean isSetStatusCode() {
            return setStatusCode;
        }

        public void setSetStatusCode(boolean setStatusCode) {
            this.setStatusCode = setStatusCode;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public boolean isSetStartTime() {
            return setStartTime;
        }

        public void setSetStartTime(boolean setStartTime) {
            this.setStartTime = setStartTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public boolean isSetEndTime() {
            return setEndTime;
        }

        public void setSetEndTime(boolean setEndTime) {
            this.setEndTime = setEndTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isSetShowDetailUrl() {
            return setShowDetailUrl;
        }

        public void setSetShowDetailUrl(boolean setShowDetailUrl) {
            this.setShowDetailUrl = setShowDetailUrl;
        }

        public String getShowDetailUrl() {
            return showDetailUrl;
        }

        public void setShowDetailUrl(String showDetailUrl) {
            this.showDetailUrl = showDetailUrl;
        }

        public int getIsFreezed() {
            return isFreezed;
        }

        public void setIsFreezed(int isFreezed) {
            this.isFreezed = isFreezed;
        }

        public int getCourseLiveStatus() {
            return courseLiveStatus;
        }

        public void setCourseLiveStatus(int courseLiveStatus) {
            this.courseLiveStatus = courseLiveStatus;
        }

        public String getPlayWebcastidReserve() {
            return playWebcastidReserve;
        }

        public void setPlayWebcastidReserve(String playWebcastidReserve) {
            this.playWebcastidReserve = playWebcastidReserve;
        }

        public boolean isSetPackageName() {
            return setPackageName;
        }

        public void setSetPackageName(boolean setPackageName) {
            this.setPackageName = setPackageName;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getIsQuizzesFinished() {
            return isQuizzesFinished;
        }

        public void setIsQuizzesFinished(int isQuizzesFinished) {
            this.isQuizzesFinished = isQuizzesFinished;
        }

        public String getQuizzesGroupId() {
            return quizzesGroupId;
        }

        public void setQuizzesGroupId(String quizzesGroupId) {
            this.quizzesGroupId = quizzesGroupId;
        }

        public boolean isSetScore() {
            return setScore;
        }

        public void setSetScore(boolean setScore) {
            this.setScore = setScore;
        }

        /**
         * score is a String kept exactly as supplied, and its flag is tracked apart from whether
         * that string is null or empty.
         */
        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public boolean isSetWaitDays() {
            return setWaitDays;
        }

        public void setSetWaitDays(boolean setWaitDays) {
            this.setWaitDays = setWaitDays;
        }

        public int getWaitDays() {
            return waitDays;
        }

        /**
         * No setter in this class checks ranges, so negative waitDays or leftTime values are
         * stored unchanged.
         */
        public void setWaitDays(int waitDays) {
            this.waitDays = waitDays;
        }

        public boolean isSetLeftTime() {
            return setLeftTime;
        }

        public void setSetLeftTime(boolean setLeftTime) {
            this.setLeftTime = setLeftTime;
        }

        public int getLeftTime() {
            return leftTime;
        }

        public void setLeftTime(int leftTime) {
            this.leftTime = leftTime;
        }

        public String getHomeworkId() {
            return homeworkId;
        }

        public void setHomeworkId(String homeworkId) {
            this.homeworkId = homeworkId;
        }

        public int getIsWorkFinished() {
            return isWorkFinished;
        }

        public void setIsWorkFinished(int isWorkFinished) {
            this.isWorkFinished = isWorkFinished;
        }

        public int getHasAttachment() {
            return hasAttachment;
        }

        public void setHasAttachment(int hasAttachment) {
            this.hasAttachment = hasAttachment;
        }

        /**
         * Returns the stored reference, so edits made through it change this row.
         */
        public AttachmentForMakeUpEntity getAttachmentForMakeUp() {
            return attachmentForMakeUp;
        }

        public void setAttachmentForMakeUp(AttachmentForMakeUpEntity attachmentForMakeUp) {
            this.attachmentForMakeUp = attachmentForMakeUp;
        }

        public String getLiveProviderMakeUp() {
            return liveProviderMakeUp;
        }

        public void setLiveProviderMakeUp(String liveProviderMakeUp) {
            this.liveProviderMakeUp = liveProviderMakeUp;
        }

        public String getLiveProviderReplayReserve() {
            return liveProviderReplayReserve;
        }

        public void setLiveProviderReplayReserve(String liveProviderReplayReserve) {
            this.liveProviderReplayReserve = liveProviderReplayReserve;
        }

        public String getPlayWebCastIdForMakeUp() {
            return playWebCastIdForMakeUp;
        }

        public void setPlayWebCastIdForMakeUp(String playWebCastIdForMakeUp) {
            this.playWebCastIdForMakeUp = playWebCastIdForMakeUp;
        }

        public String getLiveProvider() {
            return liveProvider;
        }

        public void setLiveProvider(String liveProvider) {
            this.liveProvider = liveProvider;
        }

        public boolean isSetPaperIdSource() {
            return setPaperIdSource;
        }

        public void setSetPaperIdSource(boolean setPaperIdSource) {
            this.setPaperIdSource = setPaperIdSource;
        }

        public String getPaperIdSource() {
            return paperIdSource;
        }

        public void setPaperIdSource(String paperIdSource) {
            this.paperIdSource = paperIdSource;
        }

        public String getAudioURL() {
            return audioURL;
        }

        public void setAudioURL(String audioURL) {
            this.audioURL = audioURL;
        }

        public int getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(int isExpired) {
            this.isExpired = isExpired;
        }

        public int getIsTraining() {
            return isTraining;
        }

        public void setIsTraining(int isTraining) {
            this.isTraining = isTraining;
        }

        public int getReplayState() {
            return replayState;
        }

        public void setReplayState(int replayState) {
            this.replayState = replayState;
        }

        /**
         * Both video times are stored as given, with no unit conversion here.
         */
        public int getVideoTimeForReplay() {
            return videoTimeForReplay;
        }

        public void setVideoTimeForReplay(int videoTimeForReplay) {
            this.videoTimeForReplay = videoTimeForReplay;
        }

        public int getVideoTimeForMakeup() {
            return videoTimeForMakeup;
        }

        public void setVideoTimeForMakeup(int videoTimeForMakeup) {
            this.videoTimeForMakeup = videoTimeForMakeup;
        }

        public int getHasFragment() {
            return hasFragment;
        }

        public void setHasFragment(int hasFragment) {
            this.hasFragment = hasFragment;
        }

        ///////////////////////////////////////////////新版测试paper/////////////////////////////////////////////////////////////////////

        public int getExercisePaperId() {
            return exercisePaperId;
        }

        public void setExercisePaperId(int exercisePaperId) {
            this.exercisePaperId = exercisePaperId;
        }

        public int getMockExamId() {
            return mockExamId;
        }

        public void setMockExamId(int mockExamId) {
            this.mockExamId = mockExamId;
        }

        public String getMockExamName() {
            return mockExamName;
        }

        public void setMockExamName(String mockExamName) {
            this.mockExamName = mockExamName;
        }

        public String getExamUrl() {
            return examUrl;
        }

        public void setExamUrl(String examUrl) {
            this.examUrl = examUrl;
        }

        /**
         * With no presence flag, a null preparePostUrl is the only sign that it was not supplied.
         */
        public String getPreparePostUrl() {
            return preparePostUrl;
        }

        public void setPreparePostUrl(String preparePostUrl) {
            this.preparePostUrl = preparePostUrl;
        }

        public int getExerciseRecordId() {
            return exerciseRecordId;
        }

        public void setExerciseRecordId(int exerciseRecordId) {
            this.exerciseRecordId = exerciseRecordId;
        }

        public int getExerciseExamId() {
            return exerciseExamId;
        }

        public void setExerciseExamId(int exerciseExamId) {
            this.exerciseExamId = exerciseExamId;
        }

        /**
         * The exam-section flags below behave like the earlier ones: each starts false and changes
         * only through its own setSetX call.
         */
        public boolean isSetMockExamId() {
            return setMockExamId;
        }

        public void setSetMockExamId(boolean setMockExamId) {
            this.setMockExamId = setMockExamId;
        }

        public boolean isSetMockExamName() {
            return setMockExamName;
        }

        public void setSetMockExamName(boolean setMockExamName) {
            this.setMockExamName = setMockExamName;
        }

        public boolean isSetExamUrl() {
            return setExamUrl;
        }

        public void setSetExamUrl(boolean setExamUrl) {
            this.setExamUrl = setExamUrl;
        }

        public boolean isSetExerciseExamId() {
            return setExerciseExamId;
        }

        public void setSetExerciseExamId(boolean setExerciseExamId) {
            this.setExerciseExamId = setExerciseExamId;
        }

        public boolean isSetExerciseRecordId() {
            return setExerciseRecordId;
        }

        public void setSetExerciseRecordId(boolean setExerciseRecordId) {
            this.setExerciseRecordId = setExerciseRecordId;
        }

        public boolean isSetExercisePaperId() {
            return setExercisePaperId;
        }

        public void setSetExercisePaperId(boolean setExercisePaperId) {
            this.setExercisePaperId = setExercisePaperId;
        }

        /**
         * Sits outside the flagged group: a plain string with no presence flag, null until set.
         */
        public String getMockCalendarDate() {
            return mockCalendarDate;
        }

        public void setMockCalendarDate(String mockCalendarDate) {
            this.mockCalendarDate = mockCalendarDate;
        }


        /**
         * Static nested, so it can be created and serialized without a DataEntity instance, and it
         * holds no link back to the row that refers to it.
         */
        public static class AttachmentForMakeUpEntity implements Serializable {

            private int pdfIdForMakeUp;
            private String pdfNameForMakeUp;
            private String pdfUrlForMakeUp;
            /**
             * The URL and its prefix are separate strings; any joining of the two happens outside
             * this class.
             */
            private String pdfUrlForMakeUpPrefix;
            /**
             * The size is a string while the read time is an int; both are stored as given.
             */
            private String pdfSizeForMakeUp;
            private int pdfReadTimeForMakeUp;
            /**
             * Has its own teachUnitId, separate from the row's teachUnitId; setting one does not
             * update the other.
             */
            private int teachUnitId;

            public int getPdfIdForMakeUp() {
                return pdfIdForMakeUp;
            }

            public void setPdfIdForMakeUp(int pdfIdForMakeUp) {
                this.pdfIdForMakeUp = pdfIdForMakeUp;
            }

            public String getPdfNameForMakeUp() {
                return pdfNameForMakeUp;
            }

            public void setPdfNameForMakeUp(String pdfNameForMakeUp) {
                this.pdfNameForMakeUp = pdfNameForMakeUp;
            }

            public String getPdfUrlForMakeUp() {
                return pdfUrlForMakeUp;
            }

            public void setPdfUrlForMakeUp(String pdfUrlForMakeUp) {
                this.pdfUrlForMakeUp = pdfUrlForMakeUp;
            }

            public String getPdfUrlForMakeUpPrefix() {
                return pdfUrlForMakeUpPrefix;
            }

            public void setPdfUrlForMakeUpPrefix(String pdfUrlForMakeUpPrefix) {
                this.pdfUrlForMakeUpPrefix = pdfUrlForMakeUpPrefix;
            }

            public String getPdfSizeForMakeUp() {
                return pdfSizeForMakeUp;
            }

            public void setPdfSizeForMakeUp(String pdfSizeForMakeUp) {
                this.pdfSizeForMakeUp = pdfSizeForMakeUp;
            }

            public int getPdfReadTimeForMakeUp() {
                return pdfReadTimeForMakeUp;
            }

            public void setPdfReadTimeForMakeUp(int pdfReadTimeForMakeUp) {
                this.pdfReadTimeForMakeUp = pdfReadTimeForMakeUp;
            }

            public int getTeachUnitId() {
                return teachUnitId;
            }

            public void setTeachUnitId(int teachUnitId) {
                this.teachUnitId = teachUnitId;
            }
        }
    }
}
