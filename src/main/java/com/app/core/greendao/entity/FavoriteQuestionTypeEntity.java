package com.app.core.greendao.entity;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The favourite question types of a subject (the favourites page's labels): each type's name and
 * how many questions of it are kept.
 */
public class FavoriteQuestionTypeEntity implements Serializable {
    private List<QuestionTypeListEntity> questionTypeList;

    public List<QuestionTypeListEntity> getQuestionTypeList() { return questionTypeList; }
    public void setQuestionTypeList(List<QuestionTypeListEntity> questionTypeList) { this.questionTypeList = questionTypeList; }

    /** Read by field names; a null answer gives null, an answer without the list an empty list. */
    public static FavoriteQuestionTypeEntity parseFromJsonObject(JSONObject json) {
        if (json == null) return null;
        FavoriteQuestionTypeEntity entity = new Gson().fromJson(json.toString(), FavoriteQuestionTypeEntity.class);
        if (entity.questionTypeList == null) entity.questionTypeList = new ArrayList<>();
        return entity;
    }

    public static class QuestionTypeListEntity implements Serializable {
        private String questionType;
        private int questionNum;

        public String getQuestionType() { return questionType; }
        public void setQuestionType(String questionType) { this.questionType = questionType; }
        public int getQuestionNum() { return questionNum; }
        public void setQuestionNum(int questionNum) { this.questionNum = questionNum; }
    }
}
