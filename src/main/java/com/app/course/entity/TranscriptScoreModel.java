/*
 * Observable data-binding model for a transcript: top-level ticket, user, package and status
 * values plus a current score list and a history score list whose items each hold a date and their
 * own score list. Every getter is @Bindable, which makes the data-binding compiler generate a BR
 * id from the property name, and every setter stores the value and then calls
 * notifyPropertyChanged with that id so bound views re-read it. Setters are the only path that
 * triggers a refresh; changing a list's contents in place notifies nothing.
 */
package com.app.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.course.BR;

import java.util.List;

import org.json.JSONObject;

public class TranscriptScoreModel extends BaseObservable {
    private List<CurrentScoreListEntity> currentScoreList;

    private List<HistoryScoreListEntity> historyScoreList;

    private int packageId;

    private int status;

    private String ticketId;

    private String userName;

    /**
     * BR.currentScoreList exists because of this annotation; renaming the getter renames the BR
     * field the setter refers to.
     */
    @Bindable
    public List<CurrentScoreListEntity> getCurrentScoreList() {
        return currentScoreList;
    }

    @Bindable
    public List<HistoryScoreListEntity> getHistoryScoreList() {
        return historyScoreList;
    }

    @Bindable
    public int getPackageId() {
        return packageId;
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    @Bindable
    public String getTicketId() {
        return ticketId;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setCurrentScoreList(List<CurrentScoreListEntity> currentScoreList) {
        this.currentScoreList = currentScoreList;
        notifyPropertyChanged(BR.currentScoreList);
    }

    public void setHistoryScoreList(List<HistoryScoreListEntity> historyScoreList) {
        this.historyScoreList = historyScoreList;
        notifyPropertyChanged(BR.historyScoreList);
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
        notifyPropertyChanged(BR.packageId);
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
        notifyPropertyChanged(BR.ticketId);
    }

    public void setUserName(String userName) {
        this.userName = userName;
        notifyPropertyChanged(BR.userName);
    }

    /**
     * Non-static inner class, so an instance needs an enclosing model, as in model.new
     * HistoryScoreListEntity(), and keeps a reference to it.
     */
    public class HistoryScoreListEntity extends BaseObservable{
        int examDate;
        List<ScoreListEntity> scoreList;

        @Bindable
        public int getExamDate() {
            return examDate;
        }

        @Bindable
        public List<ScoreListEntity> getScoreList() {
            return scoreList;
        }

        public void setExamDate(int examDate) {
            this.examDate = examDate;
            // BR.examDate is one id shared by every class with a bindable getExamDate, so this
            // class and CurrentScoreListEntity notify with the same id.
            notifyPropertyChanged(BR.examDate);
        }

        public void setScoreList(List<ScoreListEntity> scoreList) {
            this.scoreList = scoreList;
            notifyPropertyChanged(BR.scoreList);
        }

        /**
         * Inner to HistoryScoreListEntity, so creating one requires an existing history entry
         * instance.
         */
        public class ScoreListEntity extends BaseObservable{
            String examName;
            String score;

            @Bindable
            public String getExamName() {
                return examName;
            }

            @Bindable
            public String getScore() {
                return score;
            }

            public void setExamName(String examName) {
                this.examName = examName;
                notifyPropertyChanged(BR.examName);
            }

            public void setScore(String score) {
                this.score = score;
                notifyPropertyChanged(BR.score);
            }
        }
    }

    /**
     * Also a non-static inner class; each entry holds one exam's int date, name and score, with
     * the score kept as a string.
     */
    public class CurrentScoreListEntity extends BaseObservable{
        int examDate;
        String examName;
        String score;

        @Bindable
        public int getExamDate() {
            return examDate;
        }

        @Bindable
        public String getExamName() {
            return examName;
        }

        @Bindable
        public String getScore() {
            return score;
        }

        public void setExamDate(int examDate) {
            this.examDate = examDate;
            notifyPropertyChanged(BR.examDate);
        }

        public void setExamName(String examName) {
            this.examName = examName;
            notifyPropertyChanged(BR.examName);
        }

        public void setScore(String score) {
            this.score = score;
            notifyPropertyChanged(BR.score);
        }
    }

    public TranscriptScoreModel parseJsonObject(JSONObject json){
        TranscriptScoreModel transcriptScoreModel = new TranscriptScoreModel();

        return transcriptScoreModel;
    }
}
