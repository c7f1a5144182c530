/*
 * A plain data tree: the outer object holds a count and two separate lists, one of full question
 * records and one of light card rows, and every class in it is Serializable so the whole paper can
 * be handed on as one object. Nothing here checks that totalNum matches either list's size, or
 * that the two lists line up by questionId. A reader that relies on either must check it itself.
 * The getters return the held lists themselves, so a caller that edits a returned list edits the
 * paper.
 */
package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The question list of an older tiku paper, kept by ExamUtils while a paper is open, as Gson reads
 * it: the questions (with their options and the student's answer) and the answer card (isAnswered:
 * -1 not answered, 1 right, 0 wrong). Members are added as the screens that read them come into the
 * build.
 */
public class QuestionDetailEntity implements Serializable {
    /**
     * Count as supplied; it is not derived from questionList, so the two can disagree.
     */
    private int totalNum;
    /**
     * Stays null until set, or when the source JSON has no such key, so check it before iterating.
     */
    private ArrayList<QuestionListEntity> questionList;
    /**
     * Card rows repeat only the id, type and answer state of a question; they are separate objects
     * from the questionList entries.
     */
    private ArrayList<QuestionCardEntity> cardList;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public ArrayList<QuestionListEntity> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionListEntity> questionList) {
        this.questionList = questionList;
    }

    public ArrayList<QuestionCardEntity> getCardList() {
        return cardList;
    }

    public void setCardList(ArrayList<QuestionCardEntity> cardList) {
        this.cardList = cardList;
    }

    /**
     * One question with what a screen needs to show and judge it; most flags are plain ints, and
     * this class gives none of their values a meaning.
     */
    public static class QuestionListEntity implements Serializable {
        private int questionId;
        private String questionType;
        private String title;
        private int hasMaterial;
        /**
         * Holds the shared material text; read it together with hasMaterial, since nothing here
         * clears it when that flag is off.
         */
        private String material;
        /**
         * May be null for a question that has no options, for example a fill-in one.
         */
        private ArrayList<OptionListEntity> optionList;
        private int fillinBlankSize;
        private String questionResult;
        private String resultContent;
        private String expertContent;
        private String examPoint;
        /**
         * Kept apart from the matching card row's isAnswered; setting one does not change the
         * other, so a screen that marks an answer must update both.
         */
        private int isAnswered;
        private int isDisable;
        private int isFavorite;
        private int favoriteId;
        private int scoringRulesId;
        private int userPaperId;
        /**
         * A String, unlike the int ids around it, so compare it with equals and not ==.
         */
        private String userQuestionId;
        /**
         * Not transient, unlike QuestionLibraryEntity.checked, so both Java serialization and Gson
         * carry it along with the server fields.
         */
        private boolean checked;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHasMaterial() {
            return hasMaterial;
        }

        public void setHasMaterial(int hasMaterial) {
            this.hasMaterial = hasMaterial;
        }

        public String getMaterial() {
            return material;
        }

        public void setMaterial(String material) {
            this.material = material;
        }

        public ArrayList<OptionListEntity> getOptionList() {
            return optionList;
        }

        public void setOptionList(ArrayList<OptionListEntity> optionList) {
            this.optionList = optionList;
        }

        public int getFillinBlankSize() {
            return fillinBlankSize;
        }

        public void setFillinBlankSize(int fillinBlankSize) {
            this.fillinBlankSize = fillinBlankSize;
        }

        public String getQuestionResult() {
            return questionResult;
        }

        public void setQuestionResult(String questionResult) {
            this.questionResult = questionResult;
        }

        public String getResultContent() {
            return resultContent;
        }

        public void setResultContent(String resultContent) {
            this.resultContent = resultContent;
        }

        public String getExpertContent() {
            return expertContent;
        }

        public void setExpertContent(String expertContent) {
            this.expertContent = expertContent;
        }

        public String getExamPoint() {
            return examPoint;
        }

        public void setExamPoint(String examPoint) {
            this.examPoint = examPoint;
        }

        public int getIsAnswered() {
            return isAnswered;
        }

        public void setIsAnswered(int isAnswered) {
            this.isAnswered = isAnswered;
        }

        public int getIsDisable() {
            return isDisable;
        }

        public void setIsDisable(int isDisable) {
            this.isDisable = isDisable;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getFavoriteId() {
            return favoriteId;
        }

        public void setFavoriteId(int favoriteId) {
            this.favoriteId = favoriteId;
        }

        public int getScoringRulesId() {
            return scoringRulesId;
        }

        public void setScoringRulesId(int scoringRulesId) {
            this.scoringRulesId = scoringRulesId;
        }

        public int getUserPaperId() {
            return userPaperId;
        }

        public void setUserPaperId(int userPaperId) {
            this.userPaperId = userPaperId;
        }

        public String getUserQuestionId() {
            return userQuestionId;
        }

        public void setUserQuestionId(String userQuestionId) {
            this.userQuestionId = userQuestionId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * One choice of a question, with only its id and its text.
         */
        public static class OptionListEntity implements Serializable {
            private int id;
            private String optioncolContent;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOptioncolContent() {
                return optioncolContent;
            }

            public void setOptioncolContent(String optioncolContent) {
                this.optioncolContent = optioncolContent;
            }
        }
    }

    /**
     * Lightweight counterpart of a question, holding just enough to draw and colour its cell on
     * the answer card.
     */
    public static class QuestionCardEntity implements Serializable {
        private int questionId;
        private String questionType;
        private int isAnswered;

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public int getIsAnswered() {
            return isAnswered;
        }

        public void setIsAnswered(int isAnswered) {
            this.isAnswered = isAnswered;
        }
    }

    public static class QuestionAnswerListEntity implements Serializable {
    }
}
