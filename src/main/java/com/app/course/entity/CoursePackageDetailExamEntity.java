/*
 * Holds one page of mock-exam rows for a course package and lets each row travel between Android
 * components. The outer entity only wraps a CoursePackageDetailMockExamList. That list carries the
 * paging numbers total, pageSize and pageNo along with the row list, and each row is a
 * CoursePackageDetailExamInnerEntity. The outer and list types are only Serializable, while the
 * row type is also Parcelable, so a single row can go into a Parcel without its page. Rows are
 * filled through setters, which CoursePackageDetailExamUtil does from JSON. Several accessors
 * expose a field under a different name, such as getWaitDays for leftDay.
 */
package com.app.course.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 套餐详情-模考数据结构对象
 */
public class CoursePackageDetailExamEntity implements Serializable {
    /**
     * Null until set. CoursePackageDetailExamUtil.getAttachments leaves it null when the JSON has
     * no non-empty "rows" array, so callers must check it before reading the page.
     */
    private CoursePackageDetailMockExamList mockExamList;

    public CoursePackageDetailMockExamList getMockExamList() {
        return mockExamList;
    }

    public void setMockExamList(CoursePackageDetailMockExamList mockExamList) {
        this.mockExamList = mockExamList;
    }


    /**
     * One page of mock exams. The paging counters sit beside the rows they describe but are set
     * independently, so nothing here checks that rows holds pageSize items or that total matches.
     */
    public static class CoursePackageDetailMockExamList implements Serializable {

        /**
         * Paging counters copied as given from the response keys total, pageSize and pageNo; the
         * parser leaves them at 0 when a key is absent.
         */
        private int total;
        private int pageSize;
        private int pageNo;

        /**
         * Named rows to match the JSON key read in getAttachments, but reached only through
         * getCoursePackageDetailExamList and setCoursePackageDetailExamList. The setter stores the
         * caller's list itself, so later changes to that list show up here.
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

        @Override
        public String toString() {
            return "CoursePackageDetailExamEntity{" +
                    "total=" + total +
                    ", pageSize=" + pageSize +
                    ", pageNo=" + pageNo +
                    ", rows=" + rows +
                    '}';
        }


        /**
         * A single mock-exam row, both Parcelable and Serializable. Its Parcel form is defined
         * jointly by writeToParcel and the Parcel constructor below, which must keep the same
         * field order and types.
         */
        public static class CoursePackageDetailExamInnerEntity implements Parcelable, Serializable {

            private int ordDetailId;
            private int subjectId;
            private String subjectName;
            private int mockExamId;
            private String mockExamName;
            /**
             * startTime and endTime are long, but their setters take int. Any value set through
             * them therefore lies between -2147483648 and 2147483647 and is widened on assignment,
             * while the Parcel still writes them as longs.
             */
            private long startTime;
            private long endTime;
            /**
             * Text forms of the start and end, exposed as getStartTimeStr and getEndTimeStr. They
             * are stored independently of startTime and endTime, so nothing keeps the two forms in
             * step.
             */
            private String examStartTime;
            private String examEndTime;
            private int exerciseExamId;
            private int exercisePaperId;
            /**
             * Exposed as getStatusCode and setStatusCode, and kept as a String exactly as
             * received.
             */
            private String studentExamStatus;
            private int recordId;
            private int exerciseRecordId;
            /**
             * A float, so a score read from JSON as a double is narrowed. When the key is missing,
             * the parser stores NaN here.
             */
            private float score;
            /**
             * Exposed as getWaitDays and setWaitDays.
             */
            private int leftDay;
            private String examUrl;
            private String showDetailUrl;
            private String paperIdSource;
            private int paperId;
            private int questionAmount;
            private int examId;
            private String examName;
            private int leftTime;

            /**
             * No-argument constructor used by the JSON parser. Every field starts at 0 or null
             * until its setter is called.
             */
            public CoursePackageDetailExamInnerEntity() {
            }

            public long getEndTime() {
                return endTime;
            }

            /**
             * Returns examEndTime, the text form, not the numeric endTime.
             */
            public String getEndTimeStr() {
                return examEndTime;
            }

