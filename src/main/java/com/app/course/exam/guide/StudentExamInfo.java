/*
 * Holds one student's exam summary and status as plain fields with getters and setters, and can
 * travel through Android Parcels. writeToParcel and the Parcel constructor must keep the same
 * order: examId, examName, paperId, paperName, totalTime, questionAmount, paperIdSource, score,
 * studentExamStatus. Reordering only one side would read values into the wrong fields. CREATOR
 * builds instances from a parcel through that constructor.
 */
package com.app.course.exam.guide;

import android.os.Parcel;
import android.os.Parcelable;

import com.app.core.IKeepEntity;

public class StudentExamInfo implements Parcelable,IKeepEntity {
    // 考试名称
    private String examName;
    private int examId;
    private int paperId;
    private int paperIdSource;
    private String paperName;
    private int questionAmount;
    private int totalTime;
    private float score;
    /**
     * ExamGuideActivity compares this to NOT_ATTEND, NOT_SUBMIT, MARKING, MARK_FAILED, COMPLETE
     * and NOT_ATTEND_EXAM_END. Other values fall into its default case.
     */
    private String studentExamStatus;

    public int getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public int getPaperId() {
        return paperId;
    }

    public int getPaperIdSource() {
        return paperIdSource;
    }

    public String getPaperName() {
        return paperName;
    }

    public int getQuestionAmount() {
        return questionAmount;
    }

    public float getScore() {
        return score;
    }

    public String getStudentExamStatus() {
        return studentExamStatus;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    public void setPaperIdSource(int paperIdSource) {
        this.paperIdSource = paperIdSource;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public void setQuestionAmount(int questionAmount) {
        this.questionAmount = questionAmount;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setStudentExamStatus(String studentExamStatus) {
        this.studentExamStatus = studentExamStatus;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    /**
     * Leaves the ints at 0, score at 0.0 and the strings null until the setters run.
     */
    public StudentExamInfo() {

    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order differs from the field declarations; only the read order below has to match
        // it.
        dest.writeInt(this.examId);
        dest.writeString(this.examName);
        dest.writeInt(this.paperId);
        dest.writeString(this.paperName);
        dest.writeInt(this.totalTime);
        dest.writeInt(this.questionAmount);
        dest.writeInt(this.paperIdSource);
        dest.writeFloat(this.score);
        dest.writeString(this.studentExamStatus);
    }

    /**
     * Reads in exactly the order written above. Parcel strings keep null, so a null name or status
     * comes back as null.
     */
    protected StudentExamInfo(Parcel in) {
        this.examId = in.readInt();
        this.examName = in.readString();
        this.paperId = in.readInt();
        this.paperName = in.readString();
        this.totalTime = in.readInt();
        this.questionAmount = in.readInt();
        this.paperIdSource = in.readInt();
        this.score = in.readFloat();
        this.studentExamStatus = in.readString();
    }

    public static final Parcelable.Creator<StudentExamInfo> CREATOR = new Parcelable.Creator<StudentExamInfo>() {
        @Override
        public StudentExamInfo createFromParcel(Parcel source) {
            return new StudentExamInfo(source);
        }

        @Override
        public StudentExamInfo[] newArray(int size) {
            // Used by the framework for typed arrays; the entries start as null.
            return new StudentExamInfo[size];
        }
    };
}
