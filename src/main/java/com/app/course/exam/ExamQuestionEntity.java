/*
 * Holds one question of a paper with the student's answer and per-question statistics. It is
 * filled from the server's JSON by parseJsonObject and passed between Android components as a
 * Parcelable. parseJsonArray and parseJsonObject call each other, so subQuestion is filled
 * recursively to whatever depth the JSON nests. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them, so a new field goes at the same position in both.
 * mainNodeFragment is set only from JSON, so an entity rebuilt from a parcel has it null.
 */
package com.app.course.exam;

import android.os.Parcel;
import android.os.Parcelable;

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
public class ExamQuestionEntity implements IKeepEntity, Parcelable {

    public int questionId;
    public String questionType;
    public String questionContent;
    public String questionAnswer;
    public String studentAnswer;
    public String analysis;
    public int sequence;
    public double score;
    public double questionScore;
    /**
     * Starts at 5 (not answered), and parseJsonObject uses the same value when the key is absent.
     */
    public int correct = 5;
    public int answerTime;
    public String judge;
    public float judgeScore;
    public int favorite;
    public boolean showAnswerAnimation;
    /**
     * Boxed like canAnswer and answeredCount so writeValue can carry null through a parcel.
     * parseJsonObject always stores a number here, 0 when the key is missing.
     */
    public Long totalTime;
    public Integer canAnswer = 1;
    public Integer answeredCount;
    public int favorQuestionFlag;
    public int wrongQuestionFlag;
    /**
     * -1 both by default and when the JSON lacks analysisType.
     */
    public int analysisType = -1;
    public String mainNodeName;
    public long mainNodeId;
    public int mainNodeFrequency;
    public String viceNodeName1;
    public String viceNodeName2;
    public String answer;
    public int avgAnswerTime;
    public float avgScore;
    public String avgCorrectRate;
    public String errorProneAnswer;
    public String questionSource;
    public int canPhoto;
    public com.app.course.questionbank.examentity.NodeFragmentEntity mainNodeFragment;
    public List<com.app.course.entity.ExamScorePointEntity> scorePointList = new ArrayList<>();
    public List<ExamOptionEntity> optionList = new ArrayList<>();
    public List<ExamBlankEntity> blankList = new ArrayList<>();
    public List<ExamQuestionEntity> subQuestion = new ArrayList<>();

    public ExamQuestionEntity() {
    }

