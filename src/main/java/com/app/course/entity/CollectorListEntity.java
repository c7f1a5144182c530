/*
 * Parses a paged JSON response of questions into a container of page counters plus a list of
 * per-question entries. CollectorListEntity.parseJsonObject reads the top-level counts, then hands
 * the "questionList" array to QuestionListEntity.parseJsonArray, which calls
 * QuestionListEntity.parseJsonObject once per element. The blank, option and sub-question lists
 * inside each question are handed to the exam entity classes' own parsers. A field is copied only
 * when its key is present and not JSON null; otherwise it keeps its Java default (0, 0f, null).
 * The one exception is analysisType, which falls back to -1. The objects are mutable holders with
 * no state shared between instances.
 */
package com.app.course.entity;

import androidx.annotation.Nullable;

import com.app.course.exam.ExamBlankEntity;
import com.app.course.exam.ExamOptionEntity;
import com.app.course.exam.ExamQuestionEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectorListEntity {
    /**
     * Top-level page counters. Each one stays 0 when its key is missing or JSON null.
     */
    private int favorQuestionCount, pageSize, pageStart, total, totalSubQuestionNum, wrongQuestionCount;
    /**
     * Stays null when "questionList" is missing or JSON null. Otherwise it holds a list, which may
     * be empty.
     */
    private List<QuestionListEntity> questionList;

    /**
     * One question entry. The private fields are read and written through getters and setters. The
     * public fields are assigned directly by the parser and read directly by callers.
     */
    public static class QuestionListEntity {
        private int answerTime, answerTimes, correct, favorQuestionFlag, questionId, studentScore, wrongQuestionFlag, wrongTimes, realQuestionFlag, analysisType;
        private long updateTime;
        private String analysis, avgCorrectRate, mainNodeName, questionAnswer, questionContent, questionSource, questionType, collectionTime;

        private float score;

        public int avgAnswerTime, answeredCount;

        public float avgScore, questionScore;
        public String answer, errorProneAnswer, studentAnswer, viceNodeName1, viceNodeName2;

        public List<ExamBlankEntity> blankList;
        public List<ExamOptionEntity> optionList;
        public List<ExamQuestionEntity> subQuestion;

        /**
         * Always returns a non-null list: a null or empty array gives an empty list. optJSONObject
         * returns null for an element that is not an object, and parseJsonObject turns that null
         * into an all-default entry. The result therefore has one entry per array element, in
         * order. For example, an array of an object, a string and an object gives 3 entries, and
         * the middle one has all default values.
         */
        public static List<QuestionListEntity> parseJsonArray(@Nullable JSONArray jsonArray) {
            List<QuestionListEntity> list = new ArrayList<>();
            if (jsonArray != null) {
                int size = jsonArray.length();
                if (size >= 1) {

                    for (int i = 0; i < size; i++) {
                        list.add(parseJsonObject(jsonArray.optJSONObject(i)));
                    }

                }
            }
            return list;
        }

        /**
         * Never returns null. A null argument returns a fresh entity before any field is set, so
         * analysisType is 0 in that case rather than the -1 fallback used below. isNull is true
         * both for a missing key and for JSON null, so either case leaves the field at its
         * default.
         */
        public static QuestionListEntity parseJsonObject(JSONObject jsonObject) {
            QuestionListEntity entity = new QuestionListEntity();
            if (jsonObject == null) return entity;

            // optInt converts numeric strings, so "42" becomes 42. A present value that cannot be
            // read as a number gives 0.
            if (!jsonObject.isNull("questionId")) entity.questionId = jsonObject.optInt("questionId");

            if (!jsonObject.isNull("questionType")) entity.questionType = jsonObject.optString("questionType");

            if (!jsonObject.isNull("questionContent")) entity.questionContent = jsonObject.optString("questionContent");

            // optDouble is narrowed to float, so 2.5 becomes 2.5f. A present but non-numeric value
            // gives NaN, not 0.
            if (!jsonObject.isNull("score")) entity.score = (float) jsonObject.optDouble("score");

            if (!jsonObject.isNull("answer")) entity.answer = jsonObject.optString("answer");

            // If the value is present but is not an array, optJSONArray yields null, and the
            // nested parser receives that null.
            if (!jsonObject.isNull("blankList")) entity.blankList = ExamBlankEntity.listFromJson(jsonObject.optJSONArray("blankList"));

            if (!jsonObject.isNull("optionList")) entity.optionList = ExamOptionEntity.parseJsonArray(jsonObject.optJSONArray("optionList"));

            if (!jsonObject.isNull("subQuestion")) entity.subQuestion = ExamQuestionEntity.parseJsonArray(jsonObject.optJSONArray("subQuestion"));

            if (!jsonObject.isNull("analysis")) entity.analysis = jsonObject.optString("analysis");

            if (!jsonObject.isNull("mainNodeName")) entity.mainNodeName = jsonObject.optString("mainNodeName");

            if (!jsonObject.isNull("viceNodeName1")) entity.viceNodeName1 = jsonObject.optString("viceNodeName1");

            if (!jsonObject.isNull("viceNodeName2")) entity.viceNodeName2 = jsonObject.optString("viceNodeName2");

            if (!jsonObject.isNull("questionSource")) entity.questionSource = jsonObject.optString("questionSource");

            // The "studentScore" key is stored as a float in the public questionScore field, so
            // 4.5 keeps its fraction.
            if (!jsonObject.isNull("studentScore")) entity.questionScore = (float) jsonObject.optDouble("studentScore");

            // The key is known to exist here, so optString returns its text form. A number 3
            // becomes "3"; the "" fallback only applies when there is no value.
            if (!jsonObject.isNull("questionAnswer"))
                entity.questionAnswer = jsonObject.optString("questionAnswer", "");

            if (!jsonObject.isNull("studentAnswer"))
                entity.studentAnswer = jsonObject.optString("studentAnswer", "");


            // Read as an int flag. A boolean true or false does not convert through optInt and
            // gives 0.
            if (!jsonObject.isNull("correct")) entity.correct = jsonObject.optInt("correct");

            if (!jsonObject.isNull("answerTime"))
                entity.answerTime = jsonObject.optInt("answerTime");


            if (!jsonObject.isNull("avgAnswerTime"))
                entity.avgAnswerTime = jsonObject.optInt("avgAnswerTime");


            if (!jsonObject.isNull("avgCorrectRate"))
                entity.avgCorrectRate = jsonObject.optString("avgCorrectRate");

            if (!jsonObject.isNull("errorProneAnswer"))
                entity.errorProneAnswer = jsonObject.optString("errorProneAnswer");


            if (!jsonObject.isNull("avgScore")) entity.avgScore = (float) jsonObject.optDouble("avgScore");


            if (!jsonObject.isNull("answeredCount"))
                entity.answeredCount = jsonObject.optInt("answeredCount");


            if (!jsonObject.isNull("favorQuestionFlag"))
                entity.favorQuestionFlag = jsonObject.optInt("favorQuestionFlag");

            if (!jsonObject.isNull("collectionTime"))
                entity.collectionTime = jsonObject.optString("collectionTime");


            if (!jsonObject.isNull("wrongTimes")) entity.wrongTimes = jsonObject.optInt("wrongTimes");

            if (!jsonObject.isNull("wrongQuestionFlag"))
                entity.wrongQuestionFlag = jsonObject.optInt("wrongQuestionFlag");

            if (!jsonObject.isNull("realQuestionFlag"))
                entity.realQuestionFlag = jsonObject.optInt("realQuestionFlag");

            // Read with optLong, so values beyond the int range, such as millisecond timestamps,
            // are kept whole.
            if (!jsonObject.isNull("updateTime"))
                entity.updateTime = jsonObject.optLong("updateTime");

            if (!jsonObject.isNull("answerTimes"))
                entity.answerTimes = jsonObject.optInt("answerTimes");


            // -1 marks an unknown analysis type. It is used when the key is missing or JSON null,
            // and also when a present value cannot be read as an int, because optInt returns its
            // -1 fallback then. For example, 2 gives 2 and "abc" gives -1.
            if (!jsonObject.isNull("analysisType")) {
                entity.analysisType = jsonObject.optInt("analysisType", -1);
            } else {
                entity.analysisType = -1;
            }

            return entity;
        }

        public String getAnalysis() {
            return analysis;
        }

        public int getAnalysisType() {
            return analysisType;
        }

        public int getAnswerTime() {
            return answerTime;
        }

        public int getAnswerTimes() {
            return answerTimes;
        }

        public String getAvgCorrectRate() {
            return avgCorrectRate;
        }

        public String getCollectionTime() {
            return collectionTime;
        }

        public int getCorrect() {
            return correct;
        }

        public int getFavorQuestionFlag() {
            return favorQuestionFlag;
        }

        public String getMainNodeName() {
            return mainNodeName;
        }

        public String getQuestionAnswer() {
            return questionAnswer;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionSource() {
            return questionSource;
        }

        public String getQuestionType() {
            return questionType;
        }

        public int getRealQuestionFlag() {
            return realQuestionFlag;
        }

        public float getScore() {
            return score;
        }

        public int getStudentScore() {
            return studentScore;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public int getWrongQuestionFlag() {
            return wrongQuestionFlag;
        }

        public int getWrongTimes() {
            return wrongTimes;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnalysisType(int analysisType) {
            this.analysisType = analysisType;
        }

        public void setAnswerTime(int answerTime) {
            this.answerTime = answerTime;
        }

        public void setAnswerTimes(int answerTimes) {
            this.answerTimes = answerTimes;
        }

        public void setAvgCorrectRate(String avgCorrectRate) {
            this.avgCorrectRate = avgCorrectRate;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public void setCorrect(int correct) {
            this.correct = correct;
        }

        public void setFavorQuestionFlag(int favorQuestionFlag) {
            this.favorQuestionFlag = favorQuestionFlag;
        }

        public void setMainNodeName(String mainNodeName) {
            this.mainNodeName = mainNodeName;
        }

        public void setQuestionAnswer(String questionAnswer) {
            this.questionAnswer = questionAnswer;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public void setQuestionSource(String questionSource) {
            this.questionSource = questionSource;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public void setRealQuestionFlag(int realQuestionFlag) {
            this.realQuestionFlag = realQuestionFlag;
        }

        /**
         * The int argument is widened into the float score field, so 3 is stored as 3.0f. A
         * fractional score only arrives through parsing.
         */
        public void setScore(int score) {
            this.score = score;
        }

        public void setStudentScore(int studentScore) {
            this.studentScore = studentScore;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setWrongQuestionFlag(int wrongQuestionFlag) {
            this.wrongQuestionFlag = wrongQuestionFlag;
        }

        public void setWrongTimes(int wrongTimes) {
            this.wrongTimes = wrongTimes;
        }
    }

    /**
     * Never returns null. A null argument gives all counters 0 and a null questionList. The
     * question entries are built by QuestionListEntity.parseJsonArray.
     */
    public static CollectorListEntity parseJsonObject(JSONObject jsonObject) {
        CollectorListEntity entity = new CollectorListEntity();
        if (jsonObject == null) return entity;

        if (!jsonObject.isNull("total")) entity.total = jsonObject.optInt("total");

        if (!jsonObject.isNull("pageSize")) entity.pageSize = jsonObject.optInt("pageSize");

        if (!jsonObject.isNull("pageStart")) entity.pageStart = jsonObject.optInt("pageStart");

        if (!jsonObject.isNull("totalSubQuestionNum"))
            entity.totalSubQuestionNum = jsonObject.optInt("totalSubQuestionNum");

        if (!jsonObject.isNull("wrongQuestionCount"))
            entity.wrongQuestionCount = jsonObject.optInt("wrongQuestionCount");

        if (!jsonObject.isNull("favorQuestionCount"))
            entity.favorQuestionCount = jsonObject.optInt("favorQuestionCount");

        // A present value that is not an array makes optJSONArray return null. parseJsonArray then
        // returns an empty list, so in that case questionList is empty rather than null.
        if (!jsonObject.isNull("questionList"))
            entity.questionList = QuestionListEntity.parseJsonArray(jsonObject.optJSONArray("questionList"));

        return entity;
    }

    public int getFavorQuestionCount() {
        return favorQuestionCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageStart() {
        return pageStart;
    }

    /**
     * Can return null when the response had no "questionList", so callers must check before
     * iterating.
     */
    public List<QuestionListEntity> getQuestionList() {
        return questionList;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalSubQuestionNum() {
        return totalSubQuestionNum;
    }

    public int getWrongQuestionCount() {
        return wrongQuestionCount;
    }

    public void setFavorQuestionCount(int favorQuestionCount) {
        this.favorQuestionCount = favorQuestionCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageStart(int pageStart) {
        this.pageStart = pageStart;
    }

    public void setQuestionList(List<QuestionListEntity> questionList) {
        this.questionList = questionList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalSubQuestionNum(int totalSubQuestionNum) {
        this.totalSubQuestionNum = totalSubQuestionNum;
    }

    public void setWrongQuestionCount(int wrongQuestionCount) {
        this.wrongQuestionCount = wrongQuestionCount;
    }
}
