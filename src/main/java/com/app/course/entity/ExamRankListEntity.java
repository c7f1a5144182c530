/*
 * Turns a JSON array of ranking rows into a list of entities, one per array slot. Each entity
 * holds rank, student id and name, score, and answer time, read with org.json's opt getters. Only
 * parseJSONArray is public; it calls the private per-row parser.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamRankListEntity {
    private int rank;
    private int stuId;
    private String stuName;
    private double totalScore;
    private int answerPaperTime;

    /**
     * Always returns a new mutable list, which is empty for a null or empty array. An element that
     * is null or not an object still adds a blank entity, so a three-slot array always yields
     * three items in array order.
     */
    public static List<ExamRankListEntity> parseJSONArray(JSONArray jsonArray) {
        List<ExamRankListEntity> list = new ArrayList<>();
        if (jsonArray == null || jsonArray.length() == 0) {
            return list;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(parseJSONObject(jsonArray.optJSONObject(i)));
        }
        return list;
    }

    private static ExamRankListEntity parseJSONObject(JSONObject jsonObject) {
        ExamRankListEntity entity = new ExamRankListEntity();
        if (jsonObject == null) {
            return entity;
        }
        entity.setRank(jsonObject.optInt("rank"));
        entity.setStuId(jsonObject.optInt("stuId"));
        entity.setStuName(jsonObject.optString("stuName"));
        // A missing totalScore becomes NaN through optDouble. Missing ints become 0, and a missing
        // name becomes "".
        entity.setTotalScore(jsonObject.optDouble("totalScore"));
        entity.setAnswerPaperTime(jsonObject.optInt("answerPaperTime"));
        return entity;
    }

    public int getAnswerPaperTime() {
        return answerPaperTime;
    }

    public int getRank() {
        return rank;
    }

    public int getStuId() {
        return stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public void setAnswerPaperTime(int answerPaperTime) {
        this.answerPaperTime = answerPaperTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setStuId(int stuId) {
        this.stuId = stuId;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    @Override
    public String toString() {
        return "ExamRankListEntity{" +
                "rank=" + rank +
                ", stuId=" + stuId +
                ", stuName='" + stuName + '\'' +
                ", totalScore=" + totalScore +
                ", answerPaperTime=" + answerPaperTime +
                '}';
    }
}
