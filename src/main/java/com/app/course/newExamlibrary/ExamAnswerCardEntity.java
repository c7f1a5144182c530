/*
 * Serializable answer-card entry for one question, built from a server JSON array. parseList turns
 * each array element into an entity through parseEntity. The list keeps the array's length and
 * order. parseEntity reads questionId, sequence, correct and questionType from each object.
 */
package com.app.course.newExamlibrary;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The setters are public, so callers can also fill or adjust entries outside the JSON parsing.
 */
public class ExamAnswerCardEntity implements Serializable {
    private int questionId;//题目ID
    private int sequence;//题目序号
    private int correct;
    private int canAnswer;
    private String questionType;

    public int getCanAnswer() {
        return canAnswer;
    }

    public int getCorrect() {
        return correct;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSequence() {
        return sequence;
    }

    @Override
    public String toString() {
        // The label text differs from the class name, so log lines show it under that label.
        return "NewExamAnswerCardEntity{" +
                "questionId=" + questionId +
                ", sequence=" + sequence +
                ", correct=" + correct +
                ", canAnswer=" + canAnswer +
                ", questionType=" + questionType +
                '}';
    }

    public void setCanAnswer(int canAnswer) {
        this.canAnswer = canAnswer;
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

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
    /**
     * Returns null for a null array. An element that is not a JSON object becomes a null entry
     * rather than being skipped, so a three-element array with one string yields a list of three
     * with one null.
     */
    @Nullable
    public static List<ExamAnswerCardEntity> parseList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<ExamAnswerCardEntity> answers = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            answers.add(parseEntity(array.optJSONObject(i)));
        }
        return answers;
    }

    @Nullable
    private static ExamAnswerCardEntity parseEntity(JSONObject object) {
        if (object == null) {
            return null;
        }
        ExamAnswerCardEntity entity = new ExamAnswerCardEntity();
        entity.setQuestionId(object.optInt("questionId"));
        entity.setSequence(object.optInt("sequence"));
        entity.setCorrect(object.optInt("correct"));
        entity.setQuestionType(object.optString("questionType"));
        return entity;
    }

}
