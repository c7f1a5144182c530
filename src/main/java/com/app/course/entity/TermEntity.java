/*
 * Parses a JSON array of terms, each a term label plus its subject list, by pairing its own
 * parseJSONArray and parseJSONObject with SubjectItemEntity.parseJSONArray for the nested
 * "subjectList". Like that class, it never returns a null list and keeps one entry per array
 * element.
 */
package com.app.course.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: maxterList
 **/
public class TermEntity {

    private String term;
    private List<SubjectItemEntity> subjectList;

    public List<SubjectItemEntity> getSubjectList() {
        return subjectList;
    }

    public String getTerm() {
        return term;
    }

    public void setSubjectList(List<SubjectItemEntity> subjectList) {
        this.subjectList = subjectList;
    }

    public static List<TermEntity> parseJSONArray(JSONArray list) {
        List<TermEntity> termEntityList = new ArrayList<>();
        if (list == null || list.length() == 0) {
            return termEntityList;
        }
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.optJSONObject(i);
            TermEntity termEntity = parseJSONObject(item);
            termEntityList.add(termEntity);
        }
        return termEntityList;
    }

    /**
     * For a non-null item the subject list is never null, since a missing "subjectList" gives an
     * empty list; for a null item both term and subjectList stay null.
     */
    private static TermEntity parseJSONObject(JSONObject item) {
        TermEntity termEntity = new TermEntity();
        if (item == null) {
            return termEntity;
        }
        termEntity.setTerm(item.optString("term"));
        termEntity.setSubjectList(SubjectItemEntity.parseJSONArray(item.optJSONArray("subjectList")));
        return termEntity;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    @Override
    public String toString() {
        return "TermEntity{" +
                "term='" + term + '\'' +
                ", subjectList=" + subjectList +
                '}';
    }
}
