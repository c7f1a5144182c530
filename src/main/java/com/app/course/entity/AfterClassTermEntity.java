/*
 * Parses a JSON array of terms into observable entities for data binding, each holding package
 * fields, a term number and the term's current subjects. parseTerm builds one entity per non-null
 * element, fills its fields, then passes its ordDetailId and termNum with the currentSubjectList
 * array to parseCurrent, which maps each item through parseObject. Each subject therefore carries
 * a copy of its parent's ordDetailId and termNum. Setters call notifyPropertyChanged with the
 * matching BR id so bound layouts update; the emptyList and firstPosition flags are left to
 * callers.
 */
package com.app.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.course.BR;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AfterClassTermEntity extends BaseObservable {

    private String packageName;
    private int packageId;
    private int ordDetailId;
    private int termNum;
    private List<CurrentSubjectEntity> currentSubjectList;

    private boolean emptyList;

    /**
     * Empty list for a null or empty array; a null item is kept and becomes a blank subject.
     */
    public static List<CurrentSubjectEntity> parseCurrent(int ordDetailId, int termNum, JSONArray arr) {
        List<CurrentSubjectEntity> list = new ArrayList<>();

        if (arr == null || arr.length() == 0) {
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            list.add(parseObject(ordDetailId, termNum, arr.optJSONObject(i)));
        }

        return list;
    }

    public static CurrentSubjectEntity parseObject(int ordDetailId, int termNum, JSONObject obj) {
        CurrentSubjectEntity entity = new CurrentSubjectEntity();

        // Returns before ordDetailId and termNum are copied, so a blank subject has 0 for both,
        // not the parent's values.
        if (obj == null) {
            return entity;
        }

        entity.setSubjectName(obj.optString("subjectName"));
        entity.setSubjectId(obj.optInt("subjectId"));
        entity.setHasStart(obj.optInt("hasStart"));
        entity.setOrdDetailId(ordDetailId);
        entity.setTermNum(termNum);
        return entity;
    }

    /**
     * Example: [{packageId:5, ordDetailId:7, termNum:2, currentSubjectList:[{subjectId:3,
     * hasStart:1}]}, null] gives one entity with packageId 5 and one subject holding subjectId 3,
     * ordDetailId 7, termNum 2; the null item is skipped. Missing keys read as 0 or an empty
     * string.
     */
    public static List<AfterClassTermEntity> parseTerm(JSONArray arr) {
        List<AfterClassTermEntity> list = new ArrayList<>();

        if (arr == null || arr.length() == 0) {
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);

            if (obj == null)
                continue;

            AfterClassTermEntity entity = new AfterClassTermEntity();

            entity.setPackageName(obj.optString("packageName"));
            entity.setPackageId(obj.optInt("packageId"));
            entity.setOrdDetailId(obj.optInt("ordDetailId"));
            entity.setTermNum(obj.optInt("termNum"));
            // The getters are read after the setters above, so those setters must run first or
            // each subject gets 0 for both ids.
            entity.setCurrentSubjectList(parseCurrent(entity.getOrdDetailId(), entity.getTermNum(), obj.optJSONArray("currentSubjectList")));

            list.add(entity);
        }

        return list;
    }


    @Bindable
    public List<CurrentSubjectEntity> getCurrentSubjectList() {
        return currentSubjectList;
    }

    /**
     * Bindable flag that no parser here sets; false until setEmptyList is called.
     */
    @Bindable
    public boolean isEmptyList() {
        return emptyList;
    }

    @Bindable
    public int getOrdDetailId() {
        return ordDetailId;
    }

    @Bindable
    public int getPackageId() {
        return packageId;
    }

    @Bindable
    public String getPackageName() {
        return packageName;
    }


    @Bindable
    public int getTermNum() {
        return termNum;
    }


    public void setCurrentSubjectList(List<CurrentSubjectEntity> currentSubjectList) {
        this.currentSubjectList = currentSubjectList;
        notifyPropertyChanged(BR.currentSubjectList);
    }


    public void setEmptyList(boolean emptyList) {
        this.emptyList = emptyList;
        notifyPropertyChanged(BR.emptyList);
    }

    public void setOrdDetailId(int ordDetailId) {
        this.ordDetailId = ordDetailId;
        notifyPropertyChanged(BR.ordDetailId);
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
        notifyPropertyChanged(BR.packageId);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        notifyPropertyChanged(BR.packageName);
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
        notifyPropertyChanged(BR.termNum);
    }

    /**
     * Leaves out emptyList; the subject list prints through each CurrentSubjectEntity.toString.
     */
    @Override
    public String toString() {
        return "AfterClassTermEntity{" +
                "packageName='" + packageName + '\'' +
                ", packageId=" + packageId +
                ", ordDetailId=" + ordDetailId +
                ", termNum=" + termNum +
                ", currentSubjectList=" + currentSubjectList +
                '}';
    }


    /**
     * One subject in a term; ordDetailId and termNum are copies of the owning AfterClassTermEntity
     * values set at parse time, not links to it.
     */
    public static class CurrentSubjectEntity extends BaseObservable {
        private String subjectName;
        private int subjectId;
        private int hasStart;

        private boolean firstPosition;

        private int ordDetailId;
        private int termNum;

        /**
         * firstPosition is never set while parsing and stays false until a caller sets it.
         */
        @Bindable
        public boolean isFirstPosition() {
            return firstPosition;
        }

        public void setFirstPosition(boolean firstPosition) {
            this.firstPosition = firstPosition;
            notifyPropertyChanged(BR.firstPosition);
        }

        /**
         * hasStart is stored as received from JSON; no value range is checked.
         */
        public void setHasStart(int hasStart) {
            this.hasStart = hasStart;
            notifyPropertyChanged(BR.hasStart);
        }

        @Bindable
        public int getHasStart() {
            return hasStart;
        }

        @Bindable
        public int getOrdDetailId() {
            return ordDetailId;
        }

        @Bindable
        public int getSubjectId() {
            return subjectId;
        }

        @Bindable
        public String getSubjectName() {
            return subjectName;
        }

        @Bindable
        public int getTermNum() {
            return termNum;
        }

        public void setOrdDetailId(int ordDetailId) {
            this.ordDetailId = ordDetailId;
            notifyPropertyChanged(BR.ordDetailId);
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
            notifyPropertyChanged(BR.subjectId);
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
            notifyPropertyChanged(BR.subjectName);
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
            notifyPropertyChanged(BR.termNum);
        }

        /**
         * Includes firstPosition alongside the parsed fields.
         */
        @Override
        public String toString() {
            return "CurrentSubjectEntity{" +
                    "subjectName='" + subjectName + '\'' +
                    ", subjectId=" + subjectId +
                    ", hasStart=" + hasStart +
                    ", firstPosition=" + firstPosition +
                    ", ordDetailId=" + ordDetailId +
                    ", termNum=" + termNum +
                    '}';
        }
    }

}