            public int getExamId() {
                return examId;
            }

            public String getExamName() {
                return examName;
            }

            public String getExamUrl() {
                return examUrl;
            }

            public int getExerciseExamId() {
                return exerciseExamId;
            }

            public int getExercisePaperId() {
                return exercisePaperId;
            }

            public int getExerciseRecordId() {
                return exerciseRecordId;
            }

            public int getLeftTime() {
                return leftTime;
            }

            public int getMockExamId() {
                return mockExamId;
            }

            public String getMockExamName() {
                return mockExamName;
            }

            public int getOrdDetailId() {
                return ordDetailId;
            }

            public int getPaperId() {
                return paperId;
            }

            public String getPaperIdSource() {
                return paperIdSource;
            }

            public int getQuestionAmount() {
                return questionAmount;
            }

            public int getRecordId() {
                return recordId;
            }

            public float getScore() {
                return score;
            }

            public String getShowDetailUrl() {
                return showDetailUrl;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getStartTimeStr() {
                return examStartTime;
            }

            /**
             * Returns studentExamStatus under a different name.
             */
            public String getStatusCode() {
                return studentExamStatus;
            }

            public int getSubjectId() {
                return subjectId;
            }

            public String getSubjectName() {
                return subjectName;
            }

            /**
             * Returns leftDay under a different name.
             */
            public int getWaitDays() {
                return leftDay;
            }

            /**
             * Takes an int and widens it to the long field; for example, 1700000000 is stored as
             * 1700000000L. Values above 2147483647 cannot be passed in through this setter.
             */
            public void setEndTime(int endTime) {
                this.endTime = endTime;
            }

            public void setEndTimeStr(String examEndTime) {
                this.examEndTime = examEndTime;
            }

            public void setExamId(int examId) {
                this.examId = examId;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public void setExamUrl(String examUrl) {
                this.examUrl = examUrl;
            }

            public void setExerciseExamId(int exerciseExamId) {
                this.exerciseExamId = exerciseExamId;
            }

            public void setExercisePaperId(int exercisePaperId) {
                this.exercisePaperId = exercisePaperId;
            }

            public void setExerciseRecordId(int exerciseRecordId) {
                this.exerciseRecordId = exerciseRecordId;
            }

            public void setLeftTime(int leftTime) {
                this.leftTime = leftTime;
            }

            public void setMockExamId(int mockExamId) {
                this.mockExamId = mockExamId;
            }

            public void setMockExamName(String mockExamName) {
                this.mockExamName = mockExamName;
            }

            public void setOrdDetailId(int ordDetailId) {
                this.ordDetailId = ordDetailId;
            }

            public void setPaperId(int paperId) {
                this.paperId = paperId;
            }

            public void setPaperIdSource(String paperIdSource) {
                this.paperIdSource = paperIdSource;
            }

            public void setQuestionAmount(int questionAmount) {
                this.questionAmount = questionAmount;
            }

            public void setRecordId(int recordId) {
                this.recordId = recordId;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public void setShowDetailUrl(String showDetailUrl) {
                this.showDetailUrl = showDetailUrl;
            }

            /**
             * Same int-to-long widening as setEndTime.
             */
            public void setStartTime(int startTime) {
                this.startTime = startTime;
            }

            public void setStartTimeStr(String examStartTime) {
                this.examStartTime = examStartTime;
            }

            public void setStatusCode(String studentExamStatus) {
                this.studentExamStatus = studentExamStatus;
            }

            public void setSubjectId(int subjectId) {
                this.subjectId = subjectId;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public void setWaitDays(int leftDay) {
                this.leftDay = leftDay;
            }

            /**
             * Debug text listing all 24 fields.
             */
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
                        ", examStartTime='" + examStartTime + '\'' +
                        ", examEndTime='" + examEndTime + '\'' +
                        ", exerciseExamId=" + exerciseExamId +
                        ", exercisePaperId=" + exercisePaperId +
                        ", studentExamStatus='" + studentExamStatus + '\'' +
                        ", recordId=" + recordId +
                        ", exerciseRecordId=" + exerciseRecordId +
                        ", score=" + score +
                        ", leftDay=" + leftDay +
                        ", examUrl='" + examUrl + '\'' +
                        ", showDetailUrl='" + showDetailUrl + '\'' +
                        ", paperIdSource='" + paperIdSource + '\'' +
                        ", paperId='" + paperId + '\'' +
                        ", questionAmount='" + questionAmount + '\'' +
                        ", examId='" + examId + '\'' +
                        ", examName='" + examName + '\'' +
                        ", leftTime='" + leftTime + '\'' +
                        '}';
            }

            /**
             * Returns 0 because no field is a file descriptor, so the Parcel needs no special
             * handling.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes all 24 fields in declaration order, using a type-specific call for each. The
             * Parcel holds no field names, so the constructor below must read the same sequence.
             * Adding, removing or reordering a field here without the same change there shifts
             * every later value.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.ordDetailId);
                dest.writeInt(this.subjectId);
                dest.writeString(this.subjectName);
                dest.writeInt(this.mockExamId);
                dest.writeString(this.mockExamName);
                // Written as longs to match the field type. Reading them back with readInt would
                // misalign everything after them.
                dest.writeLong(this.startTime);
                dest.writeLong(this.endTime);
                dest.writeString(this.examStartTime);
                dest.writeString(this.examEndTime);
                dest.writeInt(this.exerciseExamId);
                dest.writeInt(this.exercisePaperId);
                dest.writeString(this.studentExamStatus);
                dest.writeInt(this.recordId);
                dest.writeInt(this.exerciseRecordId);
                // Written as a 4-byte float, matching readFloat in the constructor.
                dest.writeFloat(this.score);
                dest.writeInt(this.leftDay);
                dest.writeString(this.examUrl);
                dest.writeString(this.showDetailUrl);
                dest.writeString(this.paperIdSource);
                dest.writeInt(this.paperId);
                dest.writeInt(this.questionAmount);
                dest.writeInt(this.examId);
                dest.writeString(this.examName);
                dest.writeInt(this.leftTime);
            }

            /**
             * Rebuilds a row by reading the values back in exactly the order writeToParcel wrote
             * them. Strings that were written as null come back as null.
             */
            protected CoursePackageDetailExamInnerEntity(Parcel in) {
                this.ordDetailId = in.readInt();
                this.subjectId = in.readInt();
                this.subjectName = in.readString();
                this.mockExamId = in.readInt();
                this.mockExamName = in.readString();
                this.startTime = in.readLong();
                this.endTime = in.readLong();
                this.examStartTime = in.readString();
                this.examEndTime = in.readString();
                this.exerciseExamId = in.readInt();
                this.exercisePaperId = in.readInt();
                this.studentExamStatus = in.readString();
                this.recordId = in.readInt();
                this.exerciseRecordId = in.readInt();
                this.score = in.readFloat();
                this.leftDay = in.readInt();
                this.examUrl = in.readString();
                this.showDetailUrl = in.readString();
                this.paperIdSource = in.readString();
                this.paperId = in.readInt();
                this.questionAmount = in.readInt();
                this.examId = in.readInt();
                this.examName = in.readString();
                this.leftTime = in.readInt();
            }

            /**
             * Required by Parcelable: Android finds this static field by name to recreate rows,
             * for example from an Intent extra or a list written with writeTypedList.
             */
            public static final Creator<CoursePackageDetailExamInnerEntity> CREATOR = new Creator<CoursePackageDetailExamInnerEntity>() {
                @Override
                public CoursePackageDetailExamInnerEntity createFromParcel(Parcel source) {
                    // Delegates to the protected Parcel constructor, which is reachable from this
                    // nested anonymous class.
                    return new CoursePackageDetailExamInnerEntity(source);
                }

                @Override
                public CoursePackageDetailExamInnerEntity[] newArray(int size) {
                    // Returns an array of nulls of the requested size, which the Parcel code fills
                    // when reading arrays.
                    return new CoursePackageDetailExamInnerEntity[size];
                }
            };
        }

    }


}
