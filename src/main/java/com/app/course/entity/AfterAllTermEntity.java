/*
 * Turns a JSON array of course packages into observable entities for data binding, each holding
 * its package fields and a flat list of subjects. parseJsonArray calls parseJsonObject per
 * element, which reads the package fields and then hands ordDetailId and the termList array to
 * parseSubjectArray; that walks each term and its subjectList and builds one SubjectEntity per
 * subject through parseSubjectObject. Term name, term number and the package's ordDetailId are
 * copied onto every subject, so the nested term-to-subject tree comes out as a single list. Every
 * setter fires notifyPropertyChanged with its BR id so bound views refresh.
 */
package com.app.course.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.app.course.BR;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AfterAllTermEntity extends BaseObservable {

    private String packageName;
    private int packageId;
    private int ordDetailId;
    private List<SubjectEntity> termList;
    /**
     * Not set by any parser here; stays false until a caller sets it.
     */
    private boolean emptyList;

    @Bindable
    public boolean isEmptyList() {
        return emptyList;
    }

    public void setEmptyList(boolean emptyList) {
        this.emptyList = emptyList;
        notifyPropertyChanged(BR.emptyList);
    }

    /**
     * Returns an empty list for a null or empty array; a null element still yields a default
     * entity with null name and zero ids rather than being skipped.
     */
    public static List<AfterAllTermEntity> parseJsonArray(JSONArray arr) {
        List<AfterAllTermEntity> list = new ArrayList<>();

        if (arr == null || arr.length() == 0) {
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            list.add(parseJsonObject(arr.optJSONObject(i)));
        }
        return list;
    }

    public static AfterAllTermEntity parseJsonObject(JSONObject obj) {
        AfterAllTermEntity entity = new AfterAllTermEntity();

        if (obj == null) {
            return entity;
        }

        // optString and optInt give an empty string and 0 for missing keys, so absent fields never
        // throw.
        entity.setPackageName(obj.optString("packageName"));
        entity.setPackageId(obj.optInt("packageId"));
        entity.setOrdDetailId(obj.optInt("ordDetailId"));

        JSONArray arr = obj.optJSONArray("termList");
        // ordDetailId is read back after its setter, so the setter must run first or every subject
        // would get 0.
        entity.setTermList(parseSubjectArray(entity.getOrdDetailId(), arr));

        return entity;
    }

    /**
     * Example: termList [{term:"A", termNum:1, subjectList:[s1, s2]}, {term:"B", termNum:2,
     * subjectList:[]}] yields two entities, both with term "A" and termNum 1; term "B" contributes
     * nothing because its list is empty. Null term objects are skipped too.
     */
    public static List<SubjectEntity> parseSubjectArray(int ordDetailId, JSONArray arr) {
        List<SubjectEntity> list = new ArrayList<>();

        if (arr == null || arr.length() == 0) {
            return list;
        }

        for (int i = 0; i < arr.length(); i++) {
            JSONObject obj = arr.optJSONObject(i);
            if (obj == null)
                continue;

            String term = arr.optJSONObject(i).optString("term");
            int termNum = arr.optJSONObject(i).optInt("termNum");

            JSONArray subArr = arr.optJSONObject(i).optJSONArray("subjectList");
            if (subArr == null || subArr.length() == 0)
                continue;

            for (int k = 0; k < subArr.length(); k++) {
                // A null subject element is not skipped: parseSubjectObject returns a blank
                // SubjectEntity for it without term or ordDetailId.
                list.add(parseSubjectObject(ordDetailId, term, termNum, subArr.optJSONObject(k)));
            }
        }

        return list;
    }

    public static SubjectEntity parseSubjectObject(int ordDetailId, String term, int termNum, JSONObject obj) {
        SubjectEntity entity = new SubjectEntity();

        if (obj == null) {
            return entity;
        }

        entity.setTerm(term);
        entity.setTermNum(termNum);

        entity.setSubjectId(obj.optInt("subjectId"));
        entity.setSubjectName(obj.optString("subjectName"));
        entity.setHasStart(obj.optInt("hasStart"));
        entity.setOrdDetailId(ordDetailId);

        return entity;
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
    public List<SubjectEntity> getTermList() {
        return termList;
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

    public void setTermList(List<SubjectEntity> termList) {
        this.termList = termList;
        notifyPropertyChanged(BR.termList);
    }


    /**
     * Subject row of the flattened list; term, termNum and ordDetailId are copies of its parent
     * term and package, so they repeat across rows of the same term.
     */
    public static class SubjectEntity extends BaseObservable {
        private String term;
        private int termNum;
        private int subjectId;
        private String subjectName;
        /**
         * Kept as the raw int from hasStart; its meaning is left to the views.
         */
        private int hasStart;
        private int ordDetailId;

        // 是否显示学期
        private boolean showTerm;

        /**
         * Never set by the parsers in this class, so it stays false until a caller sets it.
         */
        @Bindable
        public boolean isShowTerm() {
            return showTerm;
        }

        public void setShowTerm(boolean showTerm) {
            this.showTerm = showTerm;
            notifyPropertyChanged(BR.showTerm);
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
        public String getTerm() {
            return term;
        }

        @Bindable
        public int getTermNum() {
            return termNum;
        }


        public void setHasStart(int hasStart) {
            this.hasStart = hasStart;
            notifyPropertyChanged(BR.hasStart);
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

        public void setTerm(String term) {
            this.term = term;
            notifyPropertyChanged(BR.term);
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
            notifyPropertyChanged(BR.termNum);
        }
    }
}
