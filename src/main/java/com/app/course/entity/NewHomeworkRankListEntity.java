/*
 * Turns a JSON array of ranking rows into a list of entries, each holding rank, user id, name,
 * score and answer time in seconds. parseJSONArray walks the array and hands each slot to the
 * private per-object parser, and callers then read each row through getters.
 */
package com.app.course.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeworkRankListEntity {

    /**
     * 排名
     */
    private int num;
    /**
     * 用户ID
     */
    private int userId;
    /**
     * 姓名
     */
    private String userName;
    /**
     * 成绩
     */
    private float score;
    /**
     * 用时（秒）
     */
    private int answerTime;

    @NonNull
    public static List<NewHomeworkRankListEntity> parseJSONArray(JSONArray jsonArray) {
        List<NewHomeworkRankListEntity> entityList = new ArrayList<>();
        // Null or empty input yields an empty list, never null, as the @NonNull annotation
        // promises.
        if (jsonArray == null || jsonArray.length() == 0) return entityList;
        for (int i = 0; i < jsonArray.length(); i++) {
            // A slot that is not an object makes optJSONObject return null, which the row parser
            // turns into an all-default entry. The list length therefore always equals the array
            // length.
            entityList.add(parseJSONObject(jsonArray.optJSONObject(i)));
        }
        return entityList;
    }

    @NonNull
    private static NewHomeworkRankListEntity parseJSONObject(JSONObject jsonObject) {
        NewHomeworkRankListEntity entity = new NewHomeworkRankListEntity();
        if (jsonObject == null) return entity;
        try {
            entity.setNum(jsonObject.optInt("num"));
            entity.setUserId(jsonObject.optInt("userId"));
            // The JSON key is userName, but the accessor pair is spelled setUsername and
            // getUsername.
            entity.setUsername(jsonObject.optString("userName"));
            // Unlike the opt calls, getDouble throws when score is missing or not numeric. The
            // catch then leaves score and answerTime at 0, while rank, id and name keep the values
            // already set.
            entity.setScore((float) jsonObject.getDouble("score"));
            entity.setAnswerTime(jsonObject.optInt("answerTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public int getNum() {
        return num;
    }

    public float getScore() {
        return score;
    }

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return userName;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.userName = username;
    }

    @Override
    public String toString() {
        return "NewHomeworkRankListEntity{" +
                "num= " + num +
                ", userId=" + userId +
                ", userName='" + userName + '\'' +
                ", score=" + score +
                ", answerTime=" + answerTime +
                '}';
    }
}
