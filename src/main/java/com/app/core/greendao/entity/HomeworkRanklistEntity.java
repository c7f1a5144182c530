package com.app.core.greendao.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A homework paper's ranking as Gson reads it: the student's own figures (questions, right ones,
 * short answers, time in seconds, the level of the right rate) and the ranked students
 * (isCurrectUser 1 for the student).
 */
public class HomeworkRanklistEntity implements Serializable {
    private int questionTotal;
    private int questionCorrect;
    private int shortAnswerNum;
    private long totalTime;
    private String correctLevel;
    private ArrayList<PersnalResultEntity> rankList;

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getQuestionCorrect() {
        return questionCorrect;
    }

    public int getShortAnswerNum() {
        return shortAnswerNum;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public String getCorrectLevel() {
        return correctLevel;
    }

    public ArrayList<PersnalResultEntity> getRankList() {
        return rankList;
    }

    public static class PersnalResultEntity implements Serializable {
        private int rank;
        private String userName;
        private int correctNum;
        private long answeredTime;
        private int isCurrectUser;

        public int getRank() {
            return rank;
        }

        public String getUserName() {
            return userName;
        }

        public int getCorrectNum() {
            return correctNum;
        }

        public long getAnsweredTime() {
            return answeredTime;
        }

        public int getIsCurrectUser() {
            return isCurrectUser;
        }
    }
}
