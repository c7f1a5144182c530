/*
 * Holds per-subject course progress: lessons attended and started, work completed, mock exams
 * taken and their totals, along with subject and order ids, term number, name and date strings. It
 * is Serializable rather than Parcelable, so it moves whole through Java serialization. Most count
 * and id getters turn a null field into 0. getId, the two totalLessonCount getters and the string
 * getters return the stored value, which may be null.
 */
package com.app.core.greendao.dao;

import java.io.Serializable;

public class CourseSubjectEntity implements Serializable {

    /**
     * Fixed at 1 so that serialized copies stay readable after compatible changes to the class;
     * changing it makes data serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Long id;

    private Integer attendLessonCount;

    private Integer completedWorkCount;

    private Integer participateMockExamCount;

    private Integer totalLessonCountOfStarted;

    private Integer totalLessonCountOfAll;

    private Integer totalMockExamCount;

    private Integer totalWorkCount;

    private Long subjectId;

    private String beginDate;

    private String endDate;

    private String subjectName;

    private Long orderDetailId;

    private Integer termNum;

    public CourseSubjectEntity() {
    }

    /**
     * A null count reads as 0; for example, with attendLessonCount never set this returns 0, so
     * callers cannot tell unset from a real zero. The field is unboxed only when it is non-null.
     */
    public Integer getAttendLessonCount() {
        return this.attendLessonCount == null ? 0 : this.attendLessonCount;
    }

    public String getBeginDate() {
        return this.beginDate;
    }

    public Integer getCompletedWorkCount() {
        return this.completedWorkCount == null ? 0 : this.completedWorkCount;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * The conditional mixes int 0 with a Long, so a null field yields 0L boxed again as a Long,
     * while a set value keeps its number.
     */
    public Long getOrderDetailId() {
        return this.orderDetailId == null ? 0 : this.orderDetailId;
    }

    public Integer getParticipateMockExamCount() {
        return this.participateMockExamCount == null ? 0 : this.participateMockExamCount;
    }

    public Long getSubjectId() {
        return this.subjectId == null ? 0 : this.subjectId;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public Integer getTermNum() {
        return this.termNum == null ? 0 : this.termNum;
    }

    /**
     * Unlike most counts, this returns the raw field, so it can be null, and unboxing it unchecked
     * throws a NullPointerException; getTotalLessonCountOfStarted below behaves the same.
     */
    public Integer getTotalLessonCountOfAll() {
        return this.totalLessonCountOfAll;
    }

    public Integer getTotalLessonCountOfStarted() {
        return this.totalLessonCountOfStarted;
    }

    public Integer getTotalMockExamCount() {
        return this.totalMockExamCount == null ? 0 : this.totalMockExamCount;
    }

    public Integer getTotalWorkCount() {
        return this.totalWorkCount == null ? 0 : this.totalWorkCount;
    }

    public void setAttendLessonCount(Integer attendLessonCount) {
        this.attendLessonCount = attendLessonCount;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCompletedWorkCount(Integer completedWorkCount) {
        this.completedWorkCount = completedWorkCount;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setOrderDetailId(Long orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public void setParticipateMockExamCount(Integer participateMockExamCount) {
        this.participateMockExamCount = participateMockExamCount;
    }

    public void setSubjectId(Long subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTermNum(Integer termNum) {
        this.termNum = termNum;
    }

    public void setTotalLessonCountOfAll(Integer totalLessonCountOfAll) {
        this.totalLessonCountOfAll = totalLessonCountOfAll;
    }

    public void setTotalLessonCountOfStarted(Integer totalLessonCountOfStarted) {
        this.totalLessonCountOfStarted = totalLessonCountOfStarted;
    }

    public void setTotalMockExamCount(Integer totalMockExamCount) {
        this.totalMockExamCount = totalMockExamCount;
    }

    public void setTotalWorkCount(Integer totalWorkCount) {
        this.totalWorkCount = totalWorkCount;
    }

    /**
     * Only id is set; the getters that default to 0 then return 0, and the remaining getters other
     * than getId return null.
     */
    public CourseSubjectEntity(Long id) {
        this.id = id;
    }

    /**
     * Stores each argument as given, nulls included; the defaulting to 0 happens only in the
     * getters, so the fields themselves keep null.
     */
    public CourseSubjectEntity(Long id, Integer attendLessonCount, Integer completedWorkCount, Integer participateMockExamCount, Integer totalLessonCountOfStarted, Integer totalLessonCountOfAll,
                               Integer totalMockExamCount, Integer totalWorkCount, Long subjectId, String beginDate, String endDate, String subjectName, Long orderDetailId, Integer termNum) {
        this.id = id;
        this.attendLessonCount = attendLessonCount;
        this.completedWorkCount = completedWorkCount;
        this.participateMockExamCount = participateMockExamCount;
        this.totalLessonCountOfStarted = totalLessonCountOfStarted;
        this.totalLessonCountOfAll = totalLessonCountOfAll;
        this.totalMockExamCount = totalMockExamCount;
        this.totalWorkCount = totalWorkCount;
        this.subjectId = subjectId;
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.subjectName = subjectName;
        this.orderDetailId = orderDetailId;
        this.termNum = termNum;
    }
}
