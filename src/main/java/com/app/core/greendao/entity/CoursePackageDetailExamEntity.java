/*
 * Models a paged list of mock exam entries nested three levels deep. The outer entity holds one
 * page object, the page holds total, pageSize, pageNo and a rows list, and each row describes one
 * exam. There is no parsing here, so every field changes only through its setter. All three
 * classes are Serializable, and the two nested classes are non-static inner classes, so each
 * instance keeps a reference to the object that encloses it.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class CoursePackageDetailExamEntity implements Serializable {

    /**
     * null until setMockExamList is called.
     */
    private CoursePackageDetailMockExamList mockExamList;

    public CoursePackageDetailMockExamList getMockExamList() {
        return mockExamList;
    }

    public void setMockExamList(CoursePackageDetailMockExamList mockExamList) {
        this.mockExamList = mockExamList;
    }

    /**
     * As an inner class it can only be created through an outer instance, written as outer.new
     * CoursePackageDetailMockExamList().
     */
    public class CoursePackageDetailMockExamList implements Serializable {
        private int total;
        private int pageSize;
        private int pageNo;
        /**
         * Exposed through getCoursePackageDetailExamList and setCoursePackageDetailExamList rather
         * than accessors named after rows. The getter returns the stored list itself, so changes
         * made through it show up here.
         */
        private ArrayList<CoursePackageDetailExamInnerEntity> rows;

        public ArrayList<CoursePackageDetailExamInnerEntity> getCoursePackageDetailExamList() {
            return rows;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setCoursePackageDetailExamList(ArrayList<CoursePackageDetailExamInnerEntity> rows) {
            this.rows = rows;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }



        /**
         * Inner to the page class, so creating one needs a page instance: page.new
         * CoursePackageDetailExamInnerEntity().
         */
        public class CoursePackageDetailExamInnerEntity implements Serializable {

            private int ordDetailId;
            private int subjectId;
            private String subjectName;
            private int mockExamId;
            private String mockExamName;
            /**
             * Kept as long and returned unchanged by the getters. The text forms of the two times
             * live separately in startTimeStr and endTimeStr.
             */
            private long startTime;
            private long endTime;
            private int exerciseExamId;
            private int exercisePaperId;
            private String statusCode;
            private int recordId;
            private int exerciseRecordId;
            /**
             * A float, so a fractional score such as 87.5 is kept exactly rather than truncated.
             */
            private float score;
            private int waitDays;
            private String examUrl;
            private String showDetailUrl;
            private String startTimeStr;
            private String endTimeStr;

            public int getOrdDetailId() {
                return ordDetailId;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public int getMockExamId() {
                return mockExamId;
            }

            public String getMockExamName() {
                return mockExamName;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public int getExerciseExamId() {
                return exerciseExamId;
            }

            public int getExercisePaperId() {
                return exercisePaperId;
            }

            public String getStatusCode() {
                return statusCode;
            }

            public int getRecordId() {
                return recordId;
            }

            public int getExerciseRecordId() {
                return exerciseRecordId;
            }

            public int getWaitDays() {
                return waitDays;
            }

            public float getScore() {
                return score;
            }

            public String getExamUrl() {
                return examUrl;
            }

            public String getShowDetailUrl() {
                return showDetailUrl;
            }

            public String getStartTimeStr() {
                return startTimeStr;
            }

            public String getEndTimeStr() {
                return endTimeStr;
            }

            public void setOrdDetailId(int ordDetailId) {
                this.ordDetailId = ordDetailId;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setMockExamId(int mockExamId) {
                this.mockExamId = mockExamId;
            }

            public void setMockExamName(String mockExamName) {
                this.mockExamName = mockExamName;
            }

            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setExerciseExamId(int exerciseExamId) {
                this.exerciseExamId = exerciseExamId;
            }

            public void setExercisePaperId(int exercisePaperId) {
                this.exercisePaperId = exercisePaperId;
            }

            public void setStatusCode(String statusCode) {
                this.statusCode = statusCode;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setExerciseRecordId(int exerciseRecordId) {
                this.exerciseRecordId = exerciseRecordId;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setWaitDays(int waitDays) {
                this.waitDays = waitDays;
            }

            public void setExamUrl(String examUrl) {
                this.examUrl = examUrl;
            }

            public void setShowDetailUrl(String showDetailUrl) {
                this.showDetailUrl = showDetailUrl;
            }

            public void setStartTimeStr(String startTimeStr) {
                this.startTimeStr = startTimeStr;
            }

            public void setEndTimeStr(String endTimeStr) {
                this.endTimeStr = endTimeStr;
            }

            @Override
            public String toString() {
                return "CoursePackageDetailExamInnerEntity{" +
                               "ordDetailId=" + ordDetailId +
                               ", subjectId=" + subjectId +
                               ", subjectName='" + subjectName + '\'' +
                               ", mockExamId=" + mockExamId +
                               ", mockExamName='" + mockExamName + '\'' +
                               ", startTime=" + startTime +
                               ", endTime=" + endTime +
                               ", exerciseExamId=" + exerciseExamId +
                               ", exercisePaperId=" + exercisePaperId +
                               ", statusCode='" + statusCode + '\'' +
                               ", recordId=" + recordId +
                               ", exerciseRecordId=" + exerciseRecordId +
                               ", Score=" + score +
                               ", waitDays=" + waitDays +
                               ", examUrl='" + examUrl + '\'' +
                               ", showDetailUrl='" + showDetailUrl + '\'' +
                               '}';
            }
        }

        /**
         * Prints rows through ArrayList.toString, which calls each row's own toString; a list that
         * was never set prints as null.
         */
        @Override
        public String toString() {
            return "CoursePackageDetailExamEntity{" +
                           "total=" + total +
                           ", pageSize=" + pageSize +
                           ", pageNo=" + pageNo +
                           ", CoursePackageDetailExamList=" + rows +
                           '}';
        }

    }
}
