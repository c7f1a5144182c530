/*
 * Holds one subject's score-analysis report as a flat bean of int counters, rates, times, rank and
 * scores, plus one free-text advice string, each with a plain getter and setter. Nothing here
 * computes or checks any value. The object is filled field by field through the setters and then
 * read back, so every number is exactly what the caller stored.
 */
package com.app.course.entity;

/**
 * 成绩分析
 */

public class ReportAnalysisEntity {
    /**
     * avgCorrectRate : 用户平均正确率
     * avgDoneQuestionNum : 用户平均答题次数
     * avgStudyTime : 用户平均学习时长
     * correctRate : 用户的正确率
     * doneMidFrequentnessNum : 本学科完成的中频考点
     * doneTopFrequentnessNum : 本学科完成的高频考点
     * doneVeryTopFrequentnessNum : 本学科完成的超高频考点
     * knowledgeNodeScore : 知识点的分
     * knowledgeTreeId : 知识结构ID（科目ID）
     * lastKnowledgeNodeNum : 知识点的总数
     * masteryMidFrequentnessNum : 本学科完成且掌握的中频考点
     * masteryNum : 掌握的知识点的数量
     * masteryRate : 掌握率
     * masteryTopFrequentnessNum : 本学科完成且掌握的高频考点
     * masteryVeryTopFrequentnessNum : 本学科完成且掌握的超高频考点
     * midFrequentnessNum : 本学科的中频考点
     * rank : 排名
     * studyAdvise : 学习建议
     * subjectAttendClassTime : 本学科听课时长
     * subjectDoneQuestionNum : 本学科做题用时长
     * topFrequentnessNum : 本学科所有的高频考点
     * unMasteryNum : 掌握度不足的知识点的数量
     * unMasteryRate : 掌握度不足
     * veryTopFrequentnessNum : 超高频考点总数
     * veryTopMasteryRate : 超高频考点掌握率
     * weakNum : 薄弱知识点的数量
     * weakRate : 薄弱知识点比率
     */

    private int avgCorrectRate;
    /**
     * Like avgCorrectRate above, this and the other numeric fields are primitive int. A value
     * never set reads as 0 and cannot be told apart from a real zero. A rate cannot hold a
     * fraction either, so any decimal part is lost unless the caller scales it before calling the
     * setter.
     */
    private int avgDoneQuestionNum;
    private int avgStudyTime;
    private int correctRate;
    private int doneMidFrequentnessNum;
    private int doneTopFrequentnessNum;
    private int doneVeryTopFrequentnessNum;
    private int knowledgeNodeScore;
    /**
     * Per the field list this is the subject's ID. It is stored as a plain int with no check that
     * it is positive or unique.
     */
    private int knowledgeTreeId;
    /**
     * The class keeps no link between this total and masteryNum, unMasteryNum or weakNum. Their
     * sum may differ from it, and no rate is recomputed from them.
     */
    private int lastKnowledgeNodeNum;
    private int masteryMidFrequentnessNum;
    private int masteryNum;
    /**
     * masteryRate, unMasteryRate, weakRate and veryTopMasteryRate are stored, not derived.
     * Changing masteryNum or lastKnowledgeNodeNum leaves them as they were, so a caller that edits
     * one side must set the other too.
     */
    private int masteryRate;
    private int masteryTopFrequentnessNum;
    /**
     * The done and mastered counts for each frequency band, such as doneVeryTopFrequentnessNum and
     * masteryVeryTopFrequentnessNum, are not checked against each other or against the band
     * totals. A mastered count larger than the done count is accepted.
     */
    private int masteryVeryTopFrequentnessNum;
    private int midFrequentnessNum;
    private int rank;
    /**
     * studyAdvise is the only reference-typed field. It stays null until setStudyAdvise is called,
     * so readers must allow for null rather than an empty string.
     */
    private String studyAdvise;
    private int subjectAttendClassTime;
    private int subjectDoneQuestionNum;
    private int topFrequentnessNum;
    private int unMasteryNum;
    private int unMasteryRate;
    private int veryTopFrequentnessNum;
    private int veryTopMasteryRate;
    /**
     * Held next to veryTopMasteryRate but set and read on its own; neither value is computed from
     * the other.
     */
    private int veryTopMasteryScore;
    private int weakNum;
    private int weakRate;

    public int getAvgCorrectRate() {
        return avgCorrectRate;
    }

    public int getAvgDoneQuestionNum() {
        return avgDoneQuestionNum;
    }

    public int getAvgStudyTime() {
        return avgStudyTime;
    }

    public int getCorrectRate() {
        return correctRate;
    }

    public int getDoneMidFrequentnessNum() {
        return doneMidFrequentnessNum;
    }

    public int getDoneTopFrequentnessNum() {
        return doneTopFrequentnessNum;
    }

    public int getDoneVeryTopFrequentnessNum() {
        return doneVeryTopFrequentnessNum;
    }

    public int getKnowledgeNodeScore() {
        return knowledgeNodeScore;
    }

    public int getKnowledgeTreeId() {
        return knowledgeTreeId;
    }

    public int getLastKnowledgeNodeNum() {
        return lastKnowledgeNodeNum;
    }

    public int getMasteryMidFrequentnessNum() {
        return masteryMidFrequentnessNum;
    }

    public int getMasteryNum() {
        return masteryNum;
    }

    public int getMasteryRate() {
        return masteryRate;
    }

