package com.app.course.exam;

import com.app.core.IKeepEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One question of a paper: its type (SINGLE_CHOICE, MULTI_CHOICE, JUDGE_CHOICE, ORDER_FILL_BLANK,
 * DISORDER_FILL_BLANK, ESSAY, JUDGE_ESSAY, COMPREHENSIVE, READING_COMPREHENSION, MANY_TO_MANY),
 * its options, blanks and sub-questions, and the student's answer. correct: 0 not judged, 1 right,
 * 2 wrong, 3 partly right, 4 answered, 5 not answered.
 */
public class ExamQuestionEntity implements IKeepEntity {

    public int questionId;
    public String questionType;
    public String questionContent;
    public String questionAnswer;
    public String studentAnswer;
    public String analysis;
    public int sequence;
    public double score;
    public double questionScore;
    public int correct = 5;
    public int answerTime;
    public String judge;
    public float judgeScore;
    public int favorite;
    public boolean showAnswerAnimation;
    public Long totalTime;
    public Integer canAnswer = 1;
    public Integer answeredCount;
    public int favorQuestionFlag;
    public int wrongQuestionFlag;
    public int analysisType = -1;
    public String mainNodeName;
    public long mainNodeId;
    public int mainNodeFrequency;
    public com.app.course.questionbank.examentity.NodeFragmentEntity mainNodeFragment;
    public List<com.app.course.entity.ExamScorePointEntity> scorePointList = new ArrayList<>();
    public List<ExamOptionEntity> optionList = new ArrayList<>();
    public List<ExamBlankEntity> blankList = new ArrayList<>();
    public List<ExamQuestionEntity> subQuestion = new ArrayList<>();

    public static List<ExamQuestionEntity> parseJsonArray(JSONArray array) {
        List<ExamQuestionEntity> list = new ArrayList<>();
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            list.add(parseJsonObject(array.optJSONObject(i)));
        }
        return list;
    }

    public static ExamQuestionEntity parseJsonObject(JSONObject json) {
        ExamQuestionEntity entity = new ExamQuestionEntity();
        if (json == null) return entity;
        entity.questionId = json.optInt("questionId");
        entity.questionType = json.optString("questionType");
        entity.questionContent = json.optString("questionContent");
        entity.questionAnswer = json.optString("questionAnswer");
        entity.studentAnswer = json.optString("studentAnswer");
        entity.analysis = json.optString("analysis");
        entity.sequence = json.optInt("sequence");
        entity.score = json.optDouble("score", 0);
        entity.questionScore = json.optDouble("studentScore", 0);
        entity.correct = json.optInt("correct", 5);
        entity.answerTime = json.optInt("answerTime");
        entity.judge = json.optString("judge");
        entity.favorite = json.optInt("favorite");
        entity.totalTime = json.optLong("totalTime");
        entity.canAnswer = json.optInt("canAnswer", 1);
        entity.answeredCount = json.optInt("answeredCount");
        entity.favorQuestionFlag = json.optInt("favorQuestionFlag");
        entity.wrongQuestionFlag = json.optInt("wrongQuestionFlag");
        entity.analysisType = json.optInt("analysisType", -1);
        entity.mainNodeName = json.optString("mainNodeName");
        entity.mainNodeId = json.optLong("mainNodeId");
        entity.mainNodeFrequency = json.optInt("mainNodeFrequency");
        entity.mainNodeFragment = com.app.course.questionbank.examentity.NodeFragmentEntity.fromJson(json.optJSONObject("mainNodeFragment"));
        entity.scorePointList = com.app.course.entity.ExamScorePointEntity.parseJsonArray(json.optJSONArray("scorePointList"));
        entity.optionList = ExamOptionEntity.parseJsonArray(json.optJSONArray("optionList"));
        entity.blankList = ExamBlankEntity.listFromJson(json.optJSONArray("blankList"));
        entity.subQuestion = parseJsonArray(json.optJSONArray("subQuestion"));
        return entity;
    }
}
