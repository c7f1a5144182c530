package com.app.core.greendao.entity;

import com.google.gson.Gson;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A subject of a question library (retrieveSubjectListByLibraryId): id, name and, once the counts
 * have been asked, its test points, questions and questions done.
 */
public class SubjectEntity implements Serializable {
    private int subjectId;
    private String subjectName;
    private int testNum;
    private int totalNum;
    private int finishedNum;

    public int getSubjectId() { return subjectId; }
    public void setSubjectId(int subjectId) { this.subjectId = subjectId; }
    public String getSubjectName() { return subjectName; }
    public void setSubjectName(String subjectName) { this.subjectName = subjectName; }
    public int getTestNum() { return testNum; }
    public void setTestNum(int testNum) { this.testNum = testNum; }
    public int getTotalNum() { return totalNum; }
    public void setTotalNum(int totalNum) { this.totalNum = totalNum; }
    public int getFinishedNum() { return finishedNum; }
    public void setFinishedNum(int finishedNum) { this.finishedNum = finishedNum; }

    /** Each element read by its field names; a null array gives an empty list. */
    public static List<SubjectEntity> parseFromJsonArray(JSONArray array) {
        List<SubjectEntity> list = new ArrayList<>();
        if (array == null) return list;
        Gson gson = new Gson();
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item != null) list.add(gson.fromJson(item.toString(), SubjectEntity.class));
        }
        return list;
    }
}