    public int getMasteryTopFrequentnessNum() {
        return masteryTopFrequentnessNum;
    }

    public int getMasteryVeryTopFrequentnessNum() {
        return masteryVeryTopFrequentnessNum;
    }

    public int getMidFrequentnessNum() {
        return midFrequentnessNum;
    }

    public int getRank() {
        return rank;
    }

    public String getStudyAdvise() {
        return studyAdvise;
    }

    public int getSubjectAttendClassTime() {
        return subjectAttendClassTime;
    }

    public int getSubjectDoneQuestionNum() {
        return subjectDoneQuestionNum;
    }

    public int getTopFrequentnessNum() {
        return topFrequentnessNum;
    }

    public int getUnMasteryNum() {
        return unMasteryNum;
    }

    public int getUnMasteryRate() {
        return unMasteryRate;
    }

    public int getVeryTopFrequentnessNum() {
        return veryTopFrequentnessNum;
    }

    public int getVeryTopMasteryRate() {
        return veryTopMasteryRate;
    }

    public int getVeryTopMasteryScore() {
        return veryTopMasteryScore;
    }

    public int getWeakNum() {
        return weakNum;
    }

    public int getWeakRate() {
        return weakRate;
    }

    /**
     * Setters store the argument unchanged. Negative counts, out-of-scale rates or a rank of 0 all
     * pass through, so any range rule has to be applied by whoever fills the object.
     */
    public void setAvgCorrectRate(int avgCorrectRate) {
        this.avgCorrectRate = avgCorrectRate;
    }

    public void setAvgDoneQuestionNum(int avgDoneQuestionNum) {
        this.avgDoneQuestionNum = avgDoneQuestionNum;
    }

    public void setAvgStudyTime(int avgStudyTime) {
        this.avgStudyTime = avgStudyTime;
    }

    public void setCorrectRate(int correctRate) {
        this.correctRate = correctRate;
    }

    public void setDoneMidFrequentnessNum(int doneMidFrequentnessNum) {
        this.doneMidFrequentnessNum = doneMidFrequentnessNum;
    }

    public void setDoneTopFrequentnessNum(int doneTopFrequentnessNum) {
        this.doneTopFrequentnessNum = doneTopFrequentnessNum;
    }

    public void setDoneVeryTopFrequentnessNum(int doneVeryTopFrequentnessNum) {
        this.doneVeryTopFrequentnessNum = doneVeryTopFrequentnessNum;
    }

    public void setKnowledgeNodeScore(int knowledgeNodeScore) {
        this.knowledgeNodeScore = knowledgeNodeScore;
    }

    public void setKnowledgeTreeId(int knowledgeTreeId) {
        this.knowledgeTreeId = knowledgeTreeId;
    }

    public void setLastKnowledgeNodeNum(int lastKnowledgeNodeNum) {
        this.lastKnowledgeNodeNum = lastKnowledgeNodeNum;
    }

    public void setMasteryMidFrequentnessNum(int masteryMidFrequentnessNum) {
        this.masteryMidFrequentnessNum = masteryMidFrequentnessNum;
    }

    public void setMasteryNum(int masteryNum) {
        this.masteryNum = masteryNum;
    }

    public void setMasteryRate(int masteryRate) {
        this.masteryRate = masteryRate;
    }

    public void setMasteryTopFrequentnessNum(int masteryTopFrequentnessNum) {
        this.masteryTopFrequentnessNum = masteryTopFrequentnessNum;
    }

    public void setMasteryVeryTopFrequentnessNum(int masteryVeryTopFrequentnessNum) {
        this.masteryVeryTopFrequentnessNum = masteryVeryTopFrequentnessNum;
    }

    public void setMidFrequentnessNum(int midFrequentnessNum) {
        this.midFrequentnessNum = midFrequentnessNum;
    }

    /**
     * rank is stored as given; this class does not order or compare reports.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Stores the reference as given; null is accepted and clears the advice.
     */
    public void setStudyAdvise(String studyAdvise) {
        this.studyAdvise = studyAdvise;
    }

    public void setSubjectAttendClassTime(int subjectAttendClassTime) {
        this.subjectAttendClassTime = subjectAttendClassTime;
    }

    public void setSubjectDoneQuestionNum(int subjectDoneQuestionNum) {
        this.subjectDoneQuestionNum = subjectDoneQuestionNum;
    }

    public void setTopFrequentnessNum(int topFrequentnessNum) {
        this.topFrequentnessNum = topFrequentnessNum;
    }

    public void setUnMasteryNum(int unMasteryNum) {
        this.unMasteryNum = unMasteryNum;
    }

    public void setUnMasteryRate(int unMasteryRate) {
        this.unMasteryRate = unMasteryRate;
    }

    public void setVeryTopFrequentnessNum(int veryTopFrequentnessNum) {
        this.veryTopFrequentnessNum = veryTopFrequentnessNum;
    }

    public void setVeryTopMasteryRate(int veryTopMasteryRate) {
        this.veryTopMasteryRate = veryTopMasteryRate;
    }

    public void setVeryTopMasteryScore(int veryTopMasteryScore) {
        this.veryTopMasteryScore = veryTopMasteryScore;
    }

    public void setWeakNum(int weakNum) {
        this.weakNum = weakNum;
    }

    public void setWeakRate(int weakRate) {
        this.weakRate = weakRate;
    }
}
