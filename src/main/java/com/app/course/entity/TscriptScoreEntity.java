/*
 * Plain, non-observable counterpart of TranscriptScoreModel holding the same ticket, user,
 * package, status and two score lists. Setters only assign and notify no listeners, and every
 * field stays at its Java default until set.
 */
package com.app.course.entity;

import java.util.List;

public class TscriptScoreEntity {

    private int packageId;
    private int status;
    private String ticketId;
    private String userName;
    private List<CurrentScoreListEntity> currentScoreList;
    private List<HistoryScoreListEntity> historyScoreList;

    public List<CurrentScoreListEntity> getCurrentScoreList() {
        return currentScoreList;
    }

    public List<HistoryScoreListEntity> getHistoryScoreList() {
        return historyScoreList;
    }

    public int getPackageId() {
        return packageId;
    }

    public int getStatus() {
        return status;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getUserName() {
        return userName;
    }

    public void setCurrentScoreList(List<CurrentScoreListEntity> currentScoreList) {
        this.currentScoreList = currentScoreList;
    }

    public void setHistoryScoreList(List<HistoryScoreListEntity> historyScoreList) {
        this.historyScoreList = historyScoreList;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested, so it can be created on its own; score is a string and examDate an int, and
     * neither is converted here.
     */
    public static class CurrentScoreListEntity {

        int examDate;

        public int getExamDate() {
            return examDate;
        }

        public String getExamName() {
            return examName;
        }

        /**
         * Declared after the getter that returns it, which Java allows; field order has no effect
         * on behaviour.
         */
        String examName;
        String score;

        public String getScore() {
            return score;
        }

        public void setExamDate(int examDate) {
            this.examDate = examDate;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /**
     * Unlike CurrentScoreListEntity this is a non-static inner class, so each instance needs an
     * enclosing TscriptScoreEntity, created as entity.new HistoryScoreListEntity().
     */
    public class HistoryScoreListEntity {

        int examDate;
        List<ScoreListEntity> scoreList;

        public int getExamDate() {
            return examDate;
        }

        public List<ScoreListEntity> getScoreList() {
            return scoreList;
        }

        public void setExamDate(int examDate) {
            this.examDate = examDate;
        }

        public void setScoreList(List<ScoreListEntity> scoreList) {
            this.scoreList = scoreList;
        }

        /**
         * Inner to HistoryScoreListEntity, so a ScoreListEntity needs an existing history entry,
         * created as history.new ScoreListEntity().
         */
        public class ScoreListEntity {

            String examName;
            String score;

            public String getExamName() {
                return examName;
            }

            public String getScore() {
                return score;
            }

            public void setExamName(String examName) {
                this.examName = examName;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
