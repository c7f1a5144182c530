/*
 * Holds one question record read from JSON: its content, score and counts, author, tags, media
 * links, a single nested answer, a list of answers, a raw medal list, and paging values.
 * parseJsonObject fills the fields one at a time, usually from the top level and otherwise from
 * "metadata". It hands the nested answers to AnswerEntity and the media to ImageLinkEntity. For
 * Parcelable, writeToParcel and the Parcel constructor must keep the same field order, and CREATOR
 * uses that constructor to rebuild instances.
 */
package com.app.core.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AskEntity implements Parcelable {

    /**
     * Paging values are read only from the top level of the JSON and stay 0 when absent.
     */
    public int countPerPage;
    public int pageIndex;
    public int pageCount;
    public int totalCount;

    public int questionId;
    public String content;
    public int scores;
    public int answerCount;
    public int disCount;

    public String imageUrl;
    public int userId;
    public String userNickname;

    /**
     * Kept as the single string received; it is not split into separate tags.
     */
    public String tags;
    public List<ImageLinkEntity> mediaLinks;
    public int gradeCode;
    public int isVip;
    public String gradeName;
    public String createTime;
    public String modifyTime;
    public String operateTime;
    /**
     * isAnswer and isEnd are true only when the JSON integer is exactly 1.
     */
    public boolean isAnswer;

    public int answerId;
    public boolean isEnd;

    /**
     * Read from the top-level "resultList" through AnswerEntity.parseJsonArray. It is null when
     * the key is missing, is not an array, or is an empty array.
     */
    public List<AnswerEntity> resultList;

    /**
     * Kept as the raw JSONArray and not parsed into entities; it is sent through a parcel as its
     * JSON text.
     */
    public JSONArray medalList;

    /**
     * Parsed from the nested "answer" object with AnswerEntity.parseJsonObject; stays null when
     * that object is absent.
     */
    public AnswerEntity answer;
    public String userMobile;

    /**
     * parseJsonObject starts from this constructor, so any field it cannot read keeps its Java
     * default.
     */
    public AskEntity() {
    }

    /**
     * Returns null only for null input; any other object gives an entity, possibly with only
     * default values. Each field has its own try, so one bad key does not stop the others.
     */
    public static AskEntity parseJsonObject(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        AskEntity entity = new AskEntity();

        try {
            // A missing key throws here, and the field keeps 0; there is no metadata fallback.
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

        // Most fields are read from the top level, falling back to the nested "metadata" object.
        try {
            if (jsonObject.has("questionId")) {
                entity.questionId = jsonObject.getInt("questionId");
            } else {
                entity.questionId = jsonObject.getJSONObject("metadata").getInt("questionId");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("content")) {
                entity.content = jsonObject.getString("content");
            } else {
                entity.content = jsonObject.getJSONObject("metadata").getString("content");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("scores")) {
                entity.scores = jsonObject.getInt("scores");
            } else {
                entity.scores = jsonObject.getJSONObject("metadata").getInt("scores");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("answerCount")) {
                entity.answerCount = jsonObject.getInt("answerCount");
            } else {
                entity.answerCount = jsonObject.getJSONObject("metadata").getInt("answerCount");
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("disCount")) {
                entity.disCount = jsonObject.getInt("disCount");
            } else {
                entity.disCount = jsonObject.getJSONObject("metadata").getInt("disCount");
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
            if (jsonObject.has("tags")) {
                entity.tags = jsonObject.getString("tags");
            } else {
                entity.tags = jsonObject.getJSONObject("metadata").getString("tags");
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
            // Unlike gradeCode, gradeName is read only from the top level.
            entity.gradeName = jsonObject.getString("gradeName");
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
            if (jsonObject.has("isVip")) {
                entity.isVip = jsonObject.getInt("isVip");
            } else {
                entity.isVip = jsonObject.getJSONObject("metadata").getInt("isVip");
            }
        } catch (JSONException e) {
        }

        try {
            // getJSONObject throws when "answer" is missing or is not an object, leaving answer
            // null; "metadata" is not checked.
            entity.answer = AnswerEntity.parseJsonObject(jsonObject.getJSONObject("answer"));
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

        try {
            if (jsonObject.has("isAnswer")) {
                // Example: isAnswer 1 gives true, while 0 or any other integer gives false.
                entity.isAnswer = jsonObject.getInt("isAnswer") == 1;
            } else {
                entity.isAnswer = jsonObject.getJSONObject("metadata").getInt("isAnswer") == 1;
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
            if (jsonObject.has("isEnd")) {
                entity.isEnd = jsonObject.getInt("isEnd") == 1;
            } else {
                entity.isEnd = jsonObject.getJSONObject("metadata").getInt("isEnd") == 1;
            }
        } catch (JSONException e) {
        }

        try {
            if (jsonObject.has("mediaLinks")) {
                entity.mediaLinks = ImageLinkEntity.parseJsonArray(jsonObject.getJSONArray("mediaLinks"));
            } else {
                entity.mediaLinks = ImageLinkEntity.parseJsonArray(jsonObject
                        .getJSONObject("metadata").getJSONArray("mediaLinks"));
            }
        } catch (JSONException e) {
        }


        try {
            // Because AnswerEntity.parseJsonArray returns null for a zero-length array,
            // "resultList":[] leaves resultList null, not an empty list.
            entity.resultList = AnswerEntity.parseJsonArray(jsonObject.getJSONArray("resultList"));
        } catch (JSONException e) {
        }

        try {
            // Stays null when "medalList" is missing or is not an array.
            entity.medalList = jsonObject.getJSONArray("medalList");
        } catch (JSONException e) {
        }

        return entity;
    }

    @Override
    public String toString() {
        // The nested answer and the lists are printed through their own toString, so the answer's
        // full field dump appears inline.
        return "AskEntity{" +
                "countPerPage=" + countPerPage +
                ", pageIndex=" + pageIndex +
                ", pageCount=" + pageCount +
                ", totalCount=" + totalCount +
                ", questionId=" + questionId +
                ", content='" + content + '\'' +
                ", scores=" + scores +
                ", answerCount=" + answerCount +
                ", userId=" + userId +
                ", userNickname='" + userNickname + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", tags='" + tags + '\'' +
                ", gradeCode=" + gradeCode +
                ", isVip=" + isVip +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", operateTime='" + operateTime + '\'' +
                ", isAnswer=" + isAnswer +
                ", answerId=" + answerId +
                ", answer=" + answer +
                ", isEnd=" + isEnd +
                ", userMobile='" + userMobile + '\'' +
                ", mediaLinks=" + mediaLinks +
                ", resultList=" + resultList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads the values
        // back in exactly this order, so adding, removing or moving a field here without the same
        // change there makes every later field read wrongly.
        dest.writeInt(this.countPerPage);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.totalCount);
        dest.writeInt(this.questionId);
        dest.writeString(this.content);
        dest.writeInt(this.scores);
        dest.writeInt(this.answerCount);
        dest.writeInt(this.disCount);
        dest.writeInt(this.userId);
        dest.writeString(this.userNickname);
        dest.writeString(this.imageUrl);
        dest.writeString(this.tags);
        dest.writeInt(this.gradeCode);
        dest.writeString(this.gradeName);
        dest.writeInt(this.isVip);
        dest.writeString(this.createTime);
        dest.writeString(this.modifyTime);
        dest.writeString(this.operateTime);
        // Booleans are written as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isAnswer ? (byte) 1 : (byte) 0);
        dest.writeInt(this.answerId);
        // The nested answer goes through Java serialization, because AnswerEntity implements
        // Serializable and not Parcelable.
        dest.writeSerializable(this.answer);
        dest.writeByte(this.isEnd ? (byte) 1 : (byte) 0);
        dest.writeString(this.userMobile);
        dest.writeList(this.mediaLinks);
        dest.writeList(this.resultList);
        // medalList is sent as its JSON text, or as an empty string when it is null, because
        // JSONArray cannot be written to a parcel directly.
        dest.writeString(this.medalList != null ? this.medalList.toString() : "");
    }

    /**
     * Reads fields in exactly the sequence writeToParcel wrote them.
     */
    protected AskEntity(Parcel in) {
        this.countPerPage = in.readInt();
        this.pageIndex = in.readInt();
        this.pageCount = in.readInt();
        this.totalCount = in.readInt();
        this.questionId = in.readInt();
        this.content = in.readString();
        this.scores = in.readInt();
        this.answerCount = in.readInt();
        this.disCount = in.readInt();
        this.userId = in.readInt();
        this.userNickname = in.readString();
        this.imageUrl = in.readString();
        this.tags = in.readString();
        this.gradeCode = in.readInt();
        this.gradeName = in.readString();
        this.isVip = in.readInt();
        this.createTime = in.readString();
        this.modifyTime = in.readString();
        this.operateTime = in.readString();
        this.isAnswer = in.readByte() != 0;
        this.answerId = in.readInt();
        this.answer = (AnswerEntity) in.readSerializable();
        this.isEnd = in.readByte() != 0;
        this.userMobile = in.readString();
        // New lists are created before readList fills them, so mediaLinks and resultList are never
        // null after unparceling.
        this.mediaLinks = new ArrayList<ImageLinkEntity>();
        // The element class's loader is passed so that readList can resolve the types of the
        // parcelled elements.
        in.readList(this.mediaLinks, ImageLinkEntity.class.getClassLoader());
        this.resultList = new ArrayList<AnswerEntity>();
        in.readList(this.resultList, AnswerEntity.class.getClassLoader());

        // An empty string is written when there is no medal list, which fails to parse and leaves it null.
        try {
            this.medalList = new JSONArray(in.readString());
        } catch (JSONException e) {
        }
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild AskEntity instances;
     * createFromParcel hands off to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AskEntity> CREATOR = new Parcelable.Creator<AskEntity>() {
        @Override
        public AskEntity createFromParcel(Parcel source) {
            return new AskEntity(source);
        }

        @Override
        public AskEntity[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new AskEntity[size];
        }
    };
}
