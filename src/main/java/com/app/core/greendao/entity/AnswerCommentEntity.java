/*
 * Holds one comment on an answer, along with paging counters, and converts server JSON into such
 * comments. parseJsonArray runs parseJsonObject on each array element and keeps the elements that
 * read as objects. parseJsonObject reads the paging counters from the top level only. Every other
 * field is looked up at the top level first and, when that key is absent, inside a nested
 * "metadata" object. Each field sits in its own try block, so a failure leaves just that field at
 * its Java default, and the parser assigns the public fields directly.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回答评论实体
 */
public class AnswerCommentEntity implements Serializable {

    public int countPerPage;//每页数量

    public int pageIndex;//页码

    public int pageCount;//总页数

    public int totalCount;//总条数

    public int questionId;//问题id

    public int answerId;//服务器回答id

    public int commentId;//评论id

    public String commentContent;//评论内容

    public int userId;//userId

    public int praiseCount;//点赞总数

    public int replyCount;//回复总数

    public String userNickname;//评论用户昵称

    public String imageUrl;//用户头像地址

    public String userMobile;//用户手机

    public String createTime;//创建时间

    public String modifyTime;//修改时间

    public String operateTime;//操作时间

    /**
     * True only when the value read is the integer 1.
     */
    public boolean isPraise;//是否点赞

    public List<AnswerComment2Entity> resultList;//回复列表

    /**
     * json转bean
     */
    public static List<AnswerCommentEntity> parseJsonArray(JSONArray jsonArray) {

        // Unlike AlbumTag.parseJsonArray, an empty array yields null here rather than an empty
        // list, so callers get null in both the null and the empty case.
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<AnswerCommentEntity> listBean = new ArrayList<>();
        AnswerCommentEntity tipOffEntity;
        // Example: [{"commentId":1}, "x", {"metadata":{"commentId":2}}] gives two comments, with
        // commentId 1 and 2. The string element makes getJSONObject throw, so its stack trace is
        // printed and it is skipped.
        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            try {
                tipOffEntity = parseJsonObject(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                tipOffEntity = null;
                e.printStackTrace();
            }
            if (tipOffEntity != null) {
                listBean.add(tipOffEntity);
            }
        }
        return listBean;
    }