    /** Read back from a parcel in the order writeToParcel wrote (the node fragment is not carried). */
    protected ExamQuestionEntity(Parcel in) {
        questionId = in.readInt();
        questionType = in.readString();
        questionContent = in.readString();
        questionAnswer = in.readString();
        studentAnswer = in.readString();
        analysis = in.readString();
        sequence = in.readInt();
        score = in.readDouble();
        questionScore = in.readDouble();
        correct = in.readInt();
        answerTime = in.readInt();
        judge = in.readString();
        judgeScore = in.readFloat();
        favorite = in.readInt();
        // The boolean travels as an int: 1 is true and any other value is false.
        showAnswerAnimation = in.readInt() == 1;
        // readValue returns null when null was written, which readInt could not express.
        totalTime = (Long) in.readValue(Long.class.getClassLoader());
        canAnswer = (Integer) in.readValue(Integer.class.getClassLoader());
        answeredCount = (Integer) in.readValue(Integer.class.getClassLoader());
        favorQuestionFlag = in.readInt();
        wrongQuestionFlag = in.readInt();
        analysisType = in.readInt();
        mainNodeName = in.readString();
        mainNodeId = in.readLong();
        mainNodeFrequency = in.readInt();
        viceNodeName1 = in.readString();
        viceNodeName2 = in.readString();
        answer = in.readString();
        avgAnswerTime = in.readInt();
        avgScore = in.readFloat();
        avgCorrectRate = in.readString();
        errorProneAnswer = in.readString();
        questionSource = in.readString();
        canPhoto = in.readInt();
        // A list that writeTypedList wrote as null comes back null here, not as an empty list.
        scorePointList = in.createTypedArrayList(com.app.course.entity.ExamScorePointEntity.CREATOR);
        optionList = in.createTypedArrayList(ExamOptionEntity.CREATOR);
        blankList = in.createTypedArrayList(ExamBlankEntity.CREATOR);
        // Sub-questions go back through this same CREATOR, so each nested level is rebuilt by this
        // constructor.
        subQuestion = in.createTypedArrayList(ExamQuestionEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(questionType);
        dest.writeString(questionContent);
        dest.writeString(questionAnswer);
        dest.writeString(studentAnswer);
        dest.writeString(analysis);
        dest.writeInt(sequence);
        dest.writeDouble(score);
        dest.writeDouble(questionScore);
        dest.writeInt(correct);
        dest.writeInt(answerTime);
        dest.writeString(judge);
        dest.writeFloat(judgeScore);
        dest.writeInt(favorite);
        dest.writeInt(showAnswerAnimation ? 1 : 0);
        dest.writeValue(totalTime);
        dest.writeValue(canAnswer);
        dest.writeValue(answeredCount);
        dest.writeInt(favorQuestionFlag);
        dest.writeInt(wrongQuestionFlag);
        dest.writeInt(analysisType);
        dest.writeString(mainNodeName);
        dest.writeLong(mainNodeId);
        dest.writeInt(mainNodeFrequency);
        dest.writeString(viceNodeName1);
        dest.writeString(viceNodeName2);
        dest.writeString(answer);
        dest.writeInt(avgAnswerTime);
        dest.writeFloat(avgScore);
        dest.writeString(avgCorrectRate);
        dest.writeString(errorProneAnswer);
        dest.writeString(questionSource);
        dest.writeInt(canPhoto);
        // The lists come last, in the order the constructor reads them, and each element is
        // written by its own writeToParcel.
        dest.writeTypedList(scorePointList);
        dest.writeTypedList(optionList);
        dest.writeTypedList(blankList);
        dest.writeTypedList(subQuestion);
    }

    @Override
    public int describeContents() {
        // 0 because nothing written holds a file descriptor.
        return 0;
    }

    public static final Creator<ExamQuestionEntity> CREATOR = new Creator<ExamQuestionEntity>() {
        @Override
        public ExamQuestionEntity createFromParcel(Parcel in) {
            return new ExamQuestionEntity(in);
        }

        @Override
        public ExamQuestionEntity[] newArray(int size) {
            return new ExamQuestionEntity[size];
        }
    };

    public static List<ExamQuestionEntity> parseJsonArray(JSONArray array) {
        List<ExamQuestionEntity> list = new ArrayList<>();
        // A missing array yields an empty list, not null.
        if (array == null) return list;
        for (int i = 0; i < array.length(); i++) {
            // An element that isn't an object makes optJSONObject return null, which
            // parseJsonObject turns into a default entity. The list therefore keeps the array's
            // length: [{...}, 3] gives two entries, the second with correct 5 and canAnswer 1.
            list.add(parseJsonObject(array.optJSONObject(i)));
        }
        return list;
    }

    public static ExamQuestionEntity parseJsonObject(JSONObject json) {
        ExamQuestionEntity entity = new ExamQuestionEntity();
        // Null JSON yields only the field defaults: correct 5, canAnswer 1, analysisType -1 and
        // empty lists.
        if (json == null) return entity;
        entity.questionId = json.optInt("questionId");
        // optString gives an empty string, not null, for a missing key. answer, further down, is
        // the one string field that falls back to null.
        entity.questionType = json.optString("questionType");
        entity.questionContent = json.optString("questionContent");
        entity.questionAnswer = json.optString("questionAnswer");
        entity.studentAnswer = json.optString("studentAnswer");
        entity.analysis = json.optString("analysis");
        entity.sequence = json.optInt("sequence");
        entity.score = json.optDouble("score", 0);
        // questionScore is read from the studentScore key while score comes from score, and both
        // are 0 when absent.
        entity.questionScore = json.optDouble("studentScore", 0);
        entity.correct = json.optInt("correct", 5);
        entity.answerTime = json.optInt("answerTime");
        // judgeScore and showAnswerAnimation are never read from JSON and keep their defaults.
        entity.judge = json.optString("judge");
        entity.favorite = json.optInt("favorite");
        // optLong gives 0 for a missing key, so totalTime is never null after parsing, and
        // answeredCount likewise becomes 0.
        entity.totalTime = json.optLong("totalTime");
        entity.canAnswer = json.optInt("canAnswer", 1);
        entity.answeredCount = json.optInt("answeredCount");
        entity.favorQuestionFlag = json.optInt("favorQuestionFlag");
        entity.wrongQuestionFlag = json.optInt("wrongQuestionFlag");
        entity.analysisType = json.optInt("analysisType", -1);
        entity.mainNodeName = json.optString("mainNodeName");
        entity.mainNodeId = json.optLong("mainNodeId");
        entity.mainNodeFrequency = json.optInt("mainNodeFrequency");
        entity.viceNodeName1 = json.optString("viceNodeName1");
        entity.viceNodeName2 = json.optString("viceNodeName2");
        entity.answer = json.optString("answer", null);
        entity.avgAnswerTime = json.optInt("avgAnswerTime");
        entity.avgScore = (float) json.optDouble("avgScore", 0);
        entity.avgCorrectRate = json.optString("avgCorrectRate");
        entity.errorProneAnswer = json.optString("errorProneAnswer");
        entity.questionSource = json.optString("questionSource");
        entity.canPhoto = json.optInt("canPhoto");
        // Nested objects and arrays go to each element type's own parser with what optJSONObject
        // or optJSONArray returns, which is null when the key is absent or holds another kind of
        // value.
        entity.mainNodeFragment = com.app.course.questionbank.examentity.NodeFragmentEntity.fromJson(json.optJSONObject("mainNodeFragment"));
        entity.scorePointList = com.app.course.entity.ExamScorePointEntity.parseJsonArray(json.optJSONArray("scorePointList"));
        entity.optionList = ExamOptionEntity.parseJsonArray(json.optJSONArray("optionList"));
        entity.blankList = ExamBlankEntity.listFromJson(json.optJSONArray("blankList"));
        // Recurses through parseJsonArray, so a missing subQuestion key gives an empty list.
        entity.subQuestion = parseJsonArray(json.optJSONArray("subQuestion"));
        return entity;
    }

    /** A choice question (single, multiple, judge): its analysis shows the options chosen. */
    public boolean isSelectMode() {
        // Matches by suffix: SINGLE_CHOICE, MULTI_CHOICE and JUDGE_CHOICE give true, while ESSAY
        // or a null type give false.
        return questionType != null && questionType.endsWith("_CHOICE");
    }
}
