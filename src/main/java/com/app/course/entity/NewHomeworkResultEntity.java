/*
 * Builds a homework result summary from one JSON object: name, question counts, answer time,
 * scores, ranking, difficulty, paper code and the per-question answer list. parseJSONObject fills
 * the fields through setters and turns totalScore over paperScore into a whole-number percentage,
 * which DensityUtils.formatScore renders as scoreRate. It hands the answer array to
 * ExamAnswerCardEntity.parseList, and callers then read the result through getters.
 */
package com.app.course.entity;

import com.app.core.utils.DensityUtils;
import com.app.course.newExamlibrary.ExamAnswerCardEntity;

import java.util.List;

import org.json.JSONObject;

public class NewHomeworkResultEntity {
    /**
     * 作业名称
     */
    private String homeworkName;
    /**
     * 答对题数
     */
    private int correctQuestionCount;
    /**
     * 总题数
     */
    private int totalQuestionCount;
    /**
     * 答题时长
     */
    private int anserTime;
    /**
     * 实际得分
     */
    private double totalScore;
    /**
     * 试卷分数
     */
    private double paperScore;
    /**
     * 成绩率
     */
    private String scoreRate;
    /**
     * 排名
     */
    private String ranking;
    /**
     * 试卷难度
     */
    private String paperDifficulty;
    /**
     * 学生作答列表
     */
    private List<ExamAnswerCardEntity> studentAnswerInfo;
    /**
     * 试卷编号
     */
    private String paperCode;

    /**
     * Null input returns an entity with every field at its Java default, including a null
     * scoreRate and a null answer list.
     */
    public static NewHomeworkResultEntity parseJSONObject(JSONObject jsonObject) {
        NewHomeworkResultEntity entity = new NewHomeworkResultEntity();
        if (jsonObject == null) return entity;

        // Read from the key name, not homeworkName.
        entity.setHomeworkName(jsonObject.optString("name"));
        entity.setCorrectQuestionCount(jsonObject.optInt("correctQuestionCount"));
        entity.setTotalQuestionCount(jsonObject.optInt("totalQuestionCount"));
        // The JSON key answerTime lands in the field spelled anserTime.
        entity.setAnserTime(jsonObject.optInt("answerTime"));
        entity.setTotalScore(jsonObject.optDouble("totalScore"));
        entity.setPaperScore(jsonObject.optDouble("paperScore"));
        entity.setRanking(jsonObject.optString("ranking"));
        entity.setPaperDifficulty(jsonObject.optString("paperDifficulty"));
        entity.setPaperCode(jsonObject.optString("paperCode"));
        // A zero paper score would make the ratio divide by zero, and a zero earned score gives 0
        // anyway. Both cases therefore take the literal "0" without calling the formatter.
        if (entity.getPaperScore() == 0 || entity.getTotalScore() == 0) {
            entity.setScoreRate("0");
        } else {
            // The ratio is computed in float and truncated by the int cast before formatting. For
            // example, totalScore 87.5 over paperScore 120 gives 72.916…, which becomes 72, not
            // 73.
            entity.setScoreRate(DensityUtils.formatScore(
                    (double) (int) ((float) entity.getTotalScore() / (float) entity.getPaperScore() * 100)));
        }
        // optJSONArray gives null when studentAnswerInfo is absent or not an array, and that null
        // is passed straight to parseList.
        entity.setStudentAnswerInfo(ExamAnswerCardEntity.parseList(jsonObject.optJSONArray("studentAnswerInfo")));

        return entity;
    }

    public int getAnserTime() {
        return anserTime;
    }

    public int getCorrectQuestionCount() {
        return correctQuestionCount;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public String getPaperDifficulty() {
        return paperDifficulty;
    }

    public double getPaperScore() {
        return paperScore;
    }

    public String getRanking() {
        return ranking;
    }

    public String getScoreRate() {
        return scoreRate;
    }

    public List<ExamAnswerCardEntity> getStudentAnswerInfo() {
        return studentAnswerInfo;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAnserTime(int anserTime) {
        this.anserTime = anserTime;
    }

    public void setCorrectQuestionCount(int correctQuestionCount) {
        this.correctQuestionCount = correctQuestionCount;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public void setPaperDifficulty(String paperDifficulty) {
        this.paperDifficulty = paperDifficulty;
    }

    public void setPaperScore(double paperScore) {
        this.paperScore = paperScore;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public void setScoreRate(String scoreRate) {
        this.scoreRate = scoreRate;
    }

    public void setStudentAnswerInfo(List<ExamAnswerCardEntity> studentAnswerInfo) {
        this.studentAnswerInfo = studentAnswerInfo;
    }

    public void setTotalQuestionCount(int totalQuestionCount) {
        this.totalQuestionCount = totalQuestionCount;
    }

    /**
     * Takes a boxed Double, unlike setPaperScore's primitive double. The primitive from optDouble
     * is autoboxed on the way in.
     */
    public void setTotalScore(Double totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public String toString() {
        // paperCode is the only field omitted from this string.
        return "NewHomeworkResultEntity{" +
                "homeworkName='" + homeworkName + '\'' +
                ", correctQuestionCount=" + correctQuestionCount +
                ", totalQuestionCount=" + totalQuestionCount +
                ", anserTime=" + anserTime +
                ", totalScore=" + totalScore +
                ", paperScore=" + paperScore +
                ", scoreRate='" + scoreRate + '\'' +
                ", ranking='" + ranking + '\'' +
                ", paperDifficulty='" + paperDifficulty + '\'' +
                ", studentAnswerInfo=" + studentAnswerInfo +
                '}';
    }
}
