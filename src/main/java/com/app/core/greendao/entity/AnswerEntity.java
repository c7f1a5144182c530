/*
 * Holds one answer record read from JSON. It carries the answer text and its author, the question
 * it belongs to, like and comment counts, timestamps, media links, a nested comment list, and
 * paging values that arrive in the same object. parseJsonArray walks a JSONArray and passes each
 * element to parseJsonObject, which fills the fields one at a time and keeps the default for any
 * value that is absent or has the wrong type. AskEntity writes its answer field with
 * Parcel.writeSerializable, which depends on this class implementing Serializable.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerEntity implements Serializable {

    /**
     * Paging values are read only from the top level of the JSON object, never from "metadata",
     * and stay 0 when absent.
     */
    public int countPerPage;
    public int pageIndex;
    public int pageCount;
    public int totalCount;

    public int answerId;
    public int userId;
    public String imageUrl;
    public String userNickname;

    public int questionId;
    public String answerContent;
    /**
     * Set to true only when the JSON integer is exactly 1.
     */
    public boolean isPraise;
    public int praiseCount;
    public int commentCount;

    /**
     * mediaLinks is built by ImageLinkEntity.parseJsonArray and resultList by
     * AnswerCommentEntity.parseJsonArray; each stays null when its key cannot be read as an array.
     */
    public List<ImageLinkEntity> mediaLinks;
    public List<AnswerCommentEntity> resultList;

    public int questionAnswerCount;

    public String createTime;
    public String modifyTime;
    public String operateTime;
    /**
     * Set to true only when the top-level integer is 1; there is no "metadata" fallback for this
     * field.
     */
    public boolean DeleteFlag;
    public String questionContent;
    public String userMobile;
    public int gradeCode;
    /**
     * isVip and isPaid keep the raw integers, unlike isPraise, which parseJsonObject turns into a
     * boolean.
     */
    public int isVip;
    public int isPaid;

    public int questionUserId;
    public String gradeName;

    /**
     * parseJsonObject starts from this constructor, so every field it cannot read keeps its Java
     * default of 0, false or null.
     */
    public AnswerEntity() {
    }

    /**
     * Returns null rather than an empty list when the array is null or has length 0, so callers
     * must check for null. Any other input gives a list, which can be empty if every element fails
     * to parse.
     */
    public static List<AnswerEntity> parseJsonArray(JSONArray array) {
        if (array == null || array.length() == 0)
            return null;
        int count = array.length();
        List<AnswerEntity> list = new ArrayList<>();
        JSONObject object;
        AnswerEntity entity;
        for (int i = 0; i < count; i++) {
            // Cleared on every pass so that when element i throws, the entity from element i-1 is
            // not added a second time.
            entity = null;
            try {
                // getJSONObject throws when the element is not an object, and that element is
                // skipped after its stack trace is printed. For example, [{...}, 5, {...}] gives a
                // list of 2 entries.
                object = array.getJSONObject(i);
                entity = parseJsonObject(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // parseJsonObject returns null only for null input, so this check mostly drops
            // elements whose lookup threw.
            if (entity != null) {
                list.add(entity);
            }
        }
        return list;
    }

    /**
     * Returns null only when the input is null. Any other object, even {}, gives a new entity,
     * possibly filled only with defaults; no field is required.
     */
    public static AnswerEntity parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AnswerEntity entity = new AnswerEntity();

        // Most fields are read from the top level, falling back to the nested "metadata" object.
        try {
            // Each field has its own try, so one bad key cannot stop the rest from being read.
            // has() picks the path: if the key exists at the top level but holds a non-integer,
            // getInt throws and the metadata copy is never tried. Example:
            // {"metadata":{"questionUserId":7}} gives 7, while {} makes getJSONObject("metadata")
            // throw and leaves 0.
            if (jsonObject.has("questionUserId")) {
                entity.questionUserId = jsonObject.getInt("questionUserId");
            } else {
                entity.questionUserId = jsonObject.getJSONObject("metadata").getInt("questionUserId");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("questionId")) {
                entity.questionId = jsonObject.getInt("questionId");
            } else {
                entity.questionId = jsonObject.getJSONObject("metadata").getInt("questionId");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("questionAnswerCount")) {
                entity.questionAnswerCount = jsonObject.getInt("questionAnswerCount");
            } else {
                entity.questionAnswerCount = jsonObject.getJSONObject("metadata").getInt("questionAnswerCount");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("questionContent")) {
                entity.questionContent = jsonObject.getString("questionContent");
            } else {
                entity.questionContent = jsonObject.getJSONObject("metadata").getString("questionContent");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("answerId")) {
                entity.answerId = jsonObject.getInt("answerId");
            } else {
                entity.answerId = jsonObject.getJSONObject("metadata").getInt("answerId");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("answerContent")) {
                entity.answerContent = jsonObject.getString("answerContent");
            } else {
                entity.answerContent = jsonObject.getJSONObject("metadata").getString("answerContent");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("isPaid")) {
                entity.isPaid = jsonObject.getInt("isPaid");
            } else {
                entity.isPaid = jsonObject.getJSONObject("metadata").getInt("isPaid");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("userId")) {
                entity.userId = jsonObject.getInt("userId");
            } else {
                entity.userId = jsonObject.getJSONObject("metadata").getInt("userId");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("userNickname")) {
                entity.userNickname = jsonObject.getString("userNickname");
            } else {
                entity.userNickname = jsonObject.getJSONObject("metadata").getString("userNickname");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("imageUrl")) {
                entity.imageUrl = jsonObject.getString("imageUrl");
            } else {
                entity.imageUrl = jsonObject.getJSONObject("metadata").getString("imageUrl");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("gradeCode")) {
                entity.gradeCode = jsonObject.getInt("gradeCode");
            } else {
                entity.gradeCode = jsonObject.getJSONObject("metadata").getInt("gradeCode");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("gradeName")) {
                entity.gradeName = jsonObject.getString("gradeName");
            } else {
                entity.gradeName = jsonObject.getJSONObject("metadata").getString("gradeName");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("isVip")) {
                entity.isVip = jsonObject.getInt("isVip");
            } else {
                entity.isVip = jsonObject.getJSONObject("metadata").getInt("isVip");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("userMobile")) {
                entity.userMobile = jsonObject.getString("userMobile");
            } else {
                entity.userMobile = jsonObject.getJSONObject("metadata").getString("userMobile");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("createTime")) {
                entity.createTime = jsonObject.getString("createTime");
            } else {
                entity.createTime = jsonObject.getJSONObject("metadata").getString("createTime");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("modifyTime")) {
                entity.modifyTime = jsonObject.getString("modifyTime");
            } else {
                entity.modifyTime = jsonObject.getJSONObject("metadata").getString("modifyTime");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("operateTime")) {
                entity.operateTime = jsonObject.getString("operateTime");
            } else {
                entity.operateTime = jsonObject.getJSONObject("metadata").getString("operateTime");
            }
        } catch (JSONException e) {
        }

        // If "mediaLinks" exists but is not an array, getJSONArray throws and the field stays
        // null.
        try {
            if (jsonObject.has("mediaLinks")) {
                entity.mediaLinks = ImageLinkEntity.parseJsonArray(jsonObject.getJSONArray("mediaLinks"));
            } else {
                entity.mediaLinks = ImageLinkEntity.parseJsonArray(jsonObject
                        .getJSONObject("metadata").getJSONArray("mediaLinks"));
            }
        } catch (JSONException e) {
        }

        // No has() check or metadata fallback here: a missing key throws, and the page field keeps
        // 0.
        try {
            entity.countPerPage = jsonObject.getInt("countPerPage");
        } catch (JSONException e) {
        }

        try {
            entity.pageIndex = jsonObject.getInt("pageIndex");
        } catch (JSONException e) {
        }

        try {
            entity.pageCount = jsonObject.getInt("pageCount");
        } catch (JSONException e) {
        }

        try {
            entity.totalCount = jsonObject.getInt("totalCount");
        } catch (JSONException e) {
        }

        try {
            // Example: isPraise 1 gives true; 0, 2 or -1 give false. The field is also false when
            // the key is missing from both the top level and "metadata".
            if (jsonObject.has("isPraise")) {
                entity.isPraise = jsonObject.getInt("isPraise") == 1;
            } else {
                entity.isPraise = jsonObject.getJSONObject("metadata").getInt("isPraise") == 1;
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("praiseCount")) {
                entity.praiseCount = jsonObject.getInt("praiseCount");
            } else {
                entity.praiseCount = jsonObject.getJSONObject("metadata").getInt("praiseCount");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("commentCount")) {
                entity.commentCount = jsonObject.getInt("commentCount");
            } else {
                entity.commentCount = jsonObject.getJSONObject("metadata").getInt("commentCount");
            }
        } catch (JSONException e) {
        }

        try {
            // Follows the same "equals 1" rule as isPraise, but reads only the top level.
            entity.DeleteFlag = jsonObject.getInt("DeleteFlag") == 1;
        } catch (JSONException e) {
        }

        try {
            // Only the top-level "resultList" is read; "metadata" is not consulted for the comment
            // list.
            entity.resultList = AnswerCommentEntity.parseJsonArray(jsonObject.getJSONArray("resultList"));
        } catch (JSONException e) {
        }

        // The entity may be only partly filled; ids left at 0 are not checked here.
        return entity;
    }

    @Override
    public String toString() {
        // Lists are printed through their own toString, so nested media links and comments appear
        // inline. String fields are wrapped in single quotes, and a null string prints as null.
        return "AnswerEntity{" +
                "countPerPage=" + countPerPage +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                ", totalCount=" + totalCount +
                ", answerId=" + answerId +
                ", userId=" + userId +
                ", imageUrl='" + imageUrl + '\'' +
                ", userNickname='" + userNickname + '\'' +
                ", questionId=" + questionId +
                ", answerContent='" + answerContent + '\'' +
                ", isPraise=" + isPraise +
                ", praiseCount=" + praiseCount +
                ", commentCount=" + commentCount +
                ", mediaLinks=" + mediaLinks +
                ", resultList=" + resultList +
                ", questionAnswerCount=" + questionAnswerCount +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", DeleteFlag=" + DeleteFlag +
                ", questionContent='" + questionContent + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", gradeCode=" + gradeCode +
                ", isVip=" + isVip +
                ", isPaid=" + isPaid +
                '}';
    }
}