    /**
     * json转bean
     */
    public static AnswerCommentEntity parseJsonObject(JSONObject jsonObject) {
        // Returns null only for null input; any other object yields an entity, possibly with all
        // fields at their defaults.
        if (jsonObject == null) {
            return null;
        }
        AnswerCommentEntity answerCommentEntity = new AnswerCommentEntity();
        // The four paging counters are read only from the top level, never from "metadata".
        try {//每页数量
            answerCommentEntity.countPerPage = jsonObject.getInt("countPerPage");
        } catch (JSONException e) {
        }
        try {//页码
            answerCommentEntity.pageIndex = jsonObject.getInt("pageIndex");
        } catch (JSONException e) {
        }
        try {//是否点赞
            // has decides where to look. If the top-level key exists but holds a non-number,
            // getInt throws and the field keeps false, with no fallback to metadata. If neither
            // the top-level key nor a "metadata" object exists, getJSONObject throws and the
            // default stays. Example: {"metadata":{"isPraise":1}} gives true, and {"isPraise":0}
            // gives false.
            if (jsonObject.has("isPraise")) {
                answerCommentEntity.isPraise = jsonObject.getInt("isPraise") == 1;
            } else {
                answerCommentEntity.isPraise = jsonObject.getJSONObject("metadata").getInt("isPraise") == 1;
            }
        } catch (JSONException e) {
        }
        try {//总页数
            answerCommentEntity.pageCount = jsonObject.getInt("pageCount");
        } catch (JSONException e) {
        }
        try {//总条数
            answerCommentEntity.totalCount = jsonObject.getInt("totalCount");
        } catch (JSONException e) {
        }
        try {//问题id
            // Uses the same top-level-then-metadata lookup as isPraise. The metadata branch needs
            // "metadata" to be an object that contains questionId; otherwise the field stays 0.
            if (jsonObject.has("questionId")) {
                answerCommentEntity.questionId = jsonObject.getInt("questionId");
            } else {
                answerCommentEntity.questionId = jsonObject.getJSONObject("metadata").getInt("questionId");
            }
        } catch (JSONException e) {
        }
        try {//点赞总数
            if (jsonObject.has("praiseCount")) {
                answerCommentEntity.praiseCount = jsonObject.getInt("praiseCount");
            } else {
                answerCommentEntity.praiseCount = jsonObject.getJSONObject("metadata").getInt("praiseCount");
            }
        } catch (JSONException e) {
        }
        try {//回复总数
            if (jsonObject.has("replyCount")) {
                answerCommentEntity.replyCount = jsonObject.getInt("replyCount");
            } else {
                answerCommentEntity.replyCount = jsonObject.getJSONObject("metadata").getInt("replyCount");
            }
        } catch (JSONException e) {
        }
        try {//服务器回答id
            // Each field chooses its source on its own, so an object whose top level has commentId
            // while only its metadata has answerId still fills both.
            if (jsonObject.has("answerId")) {
                answerCommentEntity.answerId = jsonObject.getInt("answerId");
            } else {
                answerCommentEntity.answerId = jsonObject.getJSONObject("metadata").getInt("answerId");
            }
        } catch (JSONException e) {
        }
        try {//评论id
            if (jsonObject.has("commentId")) {
                answerCommentEntity.commentId = jsonObject.getInt("commentId");
            } else {
                answerCommentEntity.commentId = jsonObject.getJSONObject("metadata").getInt("commentId");
            }
        } catch (JSONException e) {
        }
        try {//评论内容
            // Strings follow the same lookup. When nothing is found the field stays null, not an
            // empty string.
            if (jsonObject.has("commentContent")) {
                answerCommentEntity.commentContent = jsonObject.getString("commentContent");
            } else {
                answerCommentEntity.commentContent = jsonObject.getJSONObject("metadata").getString("commentContent");
            }
        } catch (JSONException e) {
        }
        try {//userId
            if (jsonObject.has("userId")) {
                answerCommentEntity.userId = jsonObject.getInt("userId");
            } else {
                answerCommentEntity.userId = jsonObject.getJSONObject("metadata").getInt("userId");
            }
        } catch (JSONException e) {
        }
        try {//评论用户昵称
            if (jsonObject.has("userNickname")) {
                answerCommentEntity.userNickname = jsonObject.getString("userNickname");
            } else {
                answerCommentEntity.userNickname = jsonObject.getJSONObject("metadata").getString("userNickname");
            }
        } catch (JSONException e) {
        }
        try {//用户头像地址
            if (jsonObject.has("imageUrl")) {
                answerCommentEntity.imageUrl = jsonObject.getString("imageUrl");
            } else {
                answerCommentEntity.imageUrl = jsonObject.getJSONObject("metadata").getString("imageUrl");
            }
        } catch (JSONException e) {
        }
        try {//用户手机
            if (jsonObject.has("userMobile")) {
                answerCommentEntity.userMobile = jsonObject.getString("userMobile");
            } else {
                answerCommentEntity.userMobile = jsonObject.getJSONObject("metadata").getString("userMobile");
            }
        } catch (JSONException e) {
        }
        try {//创建时间
            if (jsonObject.has("createTime")) {
                answerCommentEntity.createTime = jsonObject.getString("createTime");
            } else {
                answerCommentEntity.createTime = jsonObject.getJSONObject("metadata").getString("createTime");
            }
        } catch (JSONException e) {
        }
        try {//修改时间
            if (jsonObject.has("modifyTime")) {
                answerCommentEntity.modifyTime = jsonObject.getString("modifyTime");
            } else {
                answerCommentEntity.modifyTime = jsonObject.getJSONObject("metadata").getString("modifyTime");
            }
        } catch (JSONException e) {
        }
        try {//操作时间
            if (jsonObject.has("operateTime")) {
                answerCommentEntity.operateTime = jsonObject.getString("operateTime");
            } else {
                answerCommentEntity.operateTime = jsonObject.getJSONObject("metadata").getString("operateTime");
            }
        } catch (JSONException e) {
        }
        // Fields the JSON did not supply keep 0, false or null. No value is checked for range or
        // emptiness.
        return answerCommentEntity;
    }

    private class AnswerComment2Entity {

    }

    /**
     * Prints every field in declaration order, with resultList shown through the list's own
     * toString or as null.
     */
    @Override
    public String toString() {
        return "AnswerCommentEntity{" +
                "countPerPage=" + countPerPage +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                ", totalCount=" + totalCount +
                ", questionId=" + questionId +
                ", answerId=" + answerId +
                ", commentId=" + commentId +
                ", commentContent='" + commentContent + '\'' +
                ", userId=" + userId +
                ", praiseCount=" + praiseCount +
                ", replyCount=" + replyCount +
                ", userNickname='" + userNickname + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", isPraise=" + isPraise +
                ", resultList=" + resultList +
                '}';
    }
}
