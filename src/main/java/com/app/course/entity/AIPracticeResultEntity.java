/*
 * Holds the outcome of one practice session as plain fields with getters and setters: answer time,
 * consecutive-day count, level and level-up prompt, score rate and beat-others percentage as text,
 * and a per-question list. Nothing here parses or validates values, so every field keeps its Java
 * default (0 or null) until a setter or an outside mapper fills it.
 */
package com.app.course.entity;

import java.util.List;

public class AIPracticeResultEntity {

    /**
     * 作答时长
     */
    private int answerTime;
    private int continuousLearningDays;
    /**
     * 当前所在等级
     */
    private String level;
    /**
     * 升级提示语
     */
    private String levelUpPrompt;
    /**
     * 得分率
     */
    private String scoreRate;
    /**
     * 题目明细
     */
    private List<StudentAnswerInfo> studentAnswerInfo;
    /**
     * 超越xx%考生
     */
    private String winOverPercent;

    public int getAnswerTime() {
        return answerTime;
    }

    public int getContinuousLearningDays() {
        return continuousLearningDays;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelUpPrompt() {
        return levelUpPrompt;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this entity; it is
     * null until set.
     */
    public List<StudentAnswerInfo> getStudentAnswerInfo() {
        return studentAnswerInfo;
    }

    public String getWinOverPercent() {
        return winOverPercent;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public void setContinuousLearningDays(int continuousLearningDays) {
        this.continuousLearningDays = continuousLearningDays;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelUpPrompt(String levelUpPrompt) {
        this.levelUpPrompt = levelUpPrompt;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public void setStudentAnswerInfo(List<StudentAnswerInfo> studentAnswerInfo) {
        this.studentAnswerInfo = studentAnswerInfo;
    }

    public void setWinOverPercent(String winOverPercent) {
        this.winOverPercent = winOverPercent;
    }

    /**
     * Non-static inner class, so each instance is bound to an enclosing AIPracticeResultEntity and
     * can only be created through one; it stores a question id, its position in the list and a
     * correctness flag as ints.
     */
    public class StudentAnswerInfo {

        /**
         * 正确错误
         */
        private int correct;
        private int questionId;
        /**
         * 题目序号
         */
        private int sequence;

        public int getCorrect() {
            return correct;
        }

        public int getQuestionId() {
            return questionId;
        }

        public int getSequence() {
            return sequence;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }
    }
}
